/*
 * Shows a text input panel that slides in on bind and can be prefilled with a String item. While
 * the user types, a TextWatcher caps the text at 10000 characters and switches the send icon
 * depending on whether the trimmed text is empty. The panel closes in one of two ways: send passes
 * the text to the listener's send, and close passes it to fillInput. Both then detach the watcher,
 * hide the keyboard and slide the card out until it is gone. Set the listener before the user
 * taps, or the text is handed to no one.
 */
package com.calnovio.mainapp.aichat.presentation.card

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import cn.belnoro.android.l0
import com.android.base.utils.android.SoftKeyboardUtils
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.app.base.card.BaseCard
import com.app.base.widget.dialog.ToastUtil
import com.blankj.utilcode.util.KeyboardUtils
import com.calnovio.mainapp.main.R
import kotlinx.android.synthetic.main.dialog_aichat_input.view.*
import log.util.Logger

class AIChatInputZoomCard@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BaseCard(context, attrs, 0) {
    private var inputListener: AIChatInputListener? = null
    /**
     * Kept in a field so the same instance added in onBind can be removed when the panel is sent
     * or closed.
     */
    private var textWatcher: TextWatcher? = null

    init {
        ViewGroup.inflate(context, R.layout.dialog_aichat_input, this)
    }

    override fun onBind(item: Any) {
        super.onBind(item)
        val animShow = AnimationUtils.loadAnimation(context, R.anim.bottom_in)
        startAnimation(animShow)

        setVisible()
        textWatcher = object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                s.l0 {
                    try {
                        // For example, pasting text that makes it 10005 characters long shows a
                        // toast, keeps the first 10000 and puts the cursor at 10000. The setText
                        // call runs this watcher again, but now the length is exactly 10000, so no
                        // second cut happens.
                        val maxCount = 10000
                        if (length > maxCount) {
                            ToastUtil.show("最多输入${maxCount}个字")
                            etInputDialogMsg?.setText(subSequence(0, maxCount))
                            etInputDialogMsg?.setSelection(maxCount)
                        }
                        // Text made only of whitespace counts as empty here, so the icon shows the
                        // false state. The send click checks the untrimmed text, though, so that
                        // input is still sent.
                        val msg = trim()
                        val hasMsg = msg.isNotEmpty()
                        ivInputDialogSendMsg?.setImageResource(if (hasMsg) R.drawable.icon_send_msg_true else R.drawable.icon_send_msg_false)
                    } catch (e: Exception) {
                        Logger.error("error: $e")
                    }
                }
            }
        }

        // The watcher is attached before the prefill, so setText(item) runs it and the send icon
        // already matches the prefilled text.
        etInputDialogMsg?.addTextChangedListener(textWatcher)
        if (item is String) {
            etInputDialogMsg?.apply {
                // Focus and the keyboard request are posted 400 ms later, while setText and
                // setSelection run now. For "hi", the cursor is placed at index 2, after the text.
                postDelayed(FocusInputRunnable(this), 400)
                setText(item)
                setSelection(item.length)
            }
        }
    }

    override fun afterBind(item: Any) {
        ivInputDialogClose?.onDebouncedClick {
            submitInput()
        }
        ivInputDialogSendMsg?.onDebouncedClick {
            // Returns without sending when the text is null or has length 0.
            if (etInputDialogMsg?.text?.isEmpty() ?: true) return@onDebouncedClick
            inputListener?.send(etInputDialogMsg?.text.toString())
            // The watcher is removed before hiding, so later changes to the text do not run its
            // logic.
            etInputDialogMsg?.removeTextChangedListener(textWatcher)
            etInputDialogMsg?.let { SoftKeyboardUtils.hideSoftInput(it) }
            hideWithAnimation()
        }
    }

    /**
     * The duration is set to 200 ms here. The view becomes gone only in onAnimationEnd, so it
     * stays in the layout while it slides out.
     */
    fun hideWithAnimation() {
        val animGone = AnimationUtils.loadAnimation(context, R.anim.bottom_out)
        animGone.duration = 200
        startAnimation(animGone)
        animGone.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                setGone()
            }
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
        })
    }

    /**
     * A private nested class, not inner, so it keeps a reference only to the EditText and not to
     * the card.
     */
    private class FocusInputRunnable(private val etMsg: EditText): Runnable {
        override fun run() {
            etMsg.requestFocus()
            etMsg.isFocusable = true
            etMsg.isFocusableInTouchMode = true
            KeyboardUtils.showSoftInput(etMsg.etInputDialogMsg)
        }
    }

    /**
     * Returns this so the call can be chained after the card is created.
     */
    fun setInputZoomCardClickListener(inputZoomCardClickListener: AIChatInputListener): AIChatInputZoomCard {
        this.inputListener = inputZoomCardClickListener
        return this
    }

    /**
     * Also used by the close button. It hands over the current text through fillInput instead of
     * send, then does the same watcher, keyboard and hide steps as sending.
     */
    fun submitInput() {
        inputListener?.fillInput(etInputDialogMsg?.text.toString())
        etInputDialogMsg?.removeTextChangedListener(textWatcher)
        etInputDialogMsg?.let { SoftKeyboardUtils.hideSoftInput(it) }
        hideWithAnimation()
    }

}
