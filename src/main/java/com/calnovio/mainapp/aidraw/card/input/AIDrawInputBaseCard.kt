/*
 * Provides the shared editable-field behaviour for the parameter input cards. A subclass assigns
 * inputView, then calls setInput. setInput attaches a TextWatcher that limits text to 1000
 * characters, stores non-blank text in AIDrawParamsStore under the parameter key (removing the key
 * when the text is blank), and passes the text on to the InputListener. The watcher is kept in a
 * field so onDetachedFromWindow can remove it. setInputFocus and showKeyboard handle visibility
 * and the soft keyboard.
 */
package com.calnovio.mainapp.aidraw.card.input

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import cn.belnoro.android.l
import com.android.base.utils.android.views.isVisible
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.app.base.card.BaseCard
import com.app.base.widget.dialog.ToastUtil
import com.blankj.utilcode.util.KeyboardUtils
import com.calnovio.mainapp.aidraw.card.params.AIDrawParamsStore
import com.calnovio.mainapp.aidraw.data.AIDrawParamsNewParamsData
import log.core.Logger

/**
 * 输入框卡片基类
 */
open class AIDrawInputBaseCard @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet?,
    defStyleAttr: Int = 0
    ) : BaseCard(context, attr, defStyleAttr) {
        /**
         * Must be set by the subclass before setInput; while it is null, setInput, clearInput,
         * setInputFocus and showKeyboard do nothing.
         */
        var inputView: EditText? = null
        private var inputListener: InputListener? = null
        /**
         * Holds the watcher from the latest setInput call so that onDetachedFromWindow can remove
         * it.
         */
        private var textWatcher: TextWatcher? = null
        /**
         * 清空输入
         */
        fun clearInput() {
            // If the watcher is attached, this blank text removes the parameter from the store and
            // the listener receives an empty string.
            inputView?.setText("")
        }

        fun getInputListener(): InputListener? {
            return inputListener
        }

        /**
         * Returns this so the call can be chained on a newly built card.
         */
        fun setInputListener(inputListener: InputListener): AIDrawInputBaseCard {
            this.inputListener = inputListener
            return this
        }

        override fun onDetachedFromWindow() {
            // Removing the watcher stops the field from writing to AIDrawParamsStore once the card
            // has left the window.
            inputView?.removeTextChangedListener(textWatcher)

            super.onDetachedFromWindow()
        }

    /**
     * 绑定输入操作
     * @param data 数据对象
     */
    fun setInput(data: AIDrawParamsNewParamsData) {
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // 不做任何事
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // 不做任何事
            }

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                s?.run {
                    // Any exception thrown while updating the store or the listener is only
                    // logged, so it never reaches the text field.
                    try {
                        // For example, pasting 1005 characters trims the text to the first 1000
                        // and puts the cursor at the end. That setText re-enters this watcher with
                        // length 1000, which takes the else branch and stores the trimmed text.
                        if (this.length > 1000) {
                            ToastUtil.show("最多输入1000个字")
                            inputView?.setText(this.subSequence(0, 1000))
                            inputView?.setSelection(1000)
                        }else{
                            // Whitespace-only text counts as empty and removes the key, but
                            // non-blank text is stored untrimmed.
                            if (this.toString().trim().isNotEmpty()) {
                                AIDrawParamsStore.putTextParam(data.param_key, this.toString())
                            }else{
                                AIDrawParamsStore.removeTextParam(data.param_key)
                            }
                            // The listener receives the raw text, including blank text.
                            inputListener?.onInput(this.toString())
                        }
                    }catch (e: Exception){
                        Logger.log("error: $e")
                    }
                }
            }
        }
        inputView?.addTextChangedListener(textWatcher)
    }

    /**
     * 显示输入框并获取焦点，或隐藏输入框
     * @param isFocus 是否显示并获取焦点
     */
    fun setInputFocus(isFocus: Boolean) {
        if (isFocus) {
            inputView?.let {
                it.setVisible()
                it.requestFocus()
                it.isFocusable = true
                it.isFocusableInTouchMode = true
            }
        }else{
            // Gone rather than invisible, so the hidden field takes no layout space.
            inputView?.setGone()
        }
    }

    /**
     * 展开键盘
     */
    fun showKeyboard(){
        inputView?.apply {
            // Does nothing on a hidden field, so call setInputFocus(true) first.
            if (this.isVisible()) {
                KeyboardUtils.showSoftInput(this)
            }
        }
    }
}
