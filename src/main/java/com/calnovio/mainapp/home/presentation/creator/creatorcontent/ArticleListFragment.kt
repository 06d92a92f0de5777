/*
 * Shows a refreshable list of articles from AICreatorViewModel.listArticle and lets selected ones
 * be deleted. onViewPrepared wires the navigation bar, adapter and list view, then starts a
 * refresh 300 ms later, which the base list fragment answers through onStartLoad: it checks the
 * network, requests a page and fills ArticleAdapter while switching the empty view. Deletion sends
 * the selected ids to the view model and removes them locally on success.
 */
package com.calnovio.mainapp.home.presentation.creator.creatorcontent

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.base.app.fragment.BaseListFragment
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.app.base.AppContext
import com.app.base.livedata.base.LiveBusHolder
import com.app.base.widget.AppNavigationBar
import com.app.base.widget.dialog.ToastUtil
import com.calnovio.mainapp.AppNavigator
import com.calnovio.mainapp.home.presentation.creator.data.AICreatorViewModel
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.widget.ContentEmptyView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ArticleListFragment : Hilt_ArticleListFragment<Any>() {

    @Inject
    lateinit var mainComponent: AppNavigator

    private val viewModel: AICreatorViewModel by viewModels()
    /**
     * Cursor returned by the last page. It is sent only when isLoadingMore() is set; a refresh sends an
     * empty cursor instead.
     */
    private var nextCursor: String = ""

    /**
     * Created on first use with requireContext(), so it must not be touched before the fragment is
     * attached.
     */
    internal val adapter by lazy { ArticleAdapter(requireContext()) }
    /**
     * Cleared in deleteSelectedArticles when a deletion leaves the list empty.
     */
    internal var manageMode = false

    /**
     * Pops the activity's fragment back stack and always reports the back press as handled.
     */
    public override fun interceptBackPress(): Boolean {
        requireActivity().supportFragmentManager.popBackStack()
        return true
    }

    override fun getContentLayout(): Any = R.layout.fragment_article_list

    override fun getPageName(): String = ArticleListFragment::class.java.simpleName

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        val appBar = requireView().findViewById<AppNavigationBar>(R.id.appNavBar)
        appBar.setLeftVisible(true)
        appBar.setLeftClickListener(ArticleListClickListener(this))
        appBar.setBarBackgroundColor(Color.TRANSPARENT)

        appBar.resetRightTextBackground()
        appBar.setRightTextAndListener("管理", ArticleListManageClickListener(appBar, this))

        // setCallback creates the adapter's list, which the list view asks for as soon as it is set
        adapter.setCallback(ArticleItemClickListener(this))
        setDataManager(adapter)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rvArticleList)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The list view shows the adapter wrapped by wrapAdapter, while setDataManager gets the
        // bare adapter.
        recyclerView.adapter = wrapAdapter(adapter)

        setRefreshEnable(true)
        // Load-more is switched off, so onStartLoad normally runs with isLoadingMore() false.
        loadMoreController().setLoadMoreEnable(false)

        // Runs in the fragment's lifecycle scope, so the delayed refresh is cancelled if the
        // fragment is destroyed first.
        lifecycleScope.launch {
            delay(300)
            autoRefresh()
        }

        // The observer is bound to the fragment, not its view; any event on this channel ends
        // refresh and load-more, the latter with false.
        LiveBusHolder.EventChannelBus.channel(getPageName()).observe(this) { _ -> refreshCompleted(); loadMoreCompleted(false) }

        val tvDelete = requireView().findViewById<TextView>(R.id.tvDelete)
        tvDelete.onDebouncedClick {
            deleteSelectedArticles(this)
        }
        val tvAll = requireView().findViewById<TextView>(R.id.tvAll)
        tvAll.onDebouncedClick {
            adapter.toggleSelectAll()
            // The label is picked after toggling, from whether every item is now selected.
            if (adapter.isAllSelected()) {
                tvAll.text = "取消全选"
            } else {
                tvAll.text = "全选"
            }
        }
    }

    override fun onStartLoad() {
        // Without a network both loading states end at once, load-more with true, and no request
        // is sent.
        if (!AppContext.getInstance().checkNetwork(true)) {
            refreshCompleted()
            loadMoreCompleted(true)
            return
        }

        // For example, after a page returned next_cursor "c2", only a load-more sends "c2".
        val cursor = if (isLoadingMore()) nextCursor else ""

        viewModel.listArticle(getPageName(), cursor) { info ->

            dismissLoading()
            // Stored from every response, empty pages included.
            nextCursor = info.next_cursor
            // A null or empty page calls addArticles with an empty list and true, ends the refresh
            // and shows the empty view.
            if (info.items.isNullOrEmpty()) {
                adapter.addArticles(emptyList(), true)
                refreshCompleted()
                requireView().findViewById<ContentEmptyView>(R.id.articleEmptyView).setVisible()
            } else {
                requireView().findViewById<ContentEmptyView>(R.id.articleEmptyView).setGone()
                // A load-more calls addArticles with false and hands has_next to
                // loadMoreCompleted; a refresh calls it with true and ends the refresh.
                if (isLoadingMore()) {
                    adapter.addArticles(info.items, false)
                    loadMoreCompleted(info.has_next)
                } else {
                    adapter.addArticles(info.items, true)
                    refreshCompleted()
                }
            }
        }
    }

    override fun onBackPressed(): Boolean = super.onBackPressed()

    private fun deleteSelectedArticles(fragment: ArticleListFragment) {
        val ids = fragment.adapter.getSelectedIds()

        // An empty selection only shows a toast; no request is sent.
        if (ids.isEmpty()) {
            ToastUtil.show("请选择需要删除的文章")
        } else {
            fragment.viewModel.deleteArticle(ids) { success ->
                if (success) {
                    fragment.adapter.removeSelected()
                    if (fragment.adapter.getItems().isEmpty()) {
                        fragment.manageMode = false
                        val clBottom = fragment.requireView().findViewById<ConstraintLayout>(R.id.clBottom)
                        clBottom.setGone()
                        val appBar = fragment.requireView().findViewById<AppNavigationBar>(R.id.appNavBar)
                        appBar.setRightText("管理")
                        fragment.requireView().findViewById<ContentEmptyView>(R.id.articleEmptyView).setVisible()
                    }
                } else {
                    // On failure the adapter and its selection are left as they were.
                    ToastUtil.show("删除文章失败")
                }
            }
        }
    }

}
