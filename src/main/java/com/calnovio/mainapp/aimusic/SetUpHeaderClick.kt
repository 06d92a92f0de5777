/*
 * Header click handler that opens the create dialog with a null argument, only when
 * NavigationGuard.canNavigate allows it for the activity's mainNavigator.
 */
package com.calnovio.mainapp.aimusic

import android.view.View
import com.calnovio.mainapp.utils.NavigationGuard

internal class SetUpHeaderClick(
    private val activity: AIMusicActivity
) : (View) -> Unit {
    override fun invoke(p1: View) {
        if (NavigationGuard.canNavigate(activity.mainNavigator))
            activity.showCreateDialog(null)
    }
}
