/*
 * Binds one chat bubble's text view to a text-selection helper and a floating action menu.
 * bindMessage picks the text view and container by sender and think mode. Loading and select-state
 * items get only a long-click listener; other items get a SelectTextHelper whose callbacks drive
 * the tip popup, the selected-text field and a double-tap dialog. The popup items call back into
 * this holder through copySelectedText, getSelectedText and resetSelectHelper, and a bus event
 * clears the popup and selection of each holder created with an owner.
 */
package com.calnovio.mainapp.aichat.presentation

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import cn.belnoro.android.l
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.utils.android.ClipboardUtils
import com.app.base.AppContext
import com.app.base.livedata.base.LiveBusHolder
import com.app.base.widget.dialog.ToastUtil
import com.calnovio.mainapp.aichat.data.Message
import com.calnovio.mainapp.main.R
import com.syy.selecttext.base.OnSelectListener
import com.syy.selecttext.base.SelectTextHelper
import com.calnovio.mainapp.aichat.presentation.dialog.AIChatSelectTextDialog
import com.syy.selecttext.ui.SelectTextTipPop
import logging.util.Logger

class UserMsgViewHolder(itemView: View, owner: LifecycleOwner?) : KtViewHolder(itemView) {
    private var container: View? = null
    private var messageView: TextView? = null
    private var selectHelper: SelectTextHelper? = null
    /**
     * Replaced each time showSelectMenu runs; dismissed on scroll, on the helper's dismiss
     * callback and on the bus event.
     */
    private var tipPop: SelectTextTipPop? = null
    private var selectedText: String = ""
    private var lastTapTime = 0L
    private var viewCache: HashMap<Int, View>? = null

    init {
        owner?.run {
            // With a null owner nothing is registered; otherwise the channel is bound to the owner
            // before being observed with it.
            LiveBusHolder.EventChannelBus.bindLifecycle("receiver_select_pop_dismiss", owner)
            LiveBusHolder.EventChannelBus.channel("receiver_select_pop_dismiss").observe(this,
                Observer<Boolean> {
                    dismissTipPop()
                    dismissSelectHelper()
                    resetSelectHelper()
                })
        }
    }

    fun bindMessage(isSender: Boolean, itemMsg: Message, listener: AIChatAdapter.ChatItemListener? = null, position: Int, isThink: Boolean = false) {
        messageView = findCachedViewById(if (isThink) R.id.tvReceiveTextThinkMsg else if (isSender) R.id.tvSendTextMsg else R.id.tvReceiveTextMsg) as TextView?

        if (!isSender && itemMsg.msg_id.isNotEmpty() && itemMsg.msg_id.startsWith("local_") && itemMsg.isLoadingMsg) {
            // Assistant messages whose id starts with "local_" and that are still loading only get
            // a long-click toast; returning early leaves container and selectHelper as an earlier
            // bind set them.
            messageView?.setOnLongClickListener(LongClickAction.busyInstance)
            return
        }
        if (itemMsg.isSelectState) {
            messageView?.setOnLongClickListener(LongClickAction.noopInstance)
            return
        }

        container = findCachedViewById(if (isSender) R.id.containerSendMsg else R.id.containerReceiveMsg) as LinearLayout?

        selectHelper = SelectTextHelper.Builder(messageView)
            .setScrollShow(true)
            .setSelectedAllNoPop(true)
            .addItem(R.drawable.icon_chat_copy, R.string.copy, object :
                SelectTextHelper.Builder.onSeparateItemClickListener {
                override fun onClick() {
                    copySelectedText(getSelectedText())
                }
            })
            .build()
        selectHelper?.setSelectListener(object : OnSelectListener {
            override fun onClick(v: View) {
                // A click on the text passes the whole trimmed text, not the current selection, to
                // the double-tap check.
                val text = messageView?.text.toString()
                val text1 = text.trim()
                showSelectDialog(text1)
            }

            override fun onDismissCustomPop() {
                dismissTipPop()
            }

            override fun onReset() {
                dismissSelectHelper()
            }

            override fun onScrolling() {
                dismissTipPop()
            }

            override fun onSelectAllShowCustomPop() {
                // The container is the popup's anchor, so no menu is shown when that view was not
                // found.
                container?.let {
                    showSelectMenu(it, itemMsg, listener, position, isThink)
                }
            }

            override fun onTextSelected(content: CharSequence) {
                setSelectedText(content.toString())
            }
        })
    }


