package com.android.sdk.social.alipay

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import com.alipay.sdk.app.PayTask
import com.android.sdk.social.common.PayChannelResult
import com.android.sdk.social.common.PayResult
import com.android.sdk.social.wechat.SingleLiveData
import kotlin.concurrent.thread

/**
 * Payments through the Alipay SDK. The result comes back on [payResultData], its payload the
 * app's order number.
 */
class AliPayManager private constructor() {

    val payResultData = SingleLiveData<PayResult>()

    fun isInstalled(context: Context): Boolean = try {
        context.packageManager.getPackageInfo(ALIPAY_PACKAGE, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /** Pays the signed [orderInfo] off the main thread; [out] is the app's order number. */
    fun pay(orderInfo: String, out: String, activity: Activity) {
        thread(name = "alipay") {
            val result = PayTask(activity).payV2(orderInfo, true)
            val status = when (result["resultStatus"]) {
                "9000" -> PayChannelResult.STATUS_SUCCESS
                "6001" -> PayChannelResult.STATUS_CANCELLED
                else -> PayChannelResult.STATUS_FAILED
            }
            payResultData.postValue(PayChannelResult(status, out, result["memo"] ?: ""))
        }
    }

    companion object {
        private const val ALIPAY_PACKAGE = "com.eg.android.AlipayGphone"
        private val instance = AliPayManager()

        @JvmStatic
        fun getInstance(): AliPayManager = instance
    }
}
