/*
 * Reacts to focus changes on the bind page's phone and code fields by recording a focus event. For
 * the clear-icon types, it shows the matching clear icon only while the field is focused and
 * non-empty. Views are looked up through the fragment's root view on every event, so requireView
 * throws if the listener fires while the fragment has no view.
 */
package com.calnovio.mainapp.bindPhone

import android.view.View
import android.view.View.OnFocusChangeListener
import android.widget.EditText
import android.widget.ImageView
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.calnovio.mainapp.bindPhone.collect.BindPhoneCollector

/**
 * Types 0 and 1 only record focus on the phone and code inputs. Types 2 and 3 toggle clear icons
 * and record the same focus, as the fragment sets them in place of 0 and 1.
 * target must be a BindTelephoneFragment.
 */
class BindFocusListener( val type:Int,  val target:Any) : OnFocusChangeListener {
    /**
     * A branch that casts target throws ClassCastException for anything but BindTelephoneFragment.
     * A type outside 0 to 3 throws NullPointerException.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when(type) {
            0 -> {
                if (hasFocus) {
                    (target as BindTelephoneFragment).run {
                        BindPhoneCollector.collector.collectClick("inputBindingPage",
                            "phone_no")
                    }
                }
            }
            1 -> {
                if (hasFocus) {
                    (target as BindTelephoneFragment).run {
                        BindPhoneCollector.collector.collectClick("inputBindingPage",
                            "verfication_code")
                    }
                }
            }
            // Type 2 works on the phone field. Focus with text shows phoneNumberCleanIv and
            // returns early. Focus on an empty field, or losing focus, falls through and hides it.
            // For example, focusing a field holding 138 shows the icon, and leaving it hides the
            // icon.
            2 -> {
                if (hasFocus) {
                    BindPhoneCollector.collector.collectClick("inputBindingPage", "phone_no")
                    val verificationCodeEt =
                        (target as BindTelephoneFragment).requireView().findViewById<EditText>(R.id.phoneNumberET)
                    if (verificationCodeEt.text.toString().isNotEmpty()) {
                        val verificationCodeCancelIv =
                            (target as BindTelephoneFragment).requireView().findViewById<ImageView>(R.id.phoneNumberCleanIv)
                        verificationCodeCancelIv.setVisible()
                        // Returning here skips the hide below, which every other path in this
                        // branch reaches.
                        return
                    }
                }
                val verificationCodeCancelIv =
                    (target as BindTelephoneFragment).requireView().findViewById<ImageView>(R.id.phoneNumberCleanIv)
                verificationCodeCancelIv.setGone()
            }
            // Type 3 applies the same show-or-hide rule to verificationCodeEt and
            // verifyCodeCancelIv, recording the verfication_code event on focus.
            3 -> {
                if (hasFocus) {
                    BindPhoneCollector.collector.collectClick("inputBindingPage", "verfication_code")
                    val verificationCodeEt =
                        (target as BindTelephoneFragment).requireView().findViewById<EditText>(R.id.verificationCodeEt)
                    if (verificationCodeEt.text.toString().isNotEmpty()) {
                        val verificationCodeCancelIv =
                            (target as BindTelephoneFragment).requireView().findViewById<ImageView>(R.id.verifyCodeCancelIv)
                        verificationCodeCancelIv.setVisible()
                        return
                    }
                }
                val verificationCodeCancelIv =
                    (target as BindTelephoneFragment).requireView().findViewById<ImageView>(R.id.verifyCodeCancelIv)
                verificationCodeCancelIv.setGone()
            }
            else -> { throw NullPointerException()
            }
        }
    }
}
