/*
 * Handles a tap on a voice row: it records the voice as the dialog's selection, plays its sample
 * through the shared AudioPlayManager, and marks the row selected in the adapter.
 */
package com.calnovio.mainapp.aichat.presentation.voice

import com.app.base.widget.dialog.ToastUtil
import com.calnovio.mainapp.aichat.data.VoiceRoleData
import com.calnovio.mainapp.audio.AudioPlayManager

internal class VoiceItemClickHandler(private val dialog: AIChatVoiceListDialog) : VoiceItemAdapter.OnItemClickListener {

    override fun onItemClick(voice: VoiceRoleData, position: Int) {
        // Read by DialogSheetCallback, which reports it when the sheet is dragged closed.
        dialog.selectedVoice = voice
        // 播放当前语音
        val manager = AudioPlayManager.instance
        // Stops whatever sample is already playing before this one starts.
        manager.stop()
        manager.playAudio(voice.mp3_url, object : AudioPlayManager.PlaybackListener {
            override fun onStopped(isInterrupt: Boolean) { // 播放结束
                // Clears the mark for the captured position, also when another sample interrupts it.
                dialog.mAdapter.clearPlaying(position)
            }

            override fun onError() {
                ToastUtil.show("\u8f6c\u6362\u8bed\u97f3\u5931\u8d25")
            }

            override fun onPrepared() {
            }
        })
        // 在语音列表中选择到当前 position 项
        dialog.mAdapter.selectItem(position)
    }
}
