/*
 * Maps a failed draw request to a DrawMessage for the callback. For error 2011 with non-empty
 * data, that data is parsed into a map and its pay fields are copied in. Any other failure yields
 * a message with just a code and text. The check inside the l.l0 block and the one after it
 * exclude each other, so they never both fire for one error.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import android.text.TextUtils
import cn.belnoro.android.l
import com.calnovio.library.net.exception.ApiErrorException
import com.calnovio.mainapp.aidraw.data.DrawMessage
import com.calnovio.mainapp.home.presentation.dialog.parseParamMap
import io.reactivex.functions.Consumer

internal class DrawImgErrorCallback(private val callback: (DrawMessage) -> Unit) :
    Consumer<Throwable> {
    override fun accept(error: Throwable) {
        // If the l.l0 block does not run, as for a non-ApiErrorException, these defaults reach the
        // final check unchanged.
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
                // Missing keys fall back to 0 or empty. For example, {pay_count=3} gives payCount
                // 3, modelPrice 0 and payTexts "". A non-numeric value makes toInt throw.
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
        // This skips only the case already sent above, 2011 with data. A non-API error (code -1)
        // still gets here, and so does 2011 with empty data.
        if (errorCode != 2011 || errorData.isEmpty()) {
            callback.invoke(DrawMessage(errorCode = errorCode, errorMsg = errorMsg))
        }
    }
}
