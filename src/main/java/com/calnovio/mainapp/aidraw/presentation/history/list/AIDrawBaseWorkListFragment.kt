/*
 * Shows a two-column staggered grid of AI drawing works, fetched page by page through the view
 * model with a cursor taken from each response. onViewPrepared sets up the list and, after a short
 * delay, loads the first page. Later loads go through onStartLoad, which starts over, or continues
 * from nextCursor while loading more. Live bus events keep the grid current: a work update changes
 * or removes the matching item, or reloads the list when no item matches, and certain progress
 * events reload outside favorites mode. Subclasses supply the recycler view, the empty view and
 * the handling of a selected work.
 */
package com.calnovio.mainapp.aidraw.presentation.history.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.android.base.adapter.list.StaggeredGridLayoutManagerWrapper
import com.android.base.app.fragment.BaseListFragment
import com.android.base.app.fragment.tools.FragmentArgumentProperty
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.app.base.AppContext
import com.app.base.widget.dialog.ToastUtil
import com.calnovio.mainapp.AppNavigator
import com.calnovio.mainapp.aidraw.f.AIDrawLiveBus
import com.calnovio.mainapp.aidraw.data.AIDrawWorks
import com.calnovio.mainapp.aidraw.presentation.draw.AIDrawViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 *  fromTy 2-收藏
 */
abstract class AIDrawBaseWorkListFragment : BaseListFragment<Any>() {

    @Inject
    lateinit var mainNavigator: AppNavigator

    /**
     * Read from fragment arguments: 2 requests favorites from the view model and enables removal
     * on unfavorite, while 1 enables onWorkSelected on item click.
     */
    val fromTy: Int by FragmentArgumentProperty("ai_draw_data_from_ty")

    val favoriteAdapter: AIDrawFavoriteAdapter by lazy { AIDrawFavoriteAdapter(requireContext()) }

    val viewModel: AIDrawViewModel by viewModels()

    abstract fun getRecyclerView(): RecyclerView

    abstract fun getEmptyView(): View

    abstract fun onWorkSelected(worksData: AIDrawWorks)

    /**
     * Collects the items of every loaded page and is cleared only before a fresh load in
     * onStartLoad.
     */
    private var works = mutableListOf<AIDrawWorks>()

