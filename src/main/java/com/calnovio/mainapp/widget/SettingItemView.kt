/*
 * Builds a settings row from XML attributes. The init block inflates the row layout and reads
 * title, icon and value colour from the SettingItemStyle attributes. It then applies them to the
 * title, icon and value views.
 */
package com.calnovio.mainapp.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ColorUtils
import com.calnovio.mainapp.main.R

class SettingItemView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet) {

    private var title: String? = null
    /**
     * DEFAULT_RESOURCE_ID (0) marks "no icon attribute", because getResourceId returns it when the
     * attribute is absent.
     */
    private var iconRes: Int = DEFAULT_RESOURCE_ID
    private var valueColor: Int = 0

    init {
        inflate(context, R.layout.item_setting_view, this)
        context.obtainStyledAttributes(attributeSet, R.styleable.SettingItemStyle).apply {
            title = getString(R.styleable.SettingItemStyle_app_item_title)
            iconRes = getResourceId(R.styleable.SettingItemStyle_app_item_src, DEFAULT_RESOURCE_ID)
            // If app_item_value_color is not set, the font_f1 colour resource is used instead, so
            // the value text always gets a colour.
            valueColor = getColor(
                R.styleable.SettingItemStyle_app_item_value_color,
                ColorUtils.getColor(R.color.font_f1)
            )
        }

        // Title and icon are only applied when supplied, so otherwise the layout's own defaults
        // stay visible.
        title?.let {
            findViewById<TextView>(R.id.tvTitle).text = it
        }
        if (iconRes != DEFAULT_RESOURCE_ID) {
            findViewById<ImageView>(R.id.ivIcon).setImageResource(iconRes)
        }

        findViewById<TextView>(R.id.tvValue).setTextColor(valueColor)
    }

    companion object {
        const val DEFAULT_RESOURCE_ID = 0
    }
}
