/*
 * Closes the voice list dialog when its bottom sheet is dragged down, reporting the chosen voice
 * first, and hides the keyboard while sliding.
 */
package com.calnovio.mainapp.aichat.presentation.voice

import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.calnovio.mainapp.audio.AudioPlayManager

internal class DialogSheetCallback(private val dialog: AIChatVoiceListDialog) :
    BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(view: View, newState: Int) {
    }

    override fun onSlide(view: View, slideOffset: Float) {
        // 下滑到一定程度时停止播放、回传所选语音并关闭弹窗
        if (slideOffset < 0.4f) {
            AudioPlayManager.instance.stop()
            // If selectedVoice is null, the callback is skipped and only the dismiss happens.
            dialog.selectedVoice?.let { dialog.builder.roleCallback?.invoke(it) }
            dialog.dismiss()
        }
        dialog.window?.let { KeyboardUtils.hideSoftInput(it) }
    }
}
