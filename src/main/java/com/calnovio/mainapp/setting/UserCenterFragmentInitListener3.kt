/*
 * Click handler that builds a SettingDialog on the fragment's context, applies
 * SettingDialogBuilder's defaults, and shows a BusinessCooperationDialog wrapped around it.
 */
package com.calnovio.mainapp.setting

import android.view.View

internal class UserCenterFragmentInitListener3(private val fragment: UserCenterFragment) : Function1<View, Unit> {
    override fun invoke(it: View) {
        // requireContext throws if the fragment is not attached, so this handler must only run
        // while it is attached.
        val context = fragment.requireContext()
        val settingDialog = SettingDialog(context)
        SettingDialogBuilder.invoke(settingDialog)
        val businessCooperationDialog = BusinessCooperationDialog(settingDialog)
        businessCooperationDialog.setCanceledOnTouchOutside(true)
        businessCooperationDialog.show()
    }
}
