/*
 * Shows a wrap-content popup with two text options, strong and soft. Tapping either option reports
 * the choice through the optional ChangeCallback and then dismisses the popup. The handlers read
 * the callback only at tap time, so it can be set after construction.
 */
package com.calnovio.mainapp.aidraw.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.android.base.utils.android.views.onDebouncedClick
import com.calnovio.mainapp.main.R

/**
 * AI变体popup
 */
class AIDrawChangePopup(context: Context) : PopupWindow() {

    internal var callback: ChangeCallback? = null

    init {
        val contentView: View =
            LayoutInflater.from(context).inflate(R.layout.pop_ai_draw_change, null)
        isOutsideTouchable = true
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setContentView(contentView)
        // Measuring with unspecified specs gives the content view its natural size before the
        // popup is ever shown.
        contentView.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )

        contentView.findViewById<TextView>(R.id.tvChangeStrong)?.onDebouncedClick {
            callback?.onStrongSelected()
            this.dismiss()
        }
        contentView.findViewById<TextView>(R.id.tvChangeSoft)?.onDebouncedClick {
            callback?.onSoftSelected()
            this.dismiss()
        }
    }

    fun setCallback(onItemClick: ChangeCallback) {
        this.callback = onItemClick
    }

    interface ChangeCallback {
        fun onStrongSelected()
        fun onSoftSelected()
    }

}
