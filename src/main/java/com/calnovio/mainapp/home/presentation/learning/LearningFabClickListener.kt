/*
 * Click listener that opens the class list through the fragment's navigator, but only once
 * checkBuy passes.
 */
package com.calnovio.mainapp.home.presentation.learning

import android.view.View
import com.calnovio.mainapp.utils.checkBuy

internal class LearningFabClickListener(
        private val fragment: LearningCenterNew2Fragment
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            // A false checkBuy ends the click here and nothing is opened.
            if (!fragment.mainNavigator.checkBuy()) {
                return
            }
            fragment.mainNavigator.openMyClassList()
        }
    }
