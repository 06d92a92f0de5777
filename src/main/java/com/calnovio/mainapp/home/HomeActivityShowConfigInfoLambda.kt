/*
 * A callable that fills a MessageDialogBuilder from home config data, for callers that expect a
 * lambda that configures a builder.
 */
package com.calnovio.mainapp.home

import com.calnovio.mainapp.data.model.HomeConfigData
import com.calnovio.mainapp.home.presentation.dialog.MessageDialogBuilder
import com.calnovio.mainapp.subscription.data.SubscribeBundleData

/**
 * 为免费体验弹窗设置图片地址与确认回调。
 */
internal class HomeActivityShowConfigInfoLambda(
    private val thisApply: HomeConfigData,
    private val activity: HomeActivity,
) : (MessageDialogBuilder) -> Unit {
    override fun invoke(builder: MessageDialogBuilder) {
        // The free-experience image URL is passed through the builder's text field.
        builder.text = thisApply.free_experience_img_url
        // Confirming opens the subscription page with the fixed arguments 1 and 0 and a source
        // label.
        builder.onConfirm = { activity.mainNavigator.openSubscribe(SubscribeBundleData(1, 0, "免费体验弹窗")) }
    }
}
