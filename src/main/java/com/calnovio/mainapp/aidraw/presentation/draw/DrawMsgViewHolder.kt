/*
 * Holds one draw-message row and its text selection: bindSelectText attaches a SelectTextHelper
 * with a copy action, showTipPop opens a popup with its own copy item, and showSelectTextDialog
 * opens a full selection dialog on a quick double click. The helper and popup are kept in nullable
 * fields that copyText and the dismiss methods use later.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import cn.belnoro.android.l
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.utils.android.ClipboardUtils
import com.app.base.widget.dialog.ToastUtil
import com.calnovio.mainapp.aidraw.data.DrawMessage
import com.calnovio.mainapp.main.R
import com.syy.selecttext.base.SelectTextHelper
import com.syy.selecttext.ui.SelectTextDialog
import com.syy.selecttext.ui.SelectTextTipPop

class DrawMsgViewHolder(itemView: View, owner: LifecycleOwner?) : KtViewHolder(itemView) {
    internal var copiedText: String = ""
    /**
     * Time of the last unpaired click; set back to 0 once the dialog opens.
     */
    private var lastClickTime: Long = 0
    private var selectTextHelper: SelectTextHelper? = null
    private var selectTextTipPop: SelectTextTipPop? = null

    internal fun showSelectTextDialog(content: String) {
        try {
            // a second click within 500 ms opens the full-text selection dialog
            if (System.currentTimeMillis() - lastClickTime < 500) {
                // Clicks at t and t+300 ms open the dialog; resetting to 0 means a third click at
                // t+600 starts a new pair.
                lastClickTime = 0
                SelectTextDialog(l.d0(), content).show()
            } else {
                // A gap of 500 ms or more only records this click's time.
                lastClickTime = System.currentTimeMillis()
            }
        } catch (e: Exception) {
            // Failures are passed to Timber.e and never reach the click handler.
            timber.log.Timber.e("error: " + e)
        }
    }

    internal fun copyText(content: String) {
        ClipboardUtils.copyText(content)
        // This step is skipped while bindSelectText has not yet run; the copy and the toast still
        // happen.
        selectTextHelper?.reset()
        ToastUtil.show("复制成功")
    }

    internal fun dismissSelectTextTipPop() {
        // Has no effect until showTipPop has created a popup.
        selectTextTipPop?.dismiss()
    }

    internal fun dismissSelectTextHelper() {
        selectTextHelper?.dismissOperateWindow()
    }

    companion object {

        /**
         * Each call builds a new helper and overwrites the field, so later copyText and dismiss
         * calls act only on the latest binding.
         */
        fun DrawMsgViewHolder.bindSelectText(
            textView: TextView,
            containerItemView: View,
            itemMsg: DrawMessage,
            clickListener: AIDrawAdapter.DrawItemClickListener? = null
        ) {

            //文本选取
            selectTextHelper = SelectTextHelper.Builder(textView)
                .setSelectedColor(l.Z(l.d0(), R.color.chat_selected_text))
                .setScrollShow(true)  //滑动时是否显示操作窗口
                .setSelectedAllNoPop(true) //全选时是否显示操作窗口
                .addItem(R.drawable.icon_pop_copy, R.string.copy, SeparateItemClickListener(this)) //添加自定义的操作项及其点击事件
                .build()

            //监听选择与非选择状态
            selectTextHelper?.setSelectListener(
                DrawMsgSelectListener(
                    this, textView, containerItemView, itemMsg,
                    null
                )
            )
        }

        /**
         * Each call replaces the stored popup, so dismissSelectTextTipPop reaches only the newest
         * one.
         */
        internal fun DrawMsgViewHolder.showTipPop(
            tv: View,
            message: DrawMessage,
            clickListener: AIDrawAdapter.DrawItemClickListener
        ) {
            selectTextTipPop = SelectTextTipPop(l.d0(), tv, true)
            //添加自定义item
            selectTextTipPop?.addItem(
                R.drawable.icon_pop_copy,
                R.string.copy,
                MessageItemClickListener(this, clickListener, message)  //添加自定义的Item点击事件
            )
            selectTextTipPop?.show()
        }

    }
}
