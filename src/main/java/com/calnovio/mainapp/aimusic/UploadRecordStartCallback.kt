/*
 * Calls the activity's startRecord directly when the record dialog asks to start.
 */
package com.calnovio.mainapp.aimusic

/**
 * 开始录音
 */
internal class UploadRecordStartCallback(
    private val outer: ShowUploadRecordDialog1,
) : () -> Unit {
    override fun invoke() =
        outer.activity.startRecord()
}
