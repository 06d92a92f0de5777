/*
 * Shows the user's AI chat sessions as a paged list, with a search entry and a long-press menu to
 * delete, rename or pin a session; tapping a row reopens that chat. The first page is loaded 300
 * ms after the view is prepared. Further pages come through the base list's load-more callback
 * `onStartLoad`, which fetches the page after `nextCursor`. Each response appends to
 * `historyItems`, and the whole accumulated list is handed to the adapter. A later resume, or a
 * successful pin change, clears the list and cursor and reloads from the first page.
 */
package com.calnovio.mainapp.aichat.presentation.history

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import cn.belnoro.android.AppContextHolder
import com.android.base.app.fragment.BaseListFragment
import com.android.base.app.fragment.animator.ModernFragmentAnimator
import com.android.base.app.fragment.tools.FragmentConfig
import com.android.base.utils.android.StatusBarUtils
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.app.base.AppContext
import com.app.base.widget.AppNavigationBar
import com.app.base.widget.dialog.ToastUtil
import com.calnovio.mainapp.AppNavigator
import com.calnovio.mainapp.aichat.data.AIChatBundleData
import com.calnovio.mainapp.aichat.data.AIChatHistory
import com.calnovio.mainapp.aichat.presentation.AIChatViewModel
import com.calnovio.mainapp.aichat.presentation.dialog.AIHistoryOperationPop
import com.calnovio.mainapp.home.data.AgentData
import com.calnovio.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class AIChatHistoryFragment : Hilt_AIChatHistoryFragment<Any>() {

    /**
     * Scoped to this fragment, so list, delete, rename and pin requests all go through one
     * instance.
     */
    val viewModel: AIChatViewModel by viewModels()

    @Inject
    lateinit var historyChatAdapter: AIChatHistoryAdapter

    @Inject
    lateinit var mainNavigator: AppNavigator

    /**
     * The first `onResume` comes right after `onViewPrepared` has scheduled the initial load.
     * Skipping it avoids a duplicate request; every later resume reloads from the first page.
     */
    private var skipNextResume = true

    /** 下一页游标，空字符串表示第一页 */
    private var nextCursor: String = ""

    /** 搜索关键词 */
    private var searchKeyword: String = ""
    
    /** 列表数据 */
    private var historyItems = mutableListOf<AIChatHistory>()
    
    // 长按菜单弹窗
    private var actionPopup: AIHistoryOperationPop? = null

  
    /**
     * 配置操作弹窗
     */
    private fun setActionPop(position: Int, item: AIChatHistory) {
        // The popup is created once and reused. Its listener is replaced on every long press so
        // the callbacks capture that press's position and item.
        if (actionPopup == null) {
            actionPopup = AIHistoryOperationPop(requireContext())
        }
        actionPopup?.apply {
            // The pin label follows the pressed item's current `is_stick` state.
            updateTopText(item.is_stick)
            itemListener = object : AIHistoryOperationPop.HistoryItemListener {
                override fun onDelete() {
                    // 删除 - 弹出确认对话框
                    AppContextHolder.showConfirmDeleteDialog(requireActivity()) {
                        // Deletion is sent only after the user confirms.
                        onConfirm = {
                            val adapter = historyChatAdapter
                            showLoading()
                            viewModel.chatDel(item.session_id) { response ->
                                dismissLoading()
                                if(response.succeed){
                                    // The row is removed by the position captured at long-press
                                    // time. The item is also dropped from `historyItems`, so the
                                    // next page's `setData` does not bring it back.
                                    adapter.removeItem(position)
                                    historyItems.remove(item)
                                    adapter.notifyDataSetChanged()
                                    if (adapter.isEmpty()){
                                        // When the last row is gone, the empty-state container is
                                        // shown.
                                        requireView().findViewById<LinearLayout>(R.id.containerHistoryEmpty).setVisible()
                                    }
                                }else{
                                    ToastUtil.show("删除失败")
                                }
                            }
                        }
                    }
                }

                override fun onModify() {
                    // 修改名称 - 弹出输入框
                    AppContextHolder.showInputDialog(requireActivity()) {
                        // The input dialog is prefilled with the current title.
                        text = item.title
                        onConfirm = { newTitle ->
                            showLoading()
                            viewModel.modifyChatName(
                                item.session_id,
                                newTitle
                            ) { response ->
                                dismissLoading()
                                if(response.succeed){
                                    // The title is changed locally only after the server accepts
                                    // the rename, and only that row is refreshed.
                                    item.title = newTitle
                                    historyChatAdapter.updateItem(item)
                                }else{                                    
                                    ToastUtil.show("修改失败")
                                }
                            }
                        }
                    }
                }

                override fun onTop() {
                    // 置顶/取消置顶
                    showLoading()
                    // Requests the opposite of the current pin state. On success the whole list is
                    // reloaded from the first page, so it shows the server's ordering.
                    viewModel.chatStick(item.session_id, !item.is_stick) { response ->
                        dismissLoading()
                        if (response.succeed) {
                            onLoadData(reset = true)
                        } else {
                            // The message uses the old state: if `is_stick` was true, it was the
                            // unpin that failed.
                            ToastUtil.show(if (item.is_stick) "取消置顶失败" else "置顶失败")
                        }
                    }
                }
            }
        }
    }


    /**
     * 加载数据
     * @param refresh 是否显示加载中
     * @param reset 是否清空列表并从第一页加载
     */
    private fun onLoadData(refresh: Boolean = false, reset: Boolean = false) {

        // Only the initial load passes `refresh = true` to show the loading dialog, but every
        // response calls `dismissLoading`.
        if (refresh) {
            showLoading()
        }
        // A reset drops accumulated rows and the cursor, so this request fetches the first page
        // again.
        if (reset) {
            historyItems.clear()
            nextCursor = ""
        }
        viewModel.loadHistoryChat(
            searchKeyword,
            nextCursor
        ) { data ->
            dismissLoading()
            // The cursor is stored before the branching, so the next load-more continues after
            // this page.
            nextCursor = data.next_cursor
            if(data.has_next){
                requireView().findViewById<LinearLayout>(R.id.containerHistoryEmpty).setGone()
                requireView().findViewById<LinearLayout>(R.id.containerSearch).setVisible()
                // 处理分页数据，追加到列表
                historyItems.addAll(data.items)
                historyChatAdapter.setData(historyItems)
            }else{
                // The empty state appears only when nothing is accumulated and this page is empty.
                // For example, 20 rows already loaded plus an empty last page keeps the list and
                // the search entry visible.
                if(historyItems.isEmpty() && (data.items.isNullOrEmpty())){
                    requireView().findViewById<LinearLayout>(R.id.containerHistoryEmpty).setVisible()
                    requireView().findViewById<LinearLayout>(R.id.containerSearch).setGone()
                }else{
                    requireView().findViewById<LinearLayout>(R.id.containerHistoryEmpty).setGone()
                    requireView().findViewById<LinearLayout>(R.id.containerSearch).setVisible()
                    // 处理分页数据，追加到列表
                    historyItems.addAll(data.items)
                    // Both branches pass the full accumulated list, not just this page.
                    historyChatAdapter.setData(historyItems)
                }

            }

            // The end-of-list tip appears only once the server reports no further page.
            if (!data.has_next) {
                showNoMoreTip("哎呀，到底了~", false)
            }
            // Load-more is rebound after each response, and its condition reflects this response's
            // `has_next`. It is then enabled or disabled to match, and the loading state is ended.
            bindLoadMore(requireView().findViewById(R.id.rvHistoryList), loadMoreController()) { data.has_next }
            loadMoreController().setLoadMoreEnable(data.has_next)
            finishLoading()
        }
    }

    override fun getLayoutId(): Any {
        return R.layout.fragment_ai_chat_history
    }

    /**
     * 设置 RecyclerView 及分页加载
     */
    private fun setupRecyclerView() {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rvHistoryList)
        
        setRefreshEnable(false)


        // Change animations are off, so `notifyDataSetChanged` and `updateItem` redraw rows
        // without a cross-fade.
        recyclerView.setHasFixedSize(true)
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // 绑定适配器
        setDataManager(historyChatAdapter)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // 设置 BaseListFragment 生成的适配器
        recyclerView.adapter = wrapAdapter(historyChatAdapter)
        // 设置长按和点击事件
        historyChatAdapter.setOnItemActionListener(object : AIChatHistoryAdapter.ItemActionListener {
            override fun onItemLongClick(position: Int, item: AIChatHistory, view: View) {
                // The popup is configured for this row before it is shown at the pressed view.
                setActionPop(position, item)
                actionPopup?.showAtAnchor(view)
            }

            override fun onItemClick(item: AIChatHistory) {
                // Passes the session id, model and temperature so the chat screen continues this
                // existing session.
                mainNavigator.openAiChat(
                    AIChatBundleData(
                        -1,
                        item.title,
                        fromSessionId = item.session_id,
                        fromModelName = item.model_name,
                        fromModelID = item.model_id,
                        fromTemperature = item.temperature
                    )
                )
            }
        })

        // 启用刷新和加载更多
        loadMoreController().setRefreshEnable(true)
        loadMoreController().setLoadMoreEnable(true)
    }


    
    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        // Applies to the host activity's window, so the keyboard pans the content instead of
        // resizing it.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        super.onViewPrepared(view, savedInstanceState)

        // 设置导航栏
        val navigationBar = view.findViewById<AppNavigationBar>(R.id.NbChatHistory)
        navigationBar.setBarBackgroundColor(Color.TRANSPARENT)
        navigationBar.setTitle("")
        navigationBar.setLeftVisible(true)

        navigationBar.setLeftClickListener(HistoryClickListener(this))

        val containerSearch = requireView().findViewById<LinearLayout>(R.id.containerSearch)
        containerSearch.onDebouncedClick {
            // The search entry opens the agent screen only when the list has rows; otherwise it
            // shows a toast.
            if (historyChatAdapter.isEmpty()) {
                ToastUtil.show("没有相关会话")
            } else {
                mainNavigator.openAgent(AgentData(2))
            }
        }



        // 设置 RecyclerView
        setupRecyclerView()



        // 延迟 300ms 后加载数据
        lifecycleScope.launch {
            // Runs in the fragment's `lifecycleScope`, so the delayed first load is cancelled if
            // the fragment is destroyed first.
            delay(300)
            onLoadData(refresh = true)
        }
    }

    override fun onStartLoad() {
        // With no network, loading is ended and load-more stays enabled, so another scroll can
        // retry.
        if (!AppContext.getInstance().checkNetwork(true)) {
            finishLoading()
            loadMoreController().setLoadMoreEnable(true)
            return
        }

        // Load-more appends: there is no reset, so the stored cursor selects the next page.
        onLoadData()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar takes the main background color as soon as the fragment is created.
        StatusBarUtils.setBarColor(
            requireActivity(),
            ContextCompat.getColor(requireActivity(), R.color.bg_main)
        )
    }

    override fun onResume() {
        // The default fragment animator is set before `super.onResume`.
        FragmentConfig.setDefaultFragmentAnimator(ModernFragmentAnimator())
        super.onResume()
        if (skipNextResume) {
            skipNextResume = false
            return
        }

        // Later resumes, such as returning from a chat, reload from the first page so titles,
        // order and deletions match the server.
        onLoadData(reset = true)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
