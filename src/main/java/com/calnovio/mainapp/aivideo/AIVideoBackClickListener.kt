/*
 * Navigation bar back handler that forwards each click to the activity's onBackPressed.
 */
package com.calnovio.mainapp.aivideo

import android.view.View

internal class AIVideoBackClickListener(

    private val fragment: AIVideoActivity

) : View.OnClickListener {

    override fun onClick(v: View) {

        fragment.onBackPressed()

    }

}
