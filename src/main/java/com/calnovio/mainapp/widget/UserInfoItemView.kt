/*
 * Builds an info row with a title and a value. The init block inflates the layout and reads a
 * title and a colour resource from the UserItemStyle attributes, then applies them. After
 * construction, setData and setArrowVisible both act on the same value view.
 */
package com.calnovio.mainapp.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setRightDrawable
import com.android.base.utils.android.views.setRightDrawableRes
import com.blankj.utilcode.util.ColorUtils
import com.calnovio.mainapp.main.R

class UserInfoItemView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet) {

    private var title: String? = null
    private var textColor: Int = 0

    init {
        inflate(context, R.layout.item_user_info, this)
        context.obtainStyledAttributes(attributeSet, R.styleable.UserItemStyle).apply {
            title = getString(R.styleable.UserItemStyle_app_text_title)
            // The colour is read as a resource id, not a colour value, with 0 as the default when
            // the attribute is absent. It is resolved later through ColorUtils.getColor.
            textColor = getResourceId(R.styleable.UserItemStyle_app_text_color, 0)
        }
        title?.let {
            findViewById<TextView>(R.id.tvTitle).text = it
        }
        findViewById<TextView>(R.id.tvValue).setTextColor(ColorUtils.getColor(textColor))
    }

    /**
     * Sets the value text and registers onClick through onDebouncedClick on each call. The default
     * onClick does nothing.
     */
    fun setData(text: String, onClick: () -> Unit = {}) {
        findViewById<TextView>(R.id.tvValue).apply {
            this.text = text
            onDebouncedClick {
                onClick()
            }
        }
    }

    fun setArrowVisible(isShow: Boolean) {
        // The ?. skips all work if tvValue is not found. True sets the grey right-arrow drawable,
        // and false clears the right drawable.
        findViewById<TextView>(R.id.tvValue)?.apply {
            if (isShow) {
                this.setRightDrawableRes(R.drawable.icon_right_arrow_grey)
            } else {
                this.setRightDrawable(null)
            }
        }
    }

}
