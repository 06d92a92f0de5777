/*
 * Sends login, payment, share, mini-program and customer-service requests to WeChat through one
 * IWXAPI, and turns the replies into results on three SingleLiveData streams. A reply reaches
 * onResp only after an entry activity passes WeChat's intent to handleIntent, and onResp picks the
 * stream by the reply's type. The IWXAPI is built on first use, so the app id of the environment
 * selected at that moment stays for the process. A payment's order number waits in pendingOrder
 * from pay until the reply, which is tagged with the order of the latest pay call.
 */
package com.android.sdk.social.wechat

import android.content.Intent
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import com.android.sdk.social.common.PayChannelResult
import com.android.sdk.social.common.PayResult
import com.app.base.AppContext
import com.app.base.debug.EnvironmentRegistry
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * The app's side of the WeChat SDK: login, pay, share, mini programs and customer service. The
 * answers come back through WXEntryActivity / WXPayEntryActivity into [onResp], and from there to
 * the LiveData that the pages observe.
 */
class WeChatManager private constructor() {

    /**
     * Kept private so that only onResp posts to them; pages observe them through authResult() and
     * shareResult().
     */
    private val authResult = SingleLiveData<PayChannelResult<String>>()
    private val shareResult = SingleLiveData<PayChannelResult<Unit>>()

    /** The result of the last payment; its payload is the order number. */
    val wxPayResultData = SingleLiveData<PayResult>()

    /**
     * Set by pay and read by onResp when a payment reply arrives; it is never cleared, so it holds
     * the last order until the next pay.
     */
    private var pendingOrder: String? = null

    private val api: IWXAPI by lazy {
        // The app id is read once, from the entry selected in the environment registry when api is
        // first touched, and is registered with WeChat before any request goes out.
        val appId = EnvironmentRegistry.getSelected(CATEGORY_APP_ID).value
        WXAPIFactory.createWXAPI(AppContext.appContext, appId, true).also { it.registerApp(appId) }
    }

    fun authResult(): LiveData<PayChannelResult<String>> = authResult

    fun shareResult(): LiveData<PayChannelResult<Unit>> = shareResult

    fun isInstalled(): Boolean = api.isWXAppInstalled

    /** Asks WeChat for an auth code; it arrives through [authResult]. */
    fun sendAuthRequest(state: String) {
        api.sendReq(SendAuth.Req().apply {
            // Asks for the user-info scope; state is passed to WeChat as given.
            scope = "snsapi_userinfo"
            this.state = state
        })
    }

    fun pay(info: PayInfo) {
        // Stored before the request so that the reply can carry the order number; a PayInfo
        // without out gives a result whose hasData() is false.
        pendingOrder = info.out
        api.sendReq(PayReq().apply {
            appId = info.appId
            partnerId = info.partnerId
            prepayId = info.prepayId
            packageValue = info.packageValue
            nonceStr = info.nonceStr
            timeStamp = info.timeStamp
            sign = info.sign
        })
    }

    fun share(info: WeChatShareInfo) {
        val message = when (info) {
            is WeChatShareInfo.ImageInfo -> {
                // Without a bitmap nothing is sent, even when a URI is set, because the thumbnail
                // is always made from the bitmap.
                val bitmap = info.image ?: return
                // With a URI, WeChat reads the image from that path; without one, the bitmap
                // itself goes into the message.
                val imageObject = info.imageUri?.let { uri -> WXImageObject().apply { imagePath = uri } } ?: WXImageObject(bitmap)
                WXMediaMessage(imageObject).apply {
                    thumbData = thumbnail(bitmap)
                }
            }
            is WeChatShareInfo.WebPageInfo -> WXMediaMessage(WXWebpageObject(info.url)).apply {
                title = info.titleText
                description = info.descriptionText
                thumbData = info.thumb
            }
        }
        api.sendReq(SendMessageToWX.Req().apply {
            // The current time in milliseconds makes each share's transaction id differ from the
            // one before it.
            transaction = "share" + System.currentTimeMillis()
            this.message = message
            // Any scene other than SCENE_MOMENTS, including the default SCENE_FRIEND, goes to a
            // chat.
            scene = if (info.sceneValue == WeChatShareInfo.SCENE_MOMENTS) {
                SendMessageToWX.Req.WXSceneTimeline
            } else {
                SendMessageToWX.Req.WXSceneSession
            }
        })
    }

    fun openMiniProgram(userName: String?, path: String?) {
        api.sendReq(WXLaunchMiniProgram.Req().apply {
            this.userName = userName
            this.path = path
            miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        })
    }

    fun openCustomerService(corpId: String, url: String) {
        api.sendReq(WXOpenCustomerServiceChat.Req().apply {
            this.corpId = corpId
            this.url = url
        })
    }

    /** Hands an intent that WeChat sent to the SDK, which calls the handler back. */
    fun handleIntent(intent: Intent, handler: IWXAPIEventHandler) {
        api.handleIntent(intent, handler)
    }

    /** Turns WeChat's answer into the result that the waiting page observes. */
    fun onResp(resp: BaseResp) {
        // Only success and user cancel get their own status; every other code, such as a denied
        // auth, counts as failed.
        val status = when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> PayChannelResult.STATUS_SUCCESS
            BaseResp.ErrCode.ERR_USER_CANCEL -> PayChannelResult.STATUS_CANCELLED
            else -> PayChannelResult.STATUS_FAILED
        }
        val message = resp.errStr ?: ""
        // Replies of other types, such as those to mini-program or customer-service requests, post
        // nothing.
        when (resp.type) {
            ConstantsAPI.COMMAND_SENDAUTH -> authResult.postValue(
                PayChannelResult(status, (resp as SendAuth.Resp).code, message)
            )
            ConstantsAPI.COMMAND_PAY_BY_WX -> wxPayResultData.postValue(PayChannelResult(status, pendingOrder, message))
            ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> shareResult.postValue(PayChannelResult(status, Unit, message))
        }
    }

    private fun thumbnail(bitmap: Bitmap): ByteArray {
        // Width is fixed at 150 and height keeps the aspect ratio: a 1080×1920 bitmap gives
        // 150×266 (150×1920/1080 = 266 after integer division); maxOf keeps a zero width from
        // dividing by zero.
        val thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE * bitmap.height / maxOf(bitmap.width, 1), true)
        val out = java.io.ByteArrayOutputStream()
        thumb.compress(Bitmap.CompressFormat.JPEG, 80, out)
        return out.toByteArray()
    }

    companion object {
        /** The environment entry (ENVS.kt) that holds the app's WeChat id. */
        const val CATEGORY_APP_ID = "微信KEY"
        private const val THUMB_SIZE = 150
        private val instance = WeChatManager()

        @JvmStatic
        fun getInstance(): WeChatManager = instance
    }
}
