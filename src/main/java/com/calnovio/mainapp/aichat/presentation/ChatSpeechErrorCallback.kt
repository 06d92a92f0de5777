/*
 * Copies an ApiErrorException's code, message and data into Ref holders that the caller owns. When
 * the code is 2011 and the data is non-empty, it also parses the data into parameters, builds an
 * AudioData from them and sends it to the handler's callback. The Ref holders let the caller read
 * the stored values after this runs.
 */
package com.calnovio.mainapp.aichat.presentation

import android.text.TextUtils
import com.calnovio.library.net.exception.ApiErrorException
import com.calnovio.mainapp.aichat.data.AudioData
import com.calnovio.mainapp.home.presentation.dialog.parseParamMap
import kotlin.jvm.internal.Ref

internal class ChatSpeechErrorCallback(
    private val handler: ChatSpeechErrorHandler<*>,
    private val errorCode: Ref.IntRef,
    private val errorMsg: Ref.ObjectRef<String>,
    private val errorData: Ref.ObjectRef<String>
) : Function1<ApiErrorException, Unit> {
    override fun invoke(apiErrorException: ApiErrorException) {
        // All three Ref writes run for every code, before the 2011 check, so the holders always
        // reflect the latest exception.
        errorCode.element = apiErrorException.code

        val message = apiErrorException.message ?: ""
        errorMsg.element = message

        val data = apiErrorException.data
        errorData.element = data

        // 错误码 2011 时，解析 data 中的付费参数并回调
        if (errorCode.element == 2011 && !TextUtils.isEmpty(data)) {
            val params = parseParamMap(data) as java.util.HashMap<String?, String?>

            val payCountStr = params.get("pay_count")
            // A missing key gives 0. For example, pay_count "3" with no model_price gives payCount
            // 3 and modelPrice 0. toInt throws NumberFormatException on a non-numeric value.
            val payCount = if (payCountStr != null) payCountStr.toInt() else 0
            val modelPriceStr = params.get("model_price")
            val modelPrice = if (modelPriceStr != null) modelPriceStr.toInt() else 0
            val payTexts = params.get("pay_texts") ?: ""

            // 回调 AudioData
            val audioData = AudioData(
                errorCode = errorCode.element,
                errorMsg = errorMsg.element,
                pay_count = payCount,
                model_price = modelPrice,
                pay_texts = payTexts
            )
            // No AudioData is sent for other codes, or when the data is null or empty, because
            // TextUtils.isEmpty treats both as empty.
            handler.callback.invoke(audioData)
        }
    }
}
