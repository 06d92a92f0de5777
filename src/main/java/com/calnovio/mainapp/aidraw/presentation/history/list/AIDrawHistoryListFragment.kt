/*
 * Shows a paged list of the user's AI drawing sessions and lets the user open, rename, delete or
 * pin one. Pages come from AIDrawViewModel.loadHistoryDraw through onLoadHistories, which appends
 * each page to the fragment's own histories list and then refills the injected adapter from that
 * whole list. nextCursor carries the paging position from one call to the next. onStartLoad
 * chooses between a fresh load and a load-more, while onResume reloads silently on every resume
 * after the first. Edits made elsewhere arrive on AIDrawLiveBus, and the long-press popup calls
 * the view model, so both paths must update histories and the adapter together.
 */
package com.calnovio.mainapp.aidraw.presentation.history.list

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.SimpleItemAnimator
import cn.belnoro.android.l
import com.android.base.adapter.list.BaseLinearLayoutManager
import com.android.base.app.fragment.BaseListFragment
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.app.base.AppContext
import com.app.base.app.ClickThrottle
import com.app.base.widget.dialog.ToastUtil
import com.calnovio.mainapp.AppNavigator
import com.calnovio.mainapp.aichat.presentation.dialog.AIHistoryOperationPop
import com.calnovio.mainapp.aidraw.f.AIDrawLiveBus
import com.calnovio.mainapp.aidraw.data.AIDrawHistory
import com.calnovio.mainapp.aidraw.data.AIDrawUpdate
import com.calnovio.mainapp.aidraw.presentation.draw.AIDrawViewModel
import com.calnovio.mainapp.home.data.AgentData
import com.calnovio.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_ai_draw_history_list.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class AIDrawHistoryListFragment : Hilt_AIDrawHistoryListFragment<AIDrawHistory>() {
    @Inject
    lateinit var mainNavigator: AppNavigator

    @Inject
    lateinit var historyDrawAdapter: AIDrawHistoryAdapter
    private var actionPopup: AIHistoryOperationPop? = null
    override fun getLayoutId() = R.layout.fragment_ai_draw_history_list

    val viewModel by viewModels<AIDrawViewModel>()

    /**
     * Cursor returned by the last successful page; the empty string asks for the first page.
     */
    private var nextCursor = ""
    /**
     * Holds every loaded item; since the adapter is refilled from it with replaceAll, any removal
     * or title change must reach both this list and the adapter.
     */
    private var histories = mutableListOf<AIDrawHistory>()
    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        // Pan mode is set on the hosting activity's window, so it applies to the whole activity,
        // not only this fragment.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        super.onViewPrepared(view, savedInstanceState)
        historyEmpty.setMessage("没有相关绘画")
        setupRecycler()
        lifecycleScope.launch {
            // The first page is requested 300 ms after the view is prepared, with the loading
            // layout shown.
            delay(300)
            onLoadHistories()
        }
        containerSearch.onDebouncedClick {
            // With no items in the adapter the search entry only shows a toast instead of
            // navigating.
            if (historyDrawAdapter.isEmpty()) {
                ToastUtil.show("没有相关绘画")
            } else {
                mainNavigator.openAgent(AgentData(3))
            }
        }

    }


    override fun subscribeEvents() {
        // Updates are matched by session_id against loaded items: type 1 copies the new title and
        // redraws that row, type 2 removes the item from histories and the adapter, type 3 reloads
        // the list, and any other type is ignored.
        AIDrawLiveBus.mutableLiveData<AIDrawUpdate>("receiver_ai_draw_info_update").observe(this) { update ->
            l.l0(histories.find { it.session_id == update.history.session_id }) { history ->
                when (update.type) {
                    1 -> {
                        history.title = update.history.title
                        historyDrawAdapter.notifyElementChanged(history)
                    }
                    2 -> {
                        histories.remove(history)
                        historyDrawAdapter.removeItem(history)
                    }
                    3 -> onRefresh()
                    else -> Unit
                }
            }
        }
        // Drawing progress messages are not used by this list.
        AIDrawLiveBus.observeProgress().observe(this) { drawMessage ->
        }
    }


    private fun setupRecycler() {
        val recyclerView = rvDrawHistory
        setAutoRefresh(false)
        recyclerView.setHasFixedSize(true)
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        setDataManager(historyDrawAdapter)
        recyclerView.layoutManager = BaseLinearLayoutManager(requireContext())
        // The recycler gets the wrapped adapter, while the data manager and the click listener
        // stay on the raw historyDrawAdapter.
        recyclerView.adapter = wrapAdapter(historyDrawAdapter)
        historyDrawAdapter.setListener(
            object : AIDrawHistoryAdapter.AIDrawHistoryListener {
                override fun onItemClick(data: AIDrawHistory) {
                    // Repeated taps inside the throttle window are dropped, so one tap opens the
                    // drawing screen once.
                    if (ClickThrottle.isThrottled()) return
                    mainNavigator.openAiDraw(data.toAIDrawBundleData())
                }

                override fun onItemLongClick(position: Int, data: AIDrawHistory, view: View) {
                    showActionPop(position, data, view)
                }
            }
        )
        loadMoreController().setRefreshEnable(true)
        loadMoreController().setLoadMoreEnable(true)
    }

    private fun showActionPop(position: Int, data: AIDrawHistory, view: View) {
        // The popup is created once and reused; each long press resets its top text and replaces
        // its listener, so the actions act on the item just pressed.
        if (actionPopup == null) {
            actionPopup = AIHistoryOperationPop(requireContext())
        }
        actionPopup?.run {
            updateTopText(data.is_stick)
            setOnItemClickListener(object : AIHistoryOperationPop.HistoryItemListener {
                override fun onDelete() {
                    l.I0(requireActivity()) {
                        message = "确定删除当前绘画吗？"
                        onConfirm = {
                            val adapter = historyDrawAdapter
                            showLoadingLayout()
                            viewModel.drawDel(data.session_id) {
                                // On success the item leaves both histories and the adapter at the
                                // pressed position, and the empty view appears once nothing is
                                // left.
                                showContent()
                                if (it?.succeed == true) {
                                    histories.remove(data)
                                    adapter.removeAt(position)
                                    adapter.notifyDataSetChanged()
                                    if (adapter.isEmpty()) {
                                        historyEmpty.setVisible()
                                    }
                                } else {
                                    ToastUtil.show("删除失败")
                                }
                            }
                        }

                    }
                }

                override fun onModify() {
                    l.J0(requireActivity()) {
                        text = data.title
                        onConfirm = { name ->
                            showLoadingLayout()
                            viewModel.modifyDrawName(data.session_id, name) {
                                showContent()
                                if (it?.succeed == true) {
                                    data.title = name
                                    historyDrawAdapter.notifyElementChanged(data)
                                    ToastUtil.show("修改成功")
                                } else {
                                    ToastUtil.show("修改失败")
                                }
                            }
                        }
                    }
                }

                override fun onTop() {
                    showLoadingLayout()
                    // Requests the opposite of the current pin state; on success the whole list is
                    // reloaded rather than the row being edited, and on failure the toast text
                    // follows the unchanged is_stick.
                    viewModel.drawStick(data.session_id, !data.is_stick) {
                        showContent()
                        if (it?.succeed == true) {
                            onRefresh()
                        } else {
                            ToastUtil.show(
                                if (data.is_stick)
                                    "取消置顶失败"
                                else "置顶失败"
                            )
                        }
                    }
                }

            })
            showAtAnchor(view)
        }
    }

    override fun onStartLoad() {
        // Without a network connection only finish the refresh state.
        if (!AppContext.getAppContext().checkNetwork(true)) {

            refreshCompleted()
            loadMoreCompleted(true)
            return
        }
        // A load-more continues from nextCursor, while a refresh clears histories and starts from
        // the empty cursor, so the first page replaces the list instead of being appended to it.
        val cursor = if (isLoadingMore()) {
            nextCursor
        } else {
            histories.clear()
            ""
        }
        onLoadHistories(cursor)
    }

    override fun onResume() {
        super.onResume()
        // The first resume is skipped because onViewPrepared already starts a load; later resumes
        // clear histories and reload the first page without the loading layout.
        if (firstResume) {
            firstResume = false
        } else {
            histories.clear()
            onLoadHistories(silent = true)
        }

    }

    /**
     * Stays true until the first onResume.
     */
    private var firstResume = true

    private fun onLoadHistories(cursor: String = "", silent: Boolean = false) {
        if (!silent) {
            showLoadingLayout()
        }
        // The first argument is always the empty string; a null result is treated as failure,
        // which closes the refresh and load-more states without touching the list.
        viewModel.loadHistoryDraw("", cursor) {
            showContent()
            if (it == null) {
                ToastUtil.show("加载失败")
                loadMoreCompleted(true)
                refreshCompleted()
                return@loadHistoryDraw
            }
            nextCursor = it.next_cursor
            // The empty view shows only when there is no next page and both the loaded list and
            // the new page are empty. For example, a first page with no items and has_next false
            // hides the search entry. Otherwise the page is appended and the adapter refilled.
            if (!it.has_next && (histories.isNullOrEmpty() && it.items.isNullOrEmpty())) {
                historyEmpty.setVisible()
                containerSearch.setGone()
            } else {
                historyEmpty.setGone()
                containerSearch.setVisible()
                histories.addAll(it.items)
                historyDrawAdapter.replaceAll(histories)
            }

            if (!it.has_next) {
                // The end-of-list tip is shown whenever the returned page reports no next page.
                showNoMoreTip("哎呀，到底了~", false)
            }
            // Load-more is bound again after every page, with a predicate that captures this
            // page's has_next.
            bindLoadMore(
                rvDrawHistory,
                loadMoreController()
            ) {
                it.has_next
            }
            loadMoreCompleted(it.has_next)
            refreshCompleted()
        }
    }
}
