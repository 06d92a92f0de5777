/*
 * Runnable that invokes the record builder's callback when run, doing nothing if it is null.
 */
package com.calnovio.mainapp.aimusic.dialog

internal class RecordCallbackRunnable(private val builder: AIMusicUploadRecordBuilder) : Runnable {
    override fun run() {
        builder.callback?.invoke()
    }
}
