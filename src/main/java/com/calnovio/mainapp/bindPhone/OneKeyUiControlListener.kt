/*
 * Maps click codes from the one-key auth screen to event names and records them for
 * quickBindingPage. The switch-method code also sends the fragment to its other-number flow.
 */
package com.calnovio.mainapp.bindPhone

import android.content.Context
import com.calnovio.mainapp.bindPhone.collect.BindPhoneCollector
import com.umeng.umverify.listener.UMAuthUIControlClickListener
import util.log.Logger

internal class OneKeyUiControlListener(private val fragment: OneKeyBindFragment) :
    UMAuthUIControlClickListener {
    override fun onClick(code: String?, context: Context?, jsonObj: String?) {
        Logger.e("OnUIControlClick:code=" + code + ", jsonObj=" + jsonObj)
        // Stays empty for an unknown or null code, so only the log line runs. Calling equals on
        // the literal keeps a null code from throwing.
        var collectName = ""
        if ("700000".equals(code)) { //标题栏返回
            collectName = "top_left_back"
        } else if ("700001".equals(code)) { //切换其他方式
            collectName = "use_other_phone_no"
            fragment.useOtherPhoneNumber()
        } else if ("700002".equals(code)) { //立即绑定
            collectName = "one_click_binding"
        } else if ("700003".equals(code)) { //同意协议勾选框
            collectName = "read_agree_to_terms"
        }
        if(collectName.isNotEmpty()){
            BindPhoneCollector.collector.collectQuickClick("quickBindingPage",collectName)
        }
    }
}
