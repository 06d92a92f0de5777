/*
 * Rx error consumer that turns a failed speech request into an AudioData carrying errorCode and
 * errorMsg; if the API block doesn't run, code -1 and empty text are reported.
 */
package com.calnovio.mainapp.aichat.presentation

import cn.belnoro.android.l
import com.calnovio.library.net.exception.ApiErrorException
import com.calnovio.mainapp.aichat.data.AudioData
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

internal class ChatSpeechErrorHandler<T>(
    internal val callback: (AudioData) -> Unit
) : Consumer<T?> {
    override fun accept(t: T?) {
        val throwable = t as Throwable
        val ref = Ref.IntRef()
        ref.element = -1
        val message = Ref.ObjectRef<String>()
        message.element = ""
        val data = Ref.ObjectRef<String>()
        data.element = ""

        // The block writes through Ref holders so the check below can read its values; for code
        // 2011 it keeps data instead of the message.
        l.l0(throwable as? ApiErrorException) { apiError ->
            if (apiError.code == 2011) {
                data.element = apiError.data?.toString() ?: ""
            } else {
                message.element = apiError.message ?: ""
            }
            ref.element = apiError.code
        }

        // Code 2011 with non-empty data sends nothing; code 2011 with empty data still reports
        // 2011 and an empty message.
        val isAuthErrorWithData = ref.element == 2011 && data.element.length > 0
        if (!isAuthErrorWithData) {
            callback(AudioData(errorCode = ref.element, errorMsg = message.element))
        }
    }
}
