/*
 * Handles tag clicks for the simple input. Tags containing the random marker show the card's
 * random tip. Other tags are appended to the simple input field.
 */
package com.calnovio.mainapp.aimusic.card

import android.widget.EditText
import com.calnovio.mainapp.aidraw.data.ButtonData
import com.calnovio.mainapp.main.R

/**
 * 作用：简单输入框的标签点击监听
 *
 */
class SimpleInputButtonListener(private val card: AIMusicCreateCard) : ButtonClickListener {

    override fun onButtonClick(button: ButtonData) {
        val buttonText = button.button_name
        // 随机功能单独处理
        if (buttonText.contains("随机")) {
            // Random tags leave the text unchanged, and this path does not hide the keyboard.
            card.showSimpleRandomTip()
        } else {
            val editText = card.findViewById<EditText>(R.id.etSimpleInput)
            val initStr = editText.text.toString()
            // Empty input becomes the tag name; otherwise a full-width comma joins old and new,
            // e.g. "calm" after "soft" gives "soft，calm". The cursor then moves to the end.
            val newStr = if (initStr.isEmpty()) {
                button.button_name
            } else {
                val oldStr = editText.text.toString()
                // 追加点击内容，以"，"分隔
                "${oldStr}，${button.button_name}"
            }
            // 更新EditText内容
            editText.setText(newStr)
            // 定位新内容到EditText末尾
            editText.setSelection(editText.text.length)
        }
    }
}
