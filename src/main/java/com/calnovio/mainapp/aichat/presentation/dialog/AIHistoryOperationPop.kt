/*
 * Builds the session-record popup from pop_ai_chat_history with modify, delete and pin items, each
 * calling HistoryItemListener and then dismissing. The layout is measured once at construction,
 * and that width is used later to centre the popup horizontally above the anchor. updateTopText
 * switches the pin item between "置顶" and "取消置顶" and should be called before showing.
 */
package com.calnovio.mainapp.aichat.presentation.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import cn.belnoro.android.l
import com.android.base.utils.android.views.onDebouncedClick
import com.blankj.utilcode.util.ScreenUtils
import com.calnovio.mainapp.main.R

/**
 * 会话记录操作弹窗（修改、删除、置顶）
 */
class AIHistoryOperationPop(private val contex: Context) : PopupWindow() {

    internal var itemListener: HistoryItemListener? = null

    private var popupWidth: Int = 0

    init {
        val view = LayoutInflater.from(contex).inflate(R.layout.pop_ai_chat_history, null)
        //点击弹窗外部区域可响应
        isOutsideTouchable = true
        //设置宽高为包裹内容
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        // 将加载好的布局设置为主视图
        contentView = view

        // 测量布局以获得宽度和高度
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // Captured once; later text changes from updateTopText do not update it, so centring uses
        // the width measured with the layout's original text.
        popupWidth = view.measuredWidth

        //点击事件
        contentView.findViewById<TextView>(R.id.tvModify)?.onDebouncedClick {
            itemListener?.onModify()
            dismiss()
        }

        contentView.findViewById<TextView>(R.id.tvDel)?.onDebouncedClick {
            itemListener?.onDelete()
            dismiss()
        }

        contentView.findViewById<TextView>(R.id.tvTop)?.onDebouncedClick {
            itemListener?.onTop()
            dismiss()
        }
    }

    /**
     * 更新置顶文案（置顶/取消置顶）
     */
    fun updateTopText(isTop: Boolean) {
        // Looks the view up again on each call; if tvTop is missing nothing happens.
        contentView.findViewById<TextView>(R.id.tvTop)?.text = if(isTop) {
            "取消置顶"
        } else {
            "置顶"
        }
    }

    fun setOnItemClickListener(onItemClick: HistoryItemListener) {
        itemListener = onItemClick
    }

    /**
     * Example: on a 1080px-wide screen with popupWidth 300, x = 540 - 150 = 390.
     */
    fun showAtAnchor(v: View) {
        // 1. 获取 anchor 的位置
        val location = IntArray(2)
        // location[1] is the anchor's top edge on screen, and the popup's y is computed from it.
        v.getLocationOnScreen(location)

        // 2. 目标 X 坐标：弹窗在屏幕中水平居中
        val x = ScreenUtils.getScreenWidth()/2 - popupWidth/2

        // 3. 目标 Y 坐标：anchor 顶部再往上移动 76dp + 15dp
        val y = location[1] - l.Q(76) - l.Q(15)

        // 4. 显示弹窗
        showAtLocation(v, Gravity.NO_GRAVITY, x, y)
    }

    interface HistoryItemListener {
        fun onModify()

        fun onDelete()

        fun onTop()
    }
}
