/*
 * A no-argument callback that forwards to the activity's requestRecordVoicePermission when
 * invoked.
 */
package com.calnovio.mainapp.aimusic

internal class CheckRecordVoicePermissionCallback(
    private val activity: AIMusicActivity,
) : () -> Unit {
    override fun invoke() {
        activity.requestRecordVoicePermission()
    }
}
