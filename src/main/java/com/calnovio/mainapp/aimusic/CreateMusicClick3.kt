/*
 * Click handler that ignores the clicked view and opens the activity's create dialog, passing null
 * as its only argument.
 */
package com.calnovio.mainapp.aimusic

import android.view.View
import kotlin.jvm.internal.Lambda

internal class CreateMusicClick3(
    private val activity: AIMusicNewActivity
) : Lambda<Unit>(1), (View) -> Unit {

    override fun invoke(view: View) {
        activity.showCreateDialog(null)
    }
}
