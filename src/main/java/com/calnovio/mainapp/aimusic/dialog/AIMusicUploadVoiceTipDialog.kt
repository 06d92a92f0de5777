/*
 * Shows a full-screen tip dialog, using the context and style of the given AIMusicSimpleDialog,
 * and closes it when its close text is tapped.
 */
package com.calnovio.mainapp.aimusic.dialog

import android.widget.TextView
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.widget.dialog.BaseDialog
import com.calnovio.mainapp.main.R

internal class AIMusicUploadVoiceTipDialog(
    builder: AIMusicSimpleDialog
) : BaseDialog(builder.context, true, builder.style) {
    init {
        // The content must be set before findViewById below; if the lookup finds no view, the !!
        // throws while the dialog is being constructed.
        setContentView(R.layout.dialog_ai_music_upload_voice_tip)

        setWidthRatio(1f)
        setHeightRatio(1f)

        findViewById<TextView>(R.id.tvMusicUploadRecordTipContentClose)!!.onDebouncedClick {
            dismiss()
        }
    }
}
