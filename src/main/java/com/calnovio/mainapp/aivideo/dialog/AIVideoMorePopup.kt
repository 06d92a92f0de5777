/*
 * Shows a wrap-content popup with delete and share entries; each debounced tap forwards to the
 * ItemClickListener, if one is set, and then dismisses the popup. Callers assign the listener with
 * setOnItemClickListener, and touches outside the popup are enabled.
 */
package com.calnovio.mainapp.aivideo.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.android.base.utils.android.views.onDebouncedClick
import com.calnovio.mainapp.main.R

class AIVideoMorePopup(private val contex: Context) : PopupWindow() {
    internal var itemClickListener: ItemClickListener? = null

    init {
        // Inflated with a null root, so the layout's root size attributes are ignored and the
        // popup size comes from the values set below.
        val view = LayoutInflater.from(contex).inflate(R.layout.pop_ai_video_more, null)

        isOutsideTouchable = true
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        contentView = view
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val width = view.measuredWidth

        // 删除
        contentView.findViewById<TextView>(R.id.tvAIVideoMoreDel)?.onDebouncedClick {
            itemClickListener?.onDeleteClick()
            dismiss()
        }
        // 分享
        contentView.findViewById<TextView>(R.id.tvAIVideoMoreShare)?.onDebouncedClick {
            itemClickListener?.onShareClick()
            dismiss()
        }
    }

    fun setOnItemClickListener(onItemClick: ItemClickListener) {
        itemClickListener = onItemClick
    }

    interface ItemClickListener {
        fun onDeleteClick()
        fun onShareClick()
    }

}
