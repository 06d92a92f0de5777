/*
 * Bottom sheet that collects a reduction code. It trims the input and refuses an empty value with
 * a toast. The code reaches the holder's resultCallback only after the keyboard is hidden and the
 * network check passes.
 */
package com.calnovio.mainapp.subscription.dialog

import android.widget.EditText
import android.widget.TextView
import com.android.base.utils.android.SoftKeyboardUtils
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.AppContext
import com.app.base.widget.dialog.ToastUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.calnovio.mainapp.main.R

class AIPayReduceCodeDialog constructor(builder: ContextCallbackHolder) :
    BottomSheetDialog(builder.context, R.style.bottom_sheet_dialog) {
    private var dialogBuilder: ContextCallbackHolder = builder

    init {
        setContentView(R.layout.dialog_ai_pay_reduce_code)

        findViewById<TextView>(R.id.tvVipReduceCodeClose)!!.onDebouncedClick {
            // Hide the keyboard before dismissing so it is not left open over the screen below.
            SoftKeyboardUtils.hideSoftInput(findViewById<EditText>(R.id.etVipCodeExchangeInput))
            dismiss()
        }

        findViewById<TextView>(R.id.tvVipReduceCodeOK)!!.onDebouncedClick {
            val input = findViewById<EditText>(R.id.etVipCodeExchangeInput)!!
                .text
                .toString()
                .trim()

            if (input.isEmpty()) {
                ToastUtil.show("减券码不可为空")
                // Returns without dismissing, so the user can type again.
                return@onDebouncedClick
            }

            SoftKeyboardUtils.hideSoftInput(findViewById<EditText>(R.id.etVipCodeExchangeInput))
            // If the check fails, the dialog stays open with the typed code kept.
            if (AppContext.appAccessor.networkChecker.checkNetwork(true)) {
                // With no callback set, the code is dropped but the dialog still closes.
                dialogBuilder.resultCallback?.invoke(input)
                dismiss()
            }
        }
    }
}
