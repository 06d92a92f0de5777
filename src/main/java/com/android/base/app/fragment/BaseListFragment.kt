package com.android.base.app.fragment

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.app.base.widget.dialog.ToastUtil
import java.util.WeakHashMap

/**
 * A paged list page. A load is either a refresh ([isRefreshing], first page) or a load-more
 * ([isLoadingMore], next page); both call [onStartLoad], and the subclass reports the end with
 * [refreshCompleted] / [loadMoreCompleted]. [bindLoadMore] starts a load-more when the list is
 * scrolled to its end; [wrapAdapter] adds the footer that shows "loading" / "no more".
 * T is the item type of the list.
 */
open class BaseListFragment<T> : BaseFragment() {

    private val controller by lazy { LoadMoreController(this) }

    private var dataManager: RecyclerView.Adapter<*>? = null

    private var refreshing = false
    private var loadingMore = false
    private var autoRefresh = true

    private var footerAdapter: FooterAdapter? = null
    private val loadMoreListeners = WeakHashMap<RecyclerView, RecyclerView.OnScrollListener>()
    private var noMoreTip: CharSequence = ""

    /** After the view is prepared: starts the first load unless [setAutoRefresh] turned it off. */
    override fun onViewReady() {
        super.onViewReady()
        val view = view ?: return
        if (autoRefresh) {
            view.post {
                if (!isViewDestroyed()) {
                    autoRefresh()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        refreshing = false
        loadingMore = false
        footerAdapter = null
    }

    /** Loads data: the first page while [isRefreshing], the next page while [isLoadingMore]. */
    protected open fun onStartLoad() {}

    /** A refresh was asked for; by default loads through [onStartLoad]. */
    protected open fun onRefresh() {
        onStartLoad()
    }

    /** Starts a refresh now (when refresh is enabled and none is running). */
    fun autoRefresh() {
        if (!controller.refreshEnable || refreshing) {
            return
        }
        refreshing = true
        onRefresh()
    }

    /** Whether the first load happens by itself once the view is prepared (default true). */
    fun setAutoRefresh(autoRefresh: Boolean) {
        this.autoRefresh = autoRefresh
    }

    fun setRefreshEnable(enable: Boolean) {
        controller.setRefreshEnable(enable)
    }

    fun isRefreshing(): Boolean = refreshing

    fun isLoadingMore(): Boolean = loadingMore

    fun refreshCompleted() {
        refreshing = false
        dismissLoading()
    }

    /** Ends a load-more; hasMore says whether further pages exist. */
    fun loadMoreCompleted(hasMore: Boolean) {
        loadingMore = false
        controller.setHasMore(hasMore)
    }

    /** Ends whichever load is running (refresh or load-more); hasMore stays as it was. */
    fun finishLoading() {
        if (loadingMore) {
            loadMoreCompleted(controller.hasMore)
        }
        refreshCompleted()
    }

    fun loadMoreController(): LoadMoreController = controller

    /** The adapter whose items this page shows. */
    fun setDataManager(adapter: RecyclerView.Adapter<*>) {
        dataManager = adapter
    }

    /** Whether the list has no items (true when no data manager is set). */
    fun isEmpty(): Boolean = (dataManager?.itemCount ?: 0) == 0

    /**
     * adapter followed by the load-more footer; with showFooter false, adapter itself.
     */
    fun wrapAdapter(adapter: RecyclerView.Adapter<*>, showFooter: Boolean = true): RecyclerView.Adapter<*> {
        if (!showFooter) {
            return adapter
        }
        val footer = FooterAdapter()
        footerAdapter = footer
        updateFooter()
        return ConcatAdapter(adapter, footer)
    }

    /**
     * Starts a load-more through [onStartLoad] when recyclerView is scrolled to its end, load more
     * is enabled in controller and hasMore() is true. Replaces an earlier binding of recyclerView.
     */
    fun bindLoadMore(recyclerView: RecyclerView, controller: LoadMoreController, hasMore: () -> Boolean) {
        val old = loadMoreListeners[recyclerView]
        if (old != null) {
            recyclerView.removeOnScrollListener(old)
        }
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0 && !view.canScrollVertically(1)) {
                    tryLoadMore(controller, hasMore)
                }
            }
        }
        loadMoreListeners[recyclerView] = listener
        recyclerView.addOnScrollListener(listener)
    }

    private fun tryLoadMore(controller: LoadMoreController, hasMore: () -> Boolean) {
        if (loadingMore || refreshing || !controller.autoLoadMore || !controller.canLoadMore() || !hasMore()) {
            return
        }
        loadingMore = true
        updateFooter()
        onStartLoad()
    }

    /**
     * Shows message at the end of the list once there are no more pages; with asToast true it is
     * shown as a toast instead.
     */
    fun showNoMoreTip(message: CharSequence, asToast: Boolean) {
        if (asToast) {
            ToastUtil.show(message)
            return
        }
        noMoreTip = message
        updateFooter()
    }

    /** Shows the blocking loading indicator (a first load with nothing to show yet). */
    fun showLoadingLayout() {
        showLoading(true)
    }

    /** Hides the loading indicator; the list content is shown. */
    fun showContent() {
        dismissLoading()
    }

    /** Ends the loading state; isEmpty says whether the list turned out empty (no footer then). */
    fun showEmpty(isEmpty: Boolean) {
        dismissLoading()
        footerAdapter?.setText(if (isEmpty) "" else footerText())
    }

    /** The host activity while it is alive, else null. */
    fun hostActivity(): FragmentActivity? = getSafeActivity()

    /** Whether the view is gone (not created yet or destroyed). */
    fun isViewDestroyed(): Boolean = view == null

    internal fun updateFooter() {
        footerAdapter?.setText(footerText())
    }

    private fun footerText(): CharSequence = when {
        loadingMore -> LOADING_TEXT
        !controller.hasMore && controller.showNoMore -> noMoreTip
        else -> ""
    }

    /** One row at the end of the list with the load-more state text; empty text hides it. */
    private class FooterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var text: CharSequence = ""

        fun setText(newText: CharSequence) {
            if (newText.toString() != text.toString()) {
                text = newText
                notifyItemChanged(0)
            }
        }

        override fun getItemCount(): Int = 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val textView = TextView(parent.context).apply {
                gravity = Gravity.CENTER
                val padding = (12 * resources.displayMetrics.density).toInt()
                setPadding(padding, padding, padding, padding)
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            return object : RecyclerView.ViewHolder(textView) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val textView = holder.itemView as TextView
            textView.text = text
            textView.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    private companion object {
        const val LOADING_TEXT = "加载中..."
    }
}
