/*
 * Caps the message length and toggles the input-area controls after each edit. Only
 * afterTextChanged acts; the other two callbacks are empty.
 */
package com.calnovio.mainapp.aichat.presentation

import android.annotation.SuppressLint
import android.text.Editable
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.base.utils.android.views.setVisibleOrGone
import com.app.base.widget.dialog.ToastUtil
import com.calnovio.mainapp.main.R
import log.core.Logger

class AIChatFragmentSetInputTextWatcher(
    private val fragment: AIChatFragment
) : android.text.TextWatcher {
    @SuppressLint("SetTextI18n")
    override fun afterTextChanged(s: Editable?) {
        cn.belnoro.android.l.l0(s) { editable: Editable ->
            try{
                // 验证并约束输入内容
                    if (editable.length > 10_000) {
                        ToastUtil.show("最多输入10000个字")
                        fragment.view?.findViewById<EditText>(R.id.etInputMsg)?.setText(editable.subSequence(0, 10_000))
                        fragment.view?.findViewById<EditText>(R.id.etInputMsg)?.setSelection(10_000)
                    }
                    // Trimmed text decides visibility, so whitespace-only input counts as empty.
                    // The send button and the left container always show opposite states.
                    fragment.view?.findViewById<ImageView>(R.id.ivSendMsg)?.setVisibleOrGone(editable.trim().isNotEmpty())
                    fragment.view?.findViewById<ConstraintLayout>(R.id.containerLeft)?.setVisibleOrGone(editable.trim().isEmpty())
                    // The voice button also hides while an answer is in progress.
                    fragment.view?.findViewById<ImageView>(R.id.btnVoice)?.setVisibleOrGone(editable.trim().isEmpty() && !fragment.isAnswering())
                    // The zoom icon appears once the text spans more than two laid-out lines. A
                    // field without a layout yet reads as zero lines.
                    fragment.view?.findViewById<ImageView>(R.id.ivZoomInput)?.setVisibleOrGone((fragment.view?.findViewById<EditText>(R.id.etInputMsg)?.layout?.lineCount?:0)>2)
                    fragment.updateInputViews()
            }catch (e: Exception) {
                // Any exception while updating the views is logged and swallowed, so it never
                // reaches the text-change dispatch.
                Logger.log("error: $e")
            }

        }
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }
}
