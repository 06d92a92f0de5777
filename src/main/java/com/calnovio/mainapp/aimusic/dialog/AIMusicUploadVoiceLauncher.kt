/*
 * Creates a builder, lets the caller's lambda set its callbacks, then builds, shows and returns
 * the dialog, so callbacks exist before the dialog is constructed.
 */
package com.calnovio.mainapp.aimusic.dialog

import android.content.Context

object AIMusicUploadVoiceLauncher {
    @JvmStatic
    fun showUploadVoiceDialog(
        context: Context,
        builder: AIMusicUploadVoiceBuilder.() -> Unit
    ): AIMusicUploadVoiceDialog {
        val simpleBuilder = AIMusicUploadVoiceBuilder(context)
        builder(simpleBuilder)
        val dialog = AIMusicUploadVoiceDialog(simpleBuilder)
        dialog.show()
        return dialog
    }
}
