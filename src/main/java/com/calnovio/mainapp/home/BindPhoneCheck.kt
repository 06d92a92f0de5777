/*
 * Reacts to a phone-binding result on the main dispatcher inside the home activity's lifecycle
 * scope. When the phone is bound, it dismisses the activity's current dialog if one is showing;
 * otherwise it shows the notice dialog built from PhoneBindConfig(1).
 */
package com.calnovio.mainapp.home

import androidx.lifecycle.lifecycleScope
import com.calnovio.mainapp.bindPhone.data.IsPhoneBind
import com.calnovio.mainapp.data.model.PhoneBindConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BindPhoneCheck(private val activity: HomeActivity) : (IsPhoneBind) -> Unit {
    override fun invoke(bind: IsPhoneBind) {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            if (bind.is_binding) {
                val bindDialog = activity.currentDialog
                if ((bindDialog != null) && bindDialog.isShowing) {
                    activity.currentDialog?.dismiss()
                }
            } else {
                activity.showNoticeDialog(PhoneBindConfig(1))
            }
        }
    }
}
