/*
 * Runnable that, each time it runs, sets the extend dialog's title view to the spannable text it
 * was given.
 */
package com.calnovio.mainapp.aimusic.dialog

import android.text.SpannableStringBuilder
import android.widget.TextView
import com.calnovio.mainapp.main.R

internal class ExtendTitleUpdater constructor(
    private val dialog: AIMusicExtendParentDialog,
    private val title: SpannableStringBuilder) : Runnable {

    override fun run() {
        // Throws if the dialog has no view with this id.
        dialog.findViewById<TextView>(R.id.tvMusicExtendParentTitle)!!.text = title
    }
}
