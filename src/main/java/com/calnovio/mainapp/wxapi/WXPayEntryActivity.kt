/*
 * Activity that receives WeChat payment responses and passes each one unchanged to
 * AbsWXPayEntryActivity.
 */
package com.calnovio.mainapp.wxapi

import com.android.sdk.social.wechat.AbsWXPayEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp

class WXPayEntryActivity : AbsWXPayEntryActivity() {

    override fun onResp(baseResp: BaseResp?) {
        super.onResp(baseResp)
    }

}
