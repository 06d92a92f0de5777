/*
 * Activity that receives WeChat open SDK requests and responses. Both callbacks only pass the call
 * on to AbsWXEntryActivity, with no handling of their own.
 */
package com.calnovio.mainapp.wxapi

import com.android.sdk.social.wechat.AbsWXEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp

class WXEntryActivity : AbsWXEntryActivity() {

    /**
     * 请求回调
     * @param baseReq 微信请求
     */
    override fun onReq(baseReq: BaseReq) {
        super.onReq(baseReq)
    }

    /**
     * 第三方应用发送到微信的请求处理后的响应结果
     * @param baseResp 微信响应
     */
    override fun onResp(baseResp: BaseResp?) {
        super.onResp(baseResp)
    }
}
