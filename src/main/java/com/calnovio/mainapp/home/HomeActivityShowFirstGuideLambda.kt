/*
 * A click handler that hides both first-run guide overlays and then moves on to the activity's
 * startup dialogs.
 */
package com.calnovio.mainapp.home

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.base.utils.android.views.setGone
import com.calnovio.mainapp.main.R

internal class HomeActivityShowFirstGuideLambda(
    private val activity: HomeActivity,
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.findViewById<ConstraintLayout>(R.id.containerHomeFirstGuide).setGone()
        activity.findViewById<ConstraintLayout>(R.id.containerGuideHistory).setGone()
        // The startup dialogs are started from this dismissal, only after both overlays have been
        // hidden.
        activity.showStartupDialogs()
    }
}
