/*
 * Keeps the fragment in step with the prompt input field. beforeTextChanged saves the old text and
 * the selection, onTextChanged stores the new text as changedSpan, and afterTextChanged sets the
 * draw button, caps input at 10000 characters and picks the button row layout. Errors in
 * afterTextChanged are only logged.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import android.annotation.SuppressLint
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.widget.ImageView
import android.widget.LinearLayout
import app.logging.Logger
import cn.belnoro.android.l0
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.android.base.utils.android.views.setVisibleOrGone
import com.app.base.widget.dialog.ToastUtil
import com.calnovio.mainapp.aidraw.inputtag.TagSelectionEditText
import com.calnovio.mainapp.main.R

/**
 * 设置输入框的 text changed 事件监听回调
 */
@SuppressLint("SetTextI18n")
class SetInputTextWatcher(
    private val fragment: AIDrawBaseFragment
): TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        s.l0 {
            try {
                // Only the highlight uses the trimmed length, so input of only spaces leaves the
                // button off; the limits below count untrimmed characters.
                val text = this.trim()
                val length = text.length
                //输入内容非空时更新绘制按钮状态
                fragment.setDrawButtonHighlight(length > 0)
                //判断输入文字的长度是否大于最大输入长度的限制,如果大于则把文字截断为最大长度
                if(this.length > 10000){
                    ToastUtil.show("最多输入10000个字")
                    // Example: 10005 characters are cut to the first 10000, and the cursor goes to
                    // the end, at 10000.
                    fragment.view?.findViewById<TagSelectionEditText>(R.id.etInputMsg)?.setText(this.subSequence(0, 10000))
                    fragment.view?.findViewById<TagSelectionEditText>(R.id.etInputMsg)?.setSelection(10000)
                }else{
                    fragment.changedSpan = SpannableStringBuilder(this)
                    fragment.onInputChanged(this)
                    //输入较长时切换为竖向按钮布局
                    if(this.length > 13){
                        fragment.requireView().findViewById<LinearLayout>(R.id.containerBottomVerticalBtn).setVisible()
                        fragment.requireView().findViewById<LinearLayout>(R.id.containerBottomHorizontalBtn).setGone()
                        // The zoom icon shows only when the field has more than 3 laid-out lines;
                        // with no layout yet the count is 0, so the icon is gone.
                        fragment.requireView().findViewById<ImageView>(R.id.ivZoomInput).setVisibleOrGone((fragment.view?.findViewById<TagSelectionEditText>(R.id.etInputMsg)?.layout?.lineCount ?: 0) > 3)
                    }else{
                        fragment.requireView().findViewById<LinearLayout>(R.id.containerBottomVerticalBtn).setGone()
                        fragment.requireView().findViewById<LinearLayout>(R.id.containerBottomHorizontalBtn).setVisible()
                    }
                }
            } catch (e: Exception) {
                Logger.log("error: $e")
            }
        }
    }
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Runs before each edit, so the snapshot and selection hold the state just before the
        // change; null text becomes empty.
        fragment.spanSnapshot = SpannableStringBuilder(s ?: "")
        fragment.selectionStart = (fragment.requireView().findViewById<TagSelectionEditText>(R.id.etInputMsg).getSelectionStart())
        fragment.selectionEnd = (fragment.requireView().findViewById<TagSelectionEditText>(R.id.etInputMsg).getSelectionEnd())
    }
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        fragment.changedSpan = SpannableStringBuilder(s ?: "")
    }
}
