/*
 * Pages a two-column staggered grid of inspiration draws for a tag and search keyword, fetching
 * pages from InspirationViewModel into InspirationDrawListAdapter. Subclasses assign the
 * _recyclerView, _emptyView, _loadingView and _backToTopView holders, then call initRecyclerView
 * to wire the adapter, item clicks, load-more and the back-to-top button. onStartLoad routes to
 * _loadData with the current refreshing state. The page counter and items list are shared by
 * refresh and load-more responses, and each response binds load-more again with its own has_next
 * flag.
 */
package com.calnovio.mainapp.home.presentation.inspiration.draw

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
import com.app.base.AppContext
import com.calnovio.mainapp.AppNavigator
import com.calnovio.mainapp.home.presentation.inspiration.InspirationViewModel
import com.calnovio.mainapp.home.presentation.inspiration.data.InspirationDrawItemData
import com.qmuiteam.qmui.kotlin.onClick
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class InspirationDrawBaseListFragment: BaseListFragment<Any>() {

    private val viewModel: InspirationViewModel by viewModels()

    val adapter: InspirationDrawListAdapter by lazy {
        InspirationDrawListAdapter(requireContext())
    }

    @Inject
    lateinit var mainNavigator: AppNavigator

    /**
     * Sent as filter and searchContent on every page request, so set them before a refresh.
     */
    var drawTag: String = ""
    var keyword: String = ""

    // 分页状态
    private var page = 1
    /**
     * Only load-more responses append here, and a refresh clears it.
     */
    private val items: ArrayList<InspirationDrawItemData> = ArrayList()

    fun _loadData(isRefresh: Boolean = false, needLoading: Boolean = false) {
        if(needLoading) {
            showLoading()
        }
        _loadingView?.setGone()
        if(isRefresh){
            _backToTopView?.setGone()
        }
        // 1. 获取图片数据
        val cur = if(isRefresh) 1 else page
        viewModel.listInspirationDrawByTag(cur, filter = drawTag, searchContent = keyword){
            dismissLoading()
            if (!it.items.isNullOrEmpty()) {
                // The branch follows the base class's load-more state, not isRefresh, so any
                // response that is not a load-more replaces the adapter contents.
                if (isLoadingMore()) { //  加载更多, 否则是刷新
                    items.addAll(it.items)
                    adapter.addItems(it.items)
                    loadMoreCompleted(it.has_next)
                } else {
                    adapter.clear()
                    items.clear()
                    adapter.replaceAll(it.items)
                }
                _emptyView?.setGone()
            } else {
                // An empty result clears the grid and shows the empty view only for page 1; an
                // empty later page leaves the shown items in place.
                if(it.page_no == 1) {
                    adapter.clear()

                    _emptyView?.setVisible()
                }
            }

            // Advances after every response, whether it was empty or a refresh.
            page++
            if(!it.has_next){
                showNoMoreTip("哎呀，到底了~", false)
            }

            loadMoreController().setHasMore(it.has_next)
            // The lambda captures this response's has_next, which is why binding is repeated on
            // each response.
            _recyclerView?.let { rv -> bindLoadMore(rv, loadMoreController()) { it.has_next } }
            refreshCompleted()
        }
    }

    /**
     * These start null and are set by subclasses; initRecyclerView returns early while
     * _recyclerView is null.
     */
    var _recyclerView: RecyclerView? = null
    var _emptyView: View? = null
    var _loadingView: View? = null
    var _backToTopView: View? = null

    open fun initRecyclerView(refreshEnable: Boolean){
        val recyclerView = _recyclerView ?: return
        setRefreshEnable(refreshEnable) //  允许刷新

        //  取消每个item的ChangeAnimation
        recyclerView.setHasFixedSize(true)
        recyclerView.itemAnimator.apply {
            val simpleItemAnimator = this as SimpleItemAnimator
                simpleItemAnimator.supportsChangeAnimations = false
        }

        setDataManager(adapter)
        recyclerView.layoutManager = StaggeredGridLayoutManagerWrapper(2, StaggeredGridLayoutManager.VERTICAL)
        // The RecyclerView shows the wrapped adapter, while _loadData keeps filling the raw
        // adapter.
        val adapterWrapper = wrapAdapter(adapter)
        recyclerView.adapter = adapterWrapper

        adapter.setOnItemClickListener(object : InspirationDrawListAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, data: InspirationDrawItemData) {
                val context = AppContext.accessor.appContext
                // Without a network connection the click does nothing: no navigation and no click
                // report.
                if(!context.checkNetwork(true) ) return

                mainNavigator.openInspirationDrawDetail(data.draw_id)
                viewModel.listInspirationDrawClick(data.draw_id) //  埋点
            }
        })

        loadMoreController().setLoadMoreEnable(true)
        loadMoreController().setHasMore(true)

        // Attached 500 ms later on the lifecycle scope, so scrolls before then never toggle the
        // button.
        lifecycleScope.launch {
            delay(500)

            _recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Only once scrolling settles is the button shown or hidden, based on whether
                    // the list can still scroll down.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (_backToTopView != null) {
                            //  判断列表是否还能向下滚动
                            val canScrollDown = _recyclerView?.canScrollVertically(1) ?: false

                            //  能向下滚动时显示返回顶部按钮
                            _backToTopView!!.setVisibleOrGone(canScrollDown)
                        }
                    }
                }
            })
        }

        // The try covers only attaching the listener; exceptions thrown later inside the click are
        // not caught here.
        try {
            _backToTopView?.let {
                it.onClick {
                    // Jumps to the first item without animation, then hides the button; the cast
                    // needs a StaggeredGridLayoutManager.
                    var manager = _recyclerView?.layoutManager
                    (manager as StaggeredGridLayoutManager).scrollToPositionWithOffset(0, 0)

                    _backToTopView?.setGone()
                }
            }
        } catch (ex: Exception) {
            timber.log.Timber.e("error: $ex")
        }
    }

    override fun onStartLoad(){
        _loadData(isRefreshing())
    }
}
