/*
 * Routes a tapped home dialog item by its jump_type: "vx" opens the add-teacher screen with the
 * item's jump_url, "appstore" opens the app store through AppStoreUtils, and "link" starts a VIEW
 * intent for jump_url from the dialog's context.
 */
package com.calnovio.mainapp.home

import android.content.Intent
import android.net.Uri
import cn.belnoro.android.l
import com.app.base.utils.AppStoreUtils
import com.calnovio.mainapp.data.model.HomeDialogItemData
import com.calnovio.mainapp.home.presentation.dialog.HomeAssembleBuilder

class AssembleDialogItemClick(
    private val owner: ShowAssembleDialogCallback,
    private val dialog: HomeAssembleBuilder
) : (HomeDialogItemData) -> Unit {

    override fun invoke(data: HomeDialogItemData) {
        // Matching is exact and case-sensitive, so "Link", an empty type or any unknown value
        // reaches the empty else branch and the tap does nothing.
        when (data.jump_type) {
            "vx" -> owner.activity.mainNavigator.openAddTeacher(data.jump_url)
            "appstore" -> AppStoreUtils().openAppStore(l.d0())
            "link" -> {
                val intent = Intent()
                intent.action = "android.intent.action.VIEW"
                intent.data = Uri.parse(data.jump_url)
                dialog.context.startActivity(intent)
            }
            else -> {}
        }
    }
}
