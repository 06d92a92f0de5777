/*
 * A rename dialog. It focuses the name field and prefills it from the builder, with the cursor at
 * the end. On OK it rejects blank input with a toast; otherwise it hides the keyboard, hands the
 * text to the builder's onConfirm and dismisses. Cancel only hides the keyboard and dismisses.
 */
package com.calnovio.mainapp.aichat.presentation.dialog

import android.widget.EditText
import android.widget.TextView
import com.android.base.utils.android.SoftKeyboardUtils
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.widget.dialog.BaseDialog
import com.app.base.widget.dialog.ToastUtil
import com.calnovio.mainapp.main.R

class AIChatModifyNameDialog(builder: InputDialog) :
    BaseDialog(builder.context, true, builder.style) {
    init {
        setContentView(R.layout.dialog_ai_chat_modify_name)
        setWidthRatio(1f)
        setHeightRatio(1f)
        val etName = findViewById<EditText>(R.id.etName)
        etName?.apply {
            requestFocus()
            isFocusable = true
            isFocusableInTouchMode = true
        }
        val tvCancel = findViewById<TextView>(R.id.tvCancel)!!
        tvCancel.onDebouncedClick {
            SoftKeyboardUtils.hideSoftInput(findViewById(R.id.etName))
            dismiss()
        }
        val tvOK = findViewById<TextView>(R.id.tvOK)!!
        tvOK.onDebouncedClick {
            // Trimming only decides whether the input is blank, so "  a " passes and is delivered
            // untrimmed.
            if (findViewById<EditText>(R.id.etName)!!.text.trim().isEmpty()) {
                ToastUtil.showToast("请输入要修改的名字")
            } else {
                SoftKeyboardUtils.hideSoftInput(findViewById(R.id.etName))
                // onConfirm is optional; when it is null the dialog still dismisses without
                // reporting the name.
                builder.onConfirm?.invoke(findViewById<EditText>(R.id.etName)!!.text.toString())
                dismiss()
            }
        }
        // Null text leaves the field empty; otherwise setSelection(text.length) puts the cursor
        // after the last character.
        val text = builder.text
        if (null != text) {
            etName?.setText(text)
            etName?.setSelection(text.length)
        }
    }
}
