/*
 * Handles tag clicks on the custom style input of the creation card. A tag whose name contains the
 * random marker loads random style data and hides the keyboard. Any other tag is appended to the
 * style input text.
 */
package com.calnovio.mainapp.aimusic.card

import android.widget.EditText
import com.android.base.utils.android.SoftKeyboardUtils
import com.calnovio.mainapp.aidraw.data.ButtonData
import com.calnovio.mainapp.main.R

class CustomStyleButtonListener(private val card: AIMusicCreateCard) : ButtonClickListener {

    override fun onButtonClick(button: ButtonData) {
        val buttonText = button.button_name
        // 随机功能单独处理
        if (buttonText.contains("随机")) {
            // Random tags hand off to the card and leave the input text unchanged.
            card.loadRandomStyleData()
            // 关闭键盘
            SoftKeyboardUtils.hideSoftInput(card.findViewById<EditText>(R.id.etCustomMusicStyleInput))
        } else {
            val editText = card.findViewById<EditText>(R.id.etCustomMusicStyleInput)
            val initStr = editText.text.toString()
            // Empty input takes the tag name as is; otherwise a full-width comma joins old and
            // new, e.g. "pop" then "rock" gives "pop，rock". Repeated tags are appended again.
            val newStr = if (initStr.isEmpty()) {
                button.button_name
            } else {
                // 获取旧字符串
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
