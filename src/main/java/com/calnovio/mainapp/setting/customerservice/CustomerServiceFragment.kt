/*
 * Runs a customer-service chat screen, where the view model loads message pages and sends text,
 * and this fragment puts the results into the list adapter. A first mode-0 load fills the list,
 * sets up the input views and starts a poll. The poll reloads itself in mode 1 every five seconds
 * and adds new messages at the bottom. Later mode-0 loads that have a cursor insert older pages at
 * the top. The loading flag keeps loads from overlapping, and a sent message shows at once and is
 * marked when the view model's callback returns.
 */
package com.calnovio.mainapp.setting.customerservice

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.belnoro.android.l
import com.android.base.app.fragment.BaseListFragment
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setVisible
import com.app.base.AppContext
import com.app.base.livedata.base.LiveBusHolder
import com.app.base.widget.AppNavigationBar
import com.app.base.widget.dialog.ToastUtil
import com.blankj.utilcode.util.KeyboardUtils
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.setting.customerservice.data.CSMessage
import com.calnovio.mainapp.setting.customerservice.data.CSMessageData
import dagger.hilt.android.AndroidEntryPoint
import logging.util.Logger
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CustomerServiceFragment : Hilt_CustomerServiceFragment<Any>() {

    private val viewModel: CustomerServiceViewModel by viewModels()

    /**
     * Cursor for the next older page. It stays empty until a response brings a non-empty
     * next_cursor, and while it is empty a mode-0 load counts as the first page.
     */
    private var nextCursor: String = ""
    /**
     * Set from the start of loadData until its callback ends. Both onStartLoad and loadData return
     * early while it is set.
     */
    private var loading = false
    /**
     * Creation time of the newest message seen, passed to loadMsg. It is 0 until a first-page or
     * polling result has items.
     */
    private var lastMsgTime = 0L
    private var loadMode = 0 // 0 初始化加载 1每五秒轮询


    @Inject
    lateinit var chatAdapter: CustomerServiceAdapter

    override fun provideLayout(): Any = R.layout.fragment_customer_service

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        val navigationBar = requireView().findViewById<AppNavigationBar>(R.id.NBCustomerService)
        navigationBar.apply {
            setBarBackgroundColor(0)
            setLeftVisible(true)
            setLeftClickListener {
                getSafeActivity()?.finish()
            }
        }

        initChatList()
        KeyboardUtils.registerSoftInputChangedListener(requireActivity()
        ) { height: Int ->
            if (height > 0) {//键盘弹出 翻到底部
                scrollToBottom()
            }
        }
        autoRefresh()
    }


    /**
     * Scrolls so the last adapter position sits at the top of the viewport with no offset. Any
     * exception, such as a missing view or a different layout manager, is only logged.
     */
    internal fun scrollToBottom() {
        try {
            (requireView().findViewById<RecyclerView>(R.id.rvChat)?.layoutManager as LinearLayoutManager)
                .scrollToPositionWithOffset(chatAdapter.dataSize - 1, 0)
        } catch (e: Exception) {
            Logger.debug("error: $e")
        }
    }

    /**
     * Waits 200 ms, then starts a mode-0 load unless one is running. With an empty cursor this is
     * the first page; otherwise it fetches an older page.
     */
    override fun onStartLoad() {
        lifecycleScope.launch {
            delay(200)
            if (loading) return@launch
            loadMode = 0
            loadData()
        }
    }

    /**
     * Called when a first-page result arrives, so the send button is only wired up after history
     * has loaded.
     */
    private fun setupViews() {
        requireView().findViewById<ImageView>(R.id.ivSendMsg).onDebouncedClick {
            if(!AppContext.AppAccessor.getAppContext().checkNetwork(true)){
                return@onDebouncedClick
            }
            try {
                val msg = requireView().findViewById<EditText>(R.id.etInputMsg).text.toString()
                if (msg.isNotEmpty()) {
                    // The field is cleared before sending, so a second tap reads an empty string
                    // and sends nothing.
                    requireView().findViewById<EditText>(R.id.etInputMsg).setText("")
                    sendMsg(msg)
                }
            } catch (e: Exception) {
                Logger.debug("error: $e")
            }

        }
        // Pads and shows the list 100 ms later, after the first page is already in the adapter.
        lifecycleScope.launch {
            delay(100)
            val padding = l.Q(10)
            requireView().findViewById<RecyclerView>(R.id.rvChat).setPadding(padding, padding, padding, padding)
            requireView().findViewById<RecyclerView>(R.id.rvChat).setVisible()
        }

        requireView().findViewById<RecyclerView>(R.id.rvChat).addOnScrollListener( object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView : RecyclerView,  newState : Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Any state other than idle (ZERO) hides the keyboard. The dismiss event below is
                // posted on every state change, idle included.
                if (newState != ZERO) {
                    val activity = getSafeActivity()
                    if (activity != null && KeyboardUtils.isSoftInputVisible(activity)) {
                        KeyboardUtils.hideSoftInput(activity)
                    }
                }
                LiveBusHolder.EventChannelBus.channel("receiver_select_pop_dismiss").postValue(true)
            }
        })
        scrollToBottom()
    }

    private fun sendMsg(msg : String){
        if (msg.isEmpty()) {
            ToastUtil.showToast("信息不能为空")
            return
        }
        val activity = getSafeActivity()
        if (activity != null && KeyboardUtils.isSoftInputVisible(activity)) {
            KeyboardUtils.hideSoftInput(activity)
        }
        // The message is added to the list at once and scrolled to after 100 ms, before the view
        // model sends it.
        val csMessage = viewModel.createMessage(msg, 1)
        chatAdapter.addItem(csMessage)
        lifecycleScope.launch {
            delay(100)
            scrollToBottom()
        }

        viewModel.sendMsg(msg){
            Logger.debug("this==sendMsg ==$it")
            val succeed = it.succeed
            val adapter = chatAdapter
            try {
                // Walks the list from the end, so the newest message with the same text gets the
                // state. With 5 items, reversed index 0 gives pos 5 - 0 - 1 = 4. return@sendMsg
                // ends the callback after the first match.
                adapter.dataList.reversed().forEachIndexed { index, any ->
                    if(any is CSMessage && any.txt == msg){
                        val pos = adapter.dataSize -index - 1
                        val message = chatAdapter.getItem(pos) as CSMessage
                        message.sendState = if(succeed) 1 else 2
                        adapter.replaceItem(pos,message)
                        return@sendMsg
                    }
                }
            } catch (e: Exception) {
                Logger.debug("error: $e")
            }

        }
    }

    /**
     * Only a mode-0 load made before any cursor was stored counts.
     */
    private fun isFirstPage() : Boolean {
        return loadMode == 0 && nextCursor.isEmpty()
    }

    private fun initChatList() {
        val csRecyclerView = requireView().findViewById<RecyclerView>(R.id.rvChat)
        setDataManager(chatAdapter)
        csRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        csRecyclerView.adapter = wrapAdapter(chatAdapter, false)

        chatAdapter.setOnMessageClickListener(object : CustomerServiceAdapter.OnMessageClickListener {
            override fun onMessageClick() {
                val activity = getSafeActivity()
                if (activity != null && KeyboardUtils.isSoftInputVisible(activity)) {
                    KeyboardUtils.hideSoftInput(activity)
                }
            }
        })
        loadMoreController().setRefreshEnable(true)
        loadMoreController().setLoadMoreEnable(false)
    }

    private fun loadData() {
        if (loading) return
        loading = true
        val time = lastMsgTime
        viewModel.loadMsg(loadMode, time, nextCursor) {
            handleData(it)
            // These checks run before nextCursor is updated below, so the current response is
            // still judged by the old cursor.
            if (isFirstPage()) setupViews()
            if (isFirstPage() || isPollingMode()) {
                val size = it.items.size
                if (size > 0) {
                    // Item 0 is read as the newest message. handleData reverses the items, so this
                    // entry ends up last in the list.
                    val pos = 0
                    val item = it.items[pos]
                    lastMsgTime = item.ct
                }
                /*轮询加载 每隔5秒一次*/
                lifecycleScope.launch {
                    delay(5000)
                    // If a load is running during a refresh, the poll waits another 5 s. loadData
                    // still returns early while loading is set.
                    if (loading && isRefreshing()) {
                        delay(5000)
                    }
                    loadMode = 1
                    loadData()
                }
            }
            // An empty next_cursor keeps the previous cursor rather than clearing it.
            if (it.next_cursor.isNotEmpty()) nextCursor = it.next_cursor
            finishLoading()
            refreshCompleted()
            loading = false

        }
    }

    private fun isPollingMode() = loadMode == 1

    companion object {
        const val ZERO = 0
    }

    /*处理数据更新*/
    private fun handleData(data : CSMessageData) {
        // Reverses the response into display order and keeps only type-1 messages. For each
        // message, the first emoji key that containsEmoji matches is replaced everywhere in the
        // text, and a missing mapping becomes a space. Later keys are not tried.
        val messages = ArrayList<CSMessage>()
        for (message in data.items.reversed()) {
            if (message.type == 1) {
                val emojiTransMap = viewModel.emojiTransMap
                for (key in emojiTransMap.keys) {
                    if (viewModel.containsEmoji(message, key)) {
                        message.txt =   message.txt.replace(key, emojiTransMap[key] ?: " ")
                        break
                    }

                }
                messages.add(message)
            }
        }

        if (isFirstPage()) {
            chatAdapter.replaceAll(messages)
        } else {
            // A mode-0 load with a stored cursor is an older page, so it goes on top. Polling
            // results are added at the bottom and scrolled to when not empty.
            if (loadMode == 0 && nextCursor.isNotEmpty()) {/*往上翻页*/
                chatAdapter.insertItems(0, messages)
            } else {/*轮询加载 数据插到底部*/
                chatAdapter.addItems(messages)
                if (messages.isNotEmpty()) {
                    lifecycleScope.launch {
                        delay(100)
                        scrollToBottom()
                    }
                }
            }
        }
    }
}
