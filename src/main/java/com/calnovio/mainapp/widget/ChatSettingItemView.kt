/*
 * A rounded settings row that shows a fixed title on the left and a changeable value on the right,
 * and the value text can be clicked. The title comes from an XML attribute when the view is
 * constructed. setData sets the value and its click action.
 */
package com.calnovio.mainapp.widget

import android.content.Context
import android.util.AttributeSet
import com.android.base.utils.android.views.onDebouncedClick
import com.calnovio.mainapp.main.R
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout
import kotlinx.android.synthetic.main.item_chat_setting_view.view.*

class ChatSettingItemView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : QMUIRoundLinearLayout(context, attributeSet, 0) {

    private var title: String? = null
    init {
        inflate(context, R.layout.item_chat_setting_view, this)
        val typedArray =
            context.obtainStyledAttributes(attributeSet, R.styleable.SettingItemStyle)
        // Null when the attribute is not set in XML.
        title = typedArray.getString(R.styleable.SettingItemStyle_app_item_title)
        tvStart.text = title ?: ""
    }

    // Each call replaces the value text and binds the given onClick, which does nothing by
    // default.
    fun setData(value: String, onClick:() -> Unit = {}) {
        tvEnd.text = value
        tvEnd.onDebouncedClick {
            onClick()
        }
    }
}
