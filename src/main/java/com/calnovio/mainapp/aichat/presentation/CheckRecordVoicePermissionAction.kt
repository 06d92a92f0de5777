/*
 * Asks the view model to request the record-voice permission for the hosting activity, with a
 * result handler built from the fragment and goSpeechPage.
 */
package com.calnovio.mainapp.aichat.presentation

/** checkRecordVoicePermission 中请求录音权限的回调 */
internal class CheckRecordVoicePermissionAction(private val `$this`: RecordVoicePermissionOwner) : () -> Unit {
    override fun invoke() {
        `$this`.fragment.chatViewModel.requestRecordVoicePermission(`$this`.fragment.requireActivity(), RecordPermissionResult(`$this`.fragment, `$this`.goSpeechPage))
    }
}
