/*
 * Builds the header "more" popup from pop_ai_chat_more, sized to wrap its content, and wires each
 * of its five items (rename, delete, share, creativeness, community guide) to one call on
 * MoreItemListener followed by dismiss(). The listener is optional, so a click with no listener
 * set only closes the popup. The community-guide label is taken from the stored "common_config"
 * entry when one exists. showAtAnchor pins the popup to the top edge at a fixed offset from the
 * right of the screen.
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
import com.app.base.AppContext
import com.blankj.utilcode.util.ScreenUtils
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.main.R

/**
 * 头部更多按钮操作弹窗（修改名称、删除、分享、创造性、社区导览）
 */
class AIChatMorePop(private val contex: Context) : PopupWindow() {

    /**
     * Set through setOnItemClickListener; it is read at click time, so it can be attached after
     * construction but before the user taps.
     */
    internal var itemListener: MoreItemListener? = null

    init {
        val view = LayoutInflater.from(contex).inflate(R.layout.pop_ai_chat_more, null)
        //点击弹窗外部区域可响应
        isOutsideTouchable = true
        //设置宽高为包裹内容
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        // 将加载好的布局设置为主视图
        contentView = view

        // 测量布局以获得宽度和高度
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

        //点击事件
        contentView.findViewById<TextView>(R.id.tvModifyName)?.onDebouncedClick {
            itemListener?.onModifyName()
            // The listener runs first and the popup closes afterwards, so any work done by the
            // callback starts while the popup is still on screen.
            dismiss()
        }

        contentView.findViewById<TextView>(R.id.tvDel)?.onDebouncedClick {
            itemListener?.onDelete()
            dismiss()
        }

        contentView.findViewById<TextView>(R.id.tvShare)?.onDebouncedClick {
            itemListener?.onShare()
            dismiss()
        }
        contentView.findViewById<TextView>(R.id.tvCreativeness)?.onDebouncedClick {
            itemListener?.onCreativeness()
            dismiss()
        }
        // Kept in a local because its text is replaced below from the stored config.
        val communityGuide = contentView.findViewById<TextView>(R.id.tvCommunityGuide)
        communityGuide?.onDebouncedClick {
            itemListener?.onCommunityGuide()
            dismiss()
        }
        // The entry is read once, here in init; if nothing is stored under "common_config" the
        // label from the layout stays unchanged.
        AppContext.storageManager.stableStorage().getEntity<ConfigData>("common_config", ConfigDataTypeToken().type)?.let {
            val chatMenuLabel = it.communityGuide.chatMenuLabel
            communityGuide?.text = chatMenuLabel
        }
    }

    fun setOnItemClickListener(onItemClick: MoreItemListener) {
        itemListener = onItemClick
    }

    /**
     * With NO_GRAVITY the offsets are absolute screen coordinates: x is the screen width minus
     * l.Q(146) and y is 0, so the anchor's own position is not used.
     */
    fun showAtAnchor(v: View) {
        // 显示弹窗
        showAtLocation(v, Gravity.NO_GRAVITY, ScreenUtils.getScreenWidth() - l.Q(146), 0)
    }

    interface MoreItemListener {
        fun onModifyName()

        fun onDelete()

        fun onShare()

        fun onCreativeness()

        fun onCommunityGuide()
    }
}