    /**
     * Cursor returned by the last response, passed to loadData when loading more; null is sent as
     * an empty string.
     */
    private var nextCursor: String? = ""

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        setUpList()
        lifecycleScope.launch {
            // Runs in lifecycleScope, so if the fragment's lifecycle ends during the delay the
            // first load never starts.
            delay(300) //延迟加载
            loadData("")
        }
    }

    override fun subscribeEvents() {
        AIDrawLiveBus.channel("receiver_ai_draw_work_update").observe(this, Observer<Any?> {
            // Unchecked cast: any payload on this channel other than AIDrawWorks throws here.
            val work = it as AIDrawWorks

            val localItem = favoriteAdapter.getDataList().firstOrNull { data ->
                data is AIDrawWorks && data.messageId == work.messageId
            } as AIDrawWorks?
            if (localItem != null) {
                // In favorites mode an item whose favorite flag was cleared leaves the list, e.g.
                // fromTy 2 with favorite false takes the removal branch; any other case only
                // refreshes the flag.
                if (work.favorite || fromTy != 2) {
                    localItem.favorite = work.favorite
                    favoriteAdapter.updateItem(localItem)
                    if (favoriteAdapter.getDataList().isNotEmpty()) {
                        getEmptyView().setGone()
                    }
                } else {
                    favoriteAdapter.removeItem(localItem)
                    if (favoriteAdapter.getDataList().isEmpty()) {
                        getEmptyView().setVisible()
                    }
                    // Rebinds load-more with a condition that always reports no further pages.
                    bindLoadMore(getRecyclerView(), loadMoreController()) {
                        false
                    }
                }
            }
            // An update for a work not in the adapter, such as a newly created one, triggers a
            // reload instead of an insert.
            if (localItem == null) { //本地列表没找到，刷新列表
                onStartLoad()
            }
        })
        AIDrawLiveBus.observeProgress().observe(this, Observer {
            // Reloads only for this status and the robot_bigimg subtype, and never in favorites
            // mode.
            if (fromTy != 2 && it.status == 3 && it.message_subtype == "robot_bigimg") {
                onStartLoad()
            }
        })
    }


    private fun setUpList() {
        getRecyclerView().also {
            setRefreshEnable(false)
            it.setHasFixedSize(true)
            (it.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            setDataManager(favoriteAdapter)
            it.layoutManager = StaggeredGridLayoutManagerWrapper(2, StaggeredGridLayoutManager.VERTICAL)
            it.adapter = wrapAdapter(favoriteAdapter)
            favoriteAdapter.setListener(object : AIDrawFavoriteAdapter.ItemActionListener {
                override fun onItemClick(position: Int, data: Any) {
                    if (fromTy == 1 && data is AIDrawWorks) {
                        onWorkSelected(data)
                    }
                }

                override fun onItemAction(position: Int, data: Any, byLongClick: Boolean) {
                    if (data is AIDrawWorks) {
                        if (byLongClick) {
                            // Long click asks the view model to toggle the favorite; on success
                            // the update is posted on the bus, so subscribeEvents updates or
                            // removes the item.
                            viewModel.favoriteDraw(data.favorite, 0, data.messageId, {
                                if (it?.succeed == true) {
                                    AIDrawLiveBus.postWorkUpdate(data)
                                } else {
                                    // The adapter flipped the flag before asking; put it back.
                                    data.favorite = !data.favorite
                                    favoriteAdapter.updateItem(data)
                                    if (it != null && it.errorMsg.isNotEmpty()) {
                                        ToastUtil.show(it.errorMsg)
                                    } else {
                                        ToastUtil.show("操作失败")
                                    }
                                }
                            })
                        } else {
                            mainNavigator.openAiDrawDetail(data)
                        }
                    }
                }
            })
            loadMoreController().setAutoLoadMore(true)
            loadMoreController().setLoadMoreEnable(true)
        }
    }

    private fun loadData(cursor: String?) {
        showLoading()
        // Favorites are requested only when fromTy is 2, and a null cursor becomes an empty
        // string.
        viewModel.loadWorksDraw("", cursor ?: "", favorite = fromTy == 2) {
            dismissLoading()
            if (it == null) {
                ToastUtil.show("加载失败")
                loadMoreCompleted(true)
                refreshCompleted()
                return@loadWorksDraw
            }
            nextCursor = it.next_cursor
            // A null or empty item list clears the grid and shows the empty view.
            if(it.items.isNullOrEmpty()){
                favoriteAdapter.updateItems(emptyList(), true)
                getEmptyView().setVisible()
            }else{
                getEmptyView().setGone()
                val totalData = it.items
                // While loading more, the page is appended (second argument false); otherwise it
                // replaces the adapter contents (true).
                if (isLoadingMore()) {
                    works.addAll(totalData)
                    favoriteAdapter.updateItems(totalData, false)
                } else {
                    works.addAll(totalData)
                    favoriteAdapter.updateItems(totalData, true)
                }
            }
            if (!it.has_next) {
                showNoMoreTip("哎呀，到底了~", false)
            }
            // The load-more binding follows has_next from this latest response.
            bindLoadMore(getRecyclerView(), loadMoreController()) {
                it.has_next
            }
            loadMoreCompleted(it.has_next)
            refreshCompleted()
        }
    }

    override fun onStartLoad() {
        // Without a login, both indicators are finished and nothing is loaded.
        if (!AppContext.appDataSource().checkLogin(true)) {
            refreshCompleted()
            loadMoreCompleted(true)
            return
        }
        if (isLoadingMore()) {
            loadData(nextCursor)
        } else {
            works.clear()
            loadData("")
        }
    }

}
