package com.calnovio.mainapp.home

import com.calnovio.mainapp.data.model.HomeConfigData
import com.calnovio.mainapp.home.presentation.dialog.MessageDialogBuilder
import com.calnovio.mainapp.subscription.data.SubscribeBundleData

/**
 * Fills the free-experience dialog: its image is the configured free_experience_img_url, and
 * tapping it opens the subscription page.
 */
class FreeExperienceSetup(
    private val home: HomeConfigData,
    private val activity: HomeActivity,
) : (MessageDialogBuilder) -> Unit {
    override fun invoke(builder: MessageDialogBuilder) {
        builder.text = home.free_experience_img_url
        builder.onConfirm = {
            activity.mainNavigator.openSubscribe(SubscribeBundleData(1, 0, "免费体验弹窗"))
        }
    }
}
