package com.calnovio.mainapp.home.presentation.creator.creatorcontent

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.app.base.AppContext
import com.app.base.widget.AppNavigationBar
import com.app.base.widget.dialog.ToastUtil
import com.calnovio.mainapp.AppNavigator
import com.calnovio.mainapp.home.presentation.creator.data.AICreatorViewModel
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.widget.ContentEmptyView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * "My drawings" of the AI-draw creation tool (aimoss/resource/list): cursor-paged list with
 * pull-to-refresh, a tap opens the images in the gallery, and a manage mode selects drawings or
 * single images for deletion (aimoss/resource/del).
 */
@AndroidEntryPoint
class AIDrawListFragment : Hilt_AIDrawListFragment<Any>() {

    @Inject
    lateinit var mainNavigator: AppNavigator

    private val viewModel: AICreatorViewModel by viewModels()

    /** Cursor of the next page; a refresh starts again from an empty cursor. */
    private var nextCursor: String = ""

    val adapter by lazy { AIDrawListAdapter(requireContext()) }

    /** While true the rows show their delete check boxes and the bottom bar is visible. */
    var manageMode = false

    public override fun interceptBackPress(): Boolean {
        requireActivity().supportFragmentManager.popBackStack()
        return true
    }

    override fun getContentLayout(): Any = R.layout.fragment_ai_draw_list

    override fun getPageName(): String = "AICreateListPage"

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        val appBar = requireView().findViewById<AppNavigationBar>(R.id.appNavBar)
        appBar.setLeftVisible(true)
        appBar.setLeftClickListener(ListBackClickListener(this))
        appBar.setBarBackgroundColor(Color.TRANSPARENT)
        appBar.resetRightTextBackground()
        appBar.setRightTextAndListener("管理", AIDrawManageClickListener(appBar, this))

        setDataManager(adapter)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rvAIDrawList)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = wrapAdapter(adapter)
        adapter.setCallback(AIDrawItemClickListener(this))

        setRefreshEnable(true)
        loadMoreController().setLoadMoreEnable(true)
        bindLoadMore(recyclerView, loadMoreController()) { hasMore }
        // The first page loads by itself once the view is prepared (auto refresh).

        requireView().findViewById<TextView>(R.id.tvDelete).onDebouncedClick {
            deleteSelected()
        }
        val tvAll = requireView().findViewById<TextView>(R.id.tvAll)
        tvAll.onDebouncedClick {
            adapter.toggleSelectAll()
            tvAll.text = if (adapter.isAllSelected()) "取消全选" else "全选"
        }
    }

    /** Whether the last page said more drawings follow. */
    private var hasMore = false

    override fun onStartLoad() {
        // Offline: the indicators stop and nothing is requested.
        if (!AppContext.getInstance().checkNetwork(true)) {
            refreshCompleted()
            loadMoreCompleted(true)
            return
        }
        val loadMore = isLoadingMore()
        viewModel.loadAIDrawList(if (loadMore) nextCursor else "") { page ->
            dismissLoading()
            nextCursor = page.next_cursor
            hasMore = page.has_next
            if (page.items.isEmpty() && !loadMore) {
                adapter.setItems(emptyList(), true)
                requireView().findViewById<ContentEmptyView>(R.id.aiDrawEmptyView).setVisible()
                refreshCompleted()
                return@loadAIDrawList
            }
            requireView().findViewById<ContentEmptyView>(R.id.aiDrawEmptyView).setGone()
            adapter.setItems(page.items, !loadMore)
            if (loadMore) loadMoreCompleted(page.has_next) else refreshCompleted()
        }
    }

    private fun deleteSelected() {
        val ids = adapter.getSelectedIds()
        if (ids.isEmpty()) {
            ToastUtil.show("请选择需要删除的图片")
            return
        }
        viewModel.delDrawResources(ids) {
            // Removes the deleted drawings and images locally instead of reloading.
            adapter.removeUnselected()
            if (adapter.itemCount == 0) {
                manageMode = false
                adapter.setShowDelete(false)
                requireView().findViewById<ConstraintLayout>(R.id.clBottom).setGone()
                requireView().findViewById<AppNavigationBar>(R.id.appNavBar).setRightText("管理")
                requireView().findViewById<ContentEmptyView>(R.id.aiDrawEmptyView).setVisible()
            }
        }
    }
}
