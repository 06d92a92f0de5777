package com.android.base.app.fragment

/**
 * The refresh / load-more switches of a list page ([BaseListFragment.loadMoreController]).
 * Load more starts only while it is enabled, there is more data and no load is running.
 */
class LoadMoreController internal constructor(private val host: BaseListFragment<*>) {

    /** Whether pull/auto refresh may run. */
    var refreshEnable = true
        private set

    /** Whether reaching the end of the list loads the next page. */
    var loadMoreEnable = true
        private set

    /** Whether the server has more pages. */
    var hasMore = true
        private set

    /** Whether a load starts by itself when the end of the list is reached (vs. a tap). */
    var autoLoadMore = true
        private set

    /** Whether the "no more" tip is shown once the last page is reached. */
    var showNoMore = true
        private set

    fun setRefreshEnable(enable: Boolean) {
        refreshEnable = enable
    }

    fun setLoadMoreEnable(enable: Boolean) {
        loadMoreEnable = enable
        host.updateFooter()
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
        host.updateFooter()
    }

    /** Marks the list as complete: no more pages will be requested. */
    fun setFinishEnd(finished: Boolean) {
        setHasMore(!finished)
    }

    fun setAutoLoadMore(auto: Boolean) {
        autoLoadMore = auto
    }

    fun setShowNoMore(show: Boolean) {
        showNoMore = show
        host.updateFooter()
    }

    internal fun canLoadMore(): Boolean = loadMoreEnable && hasMore
}
