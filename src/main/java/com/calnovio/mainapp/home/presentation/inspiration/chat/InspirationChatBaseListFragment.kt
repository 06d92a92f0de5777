/*
 * Shows a paged list of inspiration chats, filtered by chatTag and keyword and fetched through
 * InspirationViewModel. setupRecyclerView wires the adapter, item clicks, load-more and a
 * scroll-to-top button. It does nothing while recyclerView is null, so the views must be assigned
 * first. The base list class calls onStartLoad, which passes to loadData whether the load is a
 * refresh or a load-more. Each response either appends to or replaces the adapter's rows and
 * advances the shared page counter.
 */
package com.calnovio.mainapp.home.presentation.inspiration.chat

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.logging.Logger
import com.android.base.app.fragment.BaseListFragment
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.android.base.utils.android.views.setVisibleOrGone
import com.app.base.AppContext
import com.calnovio.mainapp.AppNavigator
import com.calnovio.mainapp.home.presentation.inspiration.InspirationViewModel
import com.calnovio.mainapp.home.presentation.inspiration.data.InspirationChatItemData
import com.qmuiteam.qmui.kotlin.onClick
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class InspirationChatBaseListFragment : BaseListFragment<Any>() {

    var recyclerView: RecyclerView? = null

    var emptyView: View? = null

    var loadingView: View? = null

    var scrollTopView: View? = null

    private val viewModel: InspirationViewModel by viewModels()

    val listAdapter: InspirationChatListAdapter by lazy {
        InspirationChatListAdapter(requireContext())
    }

    @Inject
    lateinit var mainNavigator: AppNavigator

    var chatTag: String = ""

    var keyword: String = ""

    /**
     * Next page to request for load-more. After a refresh asks for page 1 it becomes 2, and the
     * next load-more asks for 2 and sets it to 3.
     */
    private var page = 1

    private val items = arrayListOf<InspirationChatItemData>()

    fun loadData(isRefresh: Boolean = false, needLoading: Boolean = false) {

        if(needLoading) {
            showLoading()
        }

        val pageNo = if (isRefresh) {
            1
        } else {
            page
        }

        // Every load hides loadingView, but only a refresh hides the scroll-top button.
        loadingView?.setGone()
        if (isRefresh) {
            scrollTopView?.setGone()
        }

        viewModel.listInspirationChatByTag(pageNo, filter = chatTag, searchContent = keyword) {

            dismissLoading()

            // A non-empty page is appended during load-more and replaces the list otherwise. An
            // empty first page clears the list and shows emptyView. An empty later page leaves the
            // rows as they are.
            if(!it.items.isNullOrEmpty()){
                if (isLoadingMore()) {
                    items.addAll(it.items)
                    listAdapter.addItems(it.items)
                    loadMoreCompleted(it.has_next)
                } else {
                    listAdapter.clear()
                    items.clear()
                    listAdapter.replaceAll(it.items)
                }
                emptyView?.setGone()
            }else if(it.page_no == 1){
                listAdapter.clear()
                emptyView?.setVisible()
            }

            // The counter advances from the requested page even when the page came back empty.
            page = pageNo + 1


            if (!it.has_next) {
                showNoMoreTip("哎呀，到底了~", false)
            }
            // Load-more is bound again on every response, and the lambda reports this response's
            // has_next.
            recyclerView?.let { rv ->
                bindLoadMore(rv, loadMoreController()) { it.has_next }
            }
            loadMoreController().setHasMore(it.has_next)

            // The refresh indicator ends 300 ms later, inside lifecycleScope, so the coroutine is
            // cancelled with the lifecycle.
            lifecycleScope.launch {
                delay(300)
                refreshCompleted()
            }
        }
    }

    open fun setupRecyclerView(refreshEnable: Boolean) {
        recyclerView?.let { recyclerView ->
            setRefreshEnable(refreshEnable)
            recyclerView.setHasFixedSize(true)
            (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            setDataManager(listAdapter)
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = wrapAdapter(listAdapter)
            listAdapter.setClickListener(object : InspirationChatListAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, data: InspirationChatItemData) {
                    // A click does nothing when the network check fails. Otherwise it opens the
                    // detail screen and reports the click, both by dialog_id.
                    if (!AppContext.networkChecker().checkNetwork(true)) return
                    mainNavigator.openInspirationChatDetail(data.dialog_id)
                    viewModel.listInspirationChatClick(data.dialog_id)
                }
            })

            // Load-more starts enabled and assumes more pages until the first response sets the
            // real has_next.
            loadMoreController().setLoadMoreEnable(true)
            loadMoreController().setHasMore(true)

            // The scroll listener is attached after a 500 ms delay. When scrolling stops, the
            // button is shown only if the list can still scroll down.
            lifecycleScope.launch {
                // 添加滑动监听器实现动态显示
                delay(500)
                this@InspirationChatBaseListFragment.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(
                        recyclerView: RecyclerView,
                        newState: Int
                    ) {
                        super.onScrollStateChanged(recyclerView, newState)
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            scrollTopView?.setVisibleOrGone(
                                this@InspirationChatBaseListFragment.recyclerView?.canScrollVertically(
                                    1
                                ) ?: false
                            )
                        }
                    }
                })
            }


            try {
                scrollTopView?.let {
                    // Tapping jumps to the first row at zero offset and then hides the button.
                    it.onClick {
                        (this@InspirationChatBaseListFragment.recyclerView?.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                            0,
                            0
                        )
                        scrollTopView?.setGone()
                    }
                }
            } catch (e: Exception) {
                Logger.log("error: $e")
            }
        }

    }


    /**
     * Passing isRefreshing() makes a refresh request page 1 and a load-more request the stored
     * page. No loading view is shown here.
     */
    override fun onStartLoad() {
        loadData(isRefreshing())
    }


}
