/*
 * Turns a click on whatever view it is attached to into back navigation on the AIMusicNewActivity
 * it holds.
 */
package com.calnovio.mainapp.aimusic

import android.view.View

internal class AIMusicNewActivityBackClickListener(
    private val activity: AIMusicNewActivity
) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.onBackPressed()
    }
}
