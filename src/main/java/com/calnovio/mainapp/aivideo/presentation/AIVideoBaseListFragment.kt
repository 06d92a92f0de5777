/*
 * Pages AI video items from AIVideoViewModel into a two-column staggered grid, and toggles an
 * empty view, a back-to-top button and a "no more" tip from each response. setupRecyclerView needs
 * recyclerView, and optionally topButton, assigned first; it wires the adapter, the load-more
 * controller and a scroll listener. onStartLoad calls loadData, whose callback either appends a
 * page or replaces the list while marking waiting items to show a speed button. pageNo is shared
 * paging state that advances after every response. showSpeedBtn reveals one more speed button
 * after a delay, guarded by speedScheduled.
 */
package com.calnovio.mainapp.aivideo.presentation

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.android.base.adapter.list.StaggeredGridLayoutManagerWrapper
import com.android.base.app.fragment.BaseListFragment
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.android.base.utils.android.views.setVisibleOrGone
import com.blankj.utilcode.util.KeyboardUtils
import com.calnovio.mainapp.AppNavigator
import com.calnovio.mainapp.aivideo.AIVideoViewModel
import com.calnovio.mainapp.aivideo.data.AIVideoItemData
import com.qmuiteam.qmui.kotlin.onClick
import log.util.Logger
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class AIVideoBaseListFragment : BaseListFragment<Any>() {
    @Inject
    lateinit var mainNavigator: AppNavigator

    /**
     * Scoped to this fragment by viewModels(), so it lives as long as the fragment.
     */
    val viewModel: AIVideoViewModel by viewModels()
    val adapter: AIVideoViewModelListAdapter by lazy {
        AIVideoViewModelListAdapter(requireContext())
    }

    fun hideKeyboard() {
        hostActivity()?.let {
            if (KeyboardUtils.isSoftInputVisible(it)) {
                KeyboardUtils.hideSoftInput(it)
            }
        }
    }

    var topButton: View? = null
    var emptyView: View? = null
    var recyclerView: androidx.recyclerview.widget.RecyclerView? = null
    /**
     * Page for non-refresh loads. A refresh resets it to 1 and the callback then increments it, so
     * the next load-more asks for page 2.
     */
    private var pageNo = 1
    fun loadData(
        isRefresh: Boolean = false,
        needLoading: Boolean = false,
        isNewCreate: Boolean = false
    ) {
        // Nothing on screen yet means a spinner even when needLoading is false.
        if (needLoading || adapter.isEmpty()) showLoading()
        val page = if (isRefresh) 1 else pageNo
        if (isRefresh) {
            pageNo = 1
            topButton?.setGone()
        }
        viewModel.listVideo(page) {
            showContent()
            if (it.items.isNotEmpty()) {
                // Load-more appends. Any other load replaces the whole list.
                if (isLoadingMore()) {
                    adapter.addItems(it.items)
                    loadMoreCompleted(it.has_next)
                } else {

                    // An item already showing the speed button means new waiting items show it too
                    val lastShowSpeed = adapter.getDataList().firstOrNull {
                        it is AIVideoItemData && it.waiting && it.showSpeed && it.status == 0
                    }
                    // Only items with status 0 get the wait tips. On the first load isFirstIn is
                    // true, so every waiting item shows the speed button. Later loads show it only
                    // if the old list already had one, which is why lastShowSpeed is read before
                    // adapter.clear().
                    it.items.forEachIndexed { index, data ->
                        if (data.status == 0) {
                            data.bottomWaitTipList = viewModel.bottomWaitTip
                            if (data.waiting && (viewModel.isFirstIn || lastShowSpeed != null)) {
                                data.showSpeed = true
                            }
                        }
                    }
                    adapter.clear()
                    adapter.setItems(it.items)
                    // Cleared after the first replace, so later loads depend on lastShowSpeed.
                    viewModel.isFirstIn = false
                    if (isNewCreate) {
                        showSpeedBtn()
                    }
                }
                emptyView?.setGone()
            } else {
                // An empty first page clears the grid and shows the empty view. An empty later
                // page keeps what is already shown.
                if (it.page_no == 1) {
                    adapter.clear()
                    emptyView?.setVisible()
                }
            }
            // Runs for empty pages as well as full ones.
            pageNo++
            if (!it.has_next) {
                showNoMoreTip("哎呀，到底了~", false)
            }
            recyclerView?.let { view ->
                bindLoadMore(view, loadMoreController()) {
                    it.has_next
                }
            }

            loadMoreController().setHasMore(it.has_next)

            // refreshCompleted runs 300 ms after the data is set, not at once.
            lifecycleScope.launch {
                delay(300)
                refreshCompleted()
            }
        }
    }

    /**
     * Stops a second call from stacking another timer while one is pending.
     */
    private var speedScheduled = false
    private fun showSpeedBtn() {
        if (speedScheduled) return
        // waitingShowTime is multiplied by 1000 for delay, e.g. 5 becomes 5000 ms. Zero or
        // negative values schedule nothing.
        val time = viewModel.waitingShowTime * 1000L
        if (time > 0) {
            speedScheduled = true
            lifecycleScope.launch {
                delay(time)
                speedScheduled = false
                try {
                    // The view may be gone once the delay ends.
                    if (isViewDestroyed()) return@launch
                    (adapter.getDataList().firstOrNull {
                        it is AIVideoItemData && it.waiting && !it.showSpeed && it.status == 0
                    } as? AIVideoItemData)?.let {
                        it.showSpeed = true
                        adapter.updateItem(it)
                    }

                } catch (e: Exception) {
                    Logger.error("error: $e")
                }
            }
        }
    }

    override fun onStartLoad() {
        // isRefreshing() chooses between reloading page 1 and fetching pageNo.
        loadData(isRefreshing())
    }

    open fun setupRecyclerView(refreshEnable: Boolean) {
        // Does nothing until recyclerView is assigned.
        val _recyclerView = recyclerView ?: return
        setRefreshEnable(refreshEnable)
        _recyclerView.setHasFixedSize(true)
        val animator = _recyclerView.itemAnimator as SimpleItemAnimator
        // Off so updateItem redraws a cell without a change animation.
        animator.supportsChangeAnimations = false
        setDataManager(adapter)
        _recyclerView.layoutManager =
            StaggeredGridLayoutManagerWrapper(2, StaggeredGridLayoutManager.VERTICAL)
        // The grid gets the wrapped adapter, while setDataManager hands the base class the raw
        // one.
        _recyclerView.adapter = wrapAdapter(adapter)
        loadMoreController().setLoadMoreEnable(true)
        loadMoreController().setHasMore(true)
        // The scroll listener is attached 500 ms after setup.
        lifecycleScope.launch {
            delay(500)
            recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // On idle, the top button shows only while the list can still scroll further
                    // down.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        topButton?.setVisibleOrGone(
                            this@AIVideoBaseListFragment.recyclerView?.canScrollVertically(1) == true
                        )
                    }
                }
            })
        }
        try {
            topButton?.let {
                // A tap jumps to the first item at offset 0 and hides the button.
                it.onClick {
                    (recyclerView?.layoutManager as StaggeredGridLayoutManager).scrollToPositionWithOffset(
                        0,
                        0
                    )
                    topButton?.setGone()
                }
            }
        } catch (e: Exception) {
            Logger.error("error: $e")
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