    private fun showSelectMenu(
        container: View,
        data: Message,
        listener: AIChatAdapter.ChatItemListener?,
        position: Int,
        isThink: Boolean
    ) {
        // A new popup is made on each call; copy and select-text items are always added, and the
        // rest depends on who sent the message.
        tipPop = SelectTextTipPop(l.d0(), container, true)
        tipPop?.apply {
            addItem(R.drawable.icon_chat_copy, R.string.copy, CopyMenuClickListener(
                this@UserMsgViewHolder,
                listener,
                data,
                isThink
            ))
            addItem(R.drawable.icon_chat_select_text, R.string.select_text, ShowSelectTextListener(
                this@UserMsgViewHolder,
                listener,
                data,
                isThink
            ))
            // && binds tighter than ||, so this is true when fuid is non-empty and equals the
            // current user id, or when fuid is "is_send_msg"; own messages get the edit item only
            // if they carry no urls.
            if (data.fuid.isNotEmpty() && data.fuid == AppContext.getAppDataSource().user().user_id || data.fuid == ("is_send_msg")) {
                if (data.urls.isNullOrEmpty()) addItem(
                    R.drawable.icon_chat_edit,
                    R.string.edit,
                    MessageItemClickListener(listener, data, position)
                )
            } else {
                // For other messages, the regenerate, play and switch-model items are added only
                // outside think mode, with a non-empty model and the "show_account_login" flag
                // false.
                val login = AppContext.getStorageManager().stableStorage().getBoolean(
                    "show_account_login", false)
                //非think模式
                if (!isThink && !data.model.isNullOrEmpty() && !login) {
                    addItem(
                        R.drawable.icon_chat_re_create,
                        R.string.re_create,
                        UserMsgFirstActionListener(this@UserMsgViewHolder, listener, data, position)
                    )
                    addItem(
                        R.drawable.icon_chat_play,
                        R.string.play,
                        UserMsgSecondActionListener(this@UserMsgViewHolder, listener, data, position)
                    )
                    addItem(
                        R.drawable.icon_chat_switch_model, "模型${data.model}",
                        UserMsgThirdActionListener(this@UserMsgViewHolder, listener, data, position)
                    )
                }
            }

        }
        tipPop?.show()
    }

    private fun showSelectDialog(clipText: String) {
        try {
            // Two calls within 500 ms open the dialog: a call at 1000 ms stores 1000, and one at
            // 1300 ms sees 300 < 500, opens it and resets to 0. The first call always just
            // records, since lastTapTime starts at 0.
            if (System.currentTimeMillis() - lastTapTime < 500) {
                lastTapTime = 0
                AIChatSelectTextDialog(l.d0(), clipText).show()
            } else {
                lastTapTime = System.currentTimeMillis()
            }
        } catch (e: Exception) {
            Logger.log("error: $e")
        }
    }

    /**
     * Shared by the helper's copy item and CopyMenuClickListener; resetting the helper clears the
     * selection after copying.
     */
    internal fun copySelectedText(selectedText: String) {
        ClipboardUtils.copyText(selectedText)
        selectHelper?.reset()
        ToastUtil.show("复制成功")
    }

    private fun setSelectedText(selectText: String) {
        selectedText = selectText
    }

    internal fun getSelectedText(): String = selectedText

    private fun dismissTipPop() {
        tipPop?.dismiss()
    }

    private fun dismissSelectHelper() {
        selectHelper?.dismissOperateWindow()
    }

    internal fun resetSelectHelper() {
        selectHelper?.reset()
    }

    /**
     * Looks the id up in containerView and caches the result; a missing view is not cached, so it
     * is searched for again on the next call.
     */
    fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        var v = viewCache?.get(id)
        if (v == null) {
            containerView?.findViewById<View>(id)?.run {
                v = this
                viewCache?.put(id, this)
            }
        }
        return v
    }

    /**
     * The private constructor limits instances to the two companion objects: flag 0 shows a busy
     * toast and flag 1 does nothing. Both return true, so the long press is consumed.
     */
    private class LongClickAction private constructor(private val flag: Int) :
        View.OnLongClickListener {
        override fun onLongClick(v: View?): Boolean {
            return when (flag) {
                0 -> {
                    ToastUtil.show("有对话正在进行中...")
                    true
                }
                1 -> true
                else -> throw NullPointerException()
            }
        }

        companion object {
            val busyInstance = LongClickAction(0)
            val noopInstance = LongClickAction(1)
        }
    }
}
