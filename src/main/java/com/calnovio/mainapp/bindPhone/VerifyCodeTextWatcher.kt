/*
 * Tracks the code field. Non-empty text shows its clear icon and, if the phone field also has
 * text, refreshes the confirm button. Clearing the code hides the icon and gives the confirm
 * button its un-confirm background.
 */
package com.calnovio.mainapp.bindPhone

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible

class VerifyCodeTextWatcher(private val fragment: BindTelephoneFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // s!! throws NullPointerException if a null sequence is ever passed.
        if (s!!.isNotEmpty()) {
            fragment.requireView().findViewById<ImageView>(R.id.verifyCodeCancelIv).setVisible()

            // Reads phoneNumberET, so the confirm refresh only runs once both fields have text.
            // For example, a code typed before any phone number leaves the button unchanged.
            val verificationCodeText = fragment.requireView().findViewById<EditText>(R.id.phoneNumberET).text.toString()
            if (!TextUtils.isEmpty(verificationCodeText)) {
                fragment.updateConfirmButton()
            }
        } else {
            fragment.requireView().findViewById<ImageView>(R.id.verifyCodeCancelIv).setGone()
            val bindTelephoneTv: TextView = fragment.requireView().findViewById(R.id.bindPhoneConfirmTv)
            // Sets the background directly instead of calling updateConfirmButton.
            bindTelephoneTv.background = fragment.resources.getDrawable(R.drawable.bind_phone_bg_bind_account_un_confirm_btn)
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
