/*
 * Shows a bottom sheet where the user types a member code to redeem. Confirm trims the input,
 * rejects empty text with a toast, hides the keyboard and hands the code to the builder's
 * callback. It closes only when the network check passes. The close button hides the keyboard and
 * dismisses, while taps on the main container only hide the keyboard.
 */
package com.calnovio.mainapp.setting.vipcode

import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.base.utils.android.SoftKeyboardUtils
import com.android.base.utils.android.views.onClick
import com.app.base.AppContext
import com.app.base.widget.dialog.ToastUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.calnovio.mainapp.main.R

class VipCodeExchangeDialog(builder: VipCodeExchangeBuilder) :
    BottomSheetDialog(builder.getContext(), R.style.bottom_sheet_dialog) {

    init {
        setContentView(R.layout.dialog_vip_code_exchange)
        // Touches outside the sheet do not dismiss it.
        setCanceledOnTouchOutside(false)
        /**
         * 监听：关
         */
        findViewById<TextView>(R.id.tvVipCodeExchangeClose)?.onClick {
            // 隐藏键盘
            SoftKeyboardUtils.hideSoftInput(findViewById(R.id.etVipCodeExchangeInput))
            // 关闭弹框
            dismiss()
        }

        /**
         * 监听：确认
         */
        findViewById<TextView>(R.id.tvVipCodeExchangeOK)?.onClick {
            findViewById<EditText>(R.id.etVipCodeExchangeInput)?.run {
                // Example: "  AB12 " is submitted as "AB12", and input made only of spaces counts
                // as empty.
                val inputStr = text.toString().trim()
                if (inputStr.isEmpty()) {
                    ToastUtil.show("会员码不可为空")
                    return@onClick
                }
                SoftKeyboardUtils.hideSoftInput(findViewById(R.id.etVipCodeExchangeInput))
                // 提交兑换
                if (AppContext.appAccessor.appContext.checkNetwork(true)) {
                    builder.getSubmitCallback()?.invoke(inputStr)
                    dismiss()
                }
            }
        }

        /**
         * 监听：触摸关闭键盘
         */
        findViewById<ConstraintLayout>(R.id.containerVipCodeExchangeMain)?.onClick {
            SoftKeyboardUtils.hideSoftInput(findViewById(R.id.etVipCodeExchangeInput))
        }

    }

}
