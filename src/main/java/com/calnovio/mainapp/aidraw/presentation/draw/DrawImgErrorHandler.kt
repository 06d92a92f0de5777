/*
 * Converts a failed draw call into one DrawMessage for the callback. Code 2011 with data gets
 * pay_count, model_price and pay_texts parsed from that data. Any other code, or empty data, gets
 * only code and text. The condition inside the l.l0 block and the one after it are exact opposites
 * on the same code and data.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import android.text.TextUtils
import cn.belnoro.android.l
import com.calnovio.library.net.exception.ApiErrorException
import com.calnovio.mainapp.aidraw.data.DrawMessage
import com.calnovio.mainapp.home.presentation.dialog.parseParamMap
import io.reactivex.functions.Consumer

internal class DrawImgErrorHandler(private val callback: (DrawMessage) -> Unit) :
    Consumer<Throwable> {
    override fun accept(error: Throwable) {
        // The code stays -1 and the message and data stay empty unless the l.l0 block assigns
        // them.
        var errorCode = -1
        var errorMsg = ""
        var errorData = ""
        l.l0(error as? ApiErrorException) {
            errorCode = it.code
            errorMsg = it.message ?: ""
            errorData = it.data
            // Error 2011 carries pay details in its data
            if (errorCode == 2011 && !TextUtils.isEmpty(it.data)) {
                val paramsMap = parseParamMap(it.data) as HashMap<String, String>
                // Absent keys give 0 or "". For example, {model_price=20} yields modelPrice 20 and
                // payCount 0. A value that is not an integer makes toInt throw.
                val payCount = paramsMap["pay_count"]?.toInt() ?: 0
                val modelPrice = paramsMap["model_price"]?.toInt() ?: 0
                val payTexts = paramsMap["pay_texts"] ?: ""
                callback.invoke(
                    DrawMessage(
                        errorCode = errorCode,
                        errorMsg = errorMsg,
                        pay_count = payCount,
                        model_price = modelPrice,
                        pay_texts = payTexts
                    )
                )
            }
        }
        // This is the complement of the 2011 branch above. A non-API Throwable arrives here with
        // -1 and an empty message.
        if (errorCode != 2011 || errorData.isEmpty()) {
            callback.invoke(DrawMessage(errorCode = errorCode, errorMsg = errorMsg))
        }
    }
}
