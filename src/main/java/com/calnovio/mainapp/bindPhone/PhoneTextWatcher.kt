/*
 * Keeps the phone field's helper views in step with its text. Non-empty text shows the get-code
 * button and the clear icon and refreshes the confirm button. Empty text hides both views.
 */
package com.calnovio.mainapp.bindPhone

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView

class PhoneTextWatcher(private val fragment: BindTelephoneFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Views are looked up again on each change through requireView. The empty path does not call
     * updateConfirmButton, so the confirm button is not refreshed there.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (s.isNotEmpty()) {
            val bindTelephoneTv: TextView = fragment.requireView().findViewById(R.id.getVerificationCodeTv)
            val closeIv: ImageView = fragment.requireView().findViewById(R.id.phoneNumberCleanIv)
            bindTelephoneTv.visibility = View.VISIBLE
            closeIv.visibility = View.VISIBLE
            fragment.updateConfirmButton()
        } else {
            val bindTelephoneTv: TextView = fragment.requireView().findViewById(R.id.getVerificationCodeTv)
            val closeIv: ImageView = fragment.requireView().findViewById(R.id.phoneNumberCleanIv)
            bindTelephoneTv.visibility = View.GONE
            closeIv.visibility = View.GONE
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
