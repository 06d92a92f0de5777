/*
 * Checks that a TextView or TextInputLayout holds a mobile number, shows a toast and returns false
 * when it does not, and returns true otherwise. Subclasses may override validate.
 */
package com.app.base.widget.validation

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import cn.belnoro.android.l
import com.android.base.utils.android.views.getTextInputValue
import com.android.base.utils.android.views.getTextValue
import com.app.base.R
import com.app.base.widget.dialog.ToastUtil
import com.google.android.material.textfield.TextInputLayout
import java.util.regex.Pattern

abstract class ViewValidator(private val view: View) {

    open fun validate(): Boolean {
        // The view type is checked on each call, not at construction, so an unsupported view
        // throws only when validate runs.
        val textValue: String = when (view) {
            is TextView -> view.getTextValue()
            is TextInputLayout -> view.getTextInputValue()
            else -> throw IllegalArgumentException("ViewDataAdapter unSupport ")
        }
        // The branches are tried in order, so empty text is always reported before a malformed
        // number.
        return when {
            TextUtils.isEmpty(textValue) -> {
                ToastUtil.show(l.g0(R.string.please_enter_mobile_phone_number))
                false
            }
            // The text fails if l.n0 returns true or if it does not match the pattern. For
            // example, 13800138000 passes the pattern, while 2380013800 and any 12-digit string
            // fail it.
            l.n0(textValue) || !Pattern.matches(REGEX_MOBILE, textValue) -> {
                ToastUtil.show(l.g0(R.string.mobile_phone_number_wrong))
                false
            }
            else -> true
        }
    }

    companion object {
        // 手机号：以1开头的11位数字
        private const val REGEX_MOBILE =
            "^1\\d{10}\$"
    }

}
