/*
 * Shows a paged, refreshable list of AI music items for one filter keyword, fetched through
 * AIMusicViewModel and drawn by AIMusicViewModelListAdapter. The host first injects the recycler
 * view, the optional loading and empty views, the keyword and the onlyMine flag, then calls
 * setUpListView. setUpListView wires the adapter, an item action listener, load-more and scroll
 * handling. loadData requests a page and either appends it or replaces the adapter contents, then
 * advances the page counter and updates the no-more tip and load-more state. AIMusicLiveBus events
 * reload the list only when the keyword is the mine key, and item actions call into the view model
 * or the hosting activity.
 */
package com.calnovio.mainapp.aimusic.presentation

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import cn.belnoro.android.I0
import cn.belnoro.android.N0
import cn.belnoro.android.O0
import cn.belnoro.android.V
import com.android.base.app.fragment.BaseListFragment
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.android.base.utils.android.views.setVisibleOrGone
import com.android.base.utils.common.findIndex
import com.app.base.AppContext
import com.app.base.download.DownloadMaterial
import com.app.base.widget.dialog.ToastUtil
import com.blankj.utilcode.util.VibrateUtils
import com.calnovio.mainapp.aimusic.AIMusicActivity
import com.calnovio.mainapp.aimusic.AIMusicNewActivity
import com.calnovio.mainapp.aimusic.AIMusicViewModel
import com.calnovio.mainapp.aimusic.data.AIMusicFullParamsData
import com.calnovio.mainapp.aimusic.data.AIMusicItemData
import com.calnovio.mainapp.aimusic.dialog.AIMusicModifyNameDialog
import com.calnovio.mainapp.aimusic.dialog.TextInputDialog
import com.calnovio.mainapp.aimusic.livebus.AIMusicLiveBus
import com.calnovio.mainapp.aivideo.AIVideoViewModel
import com.qmuiteam.qmui.kotlin.onClick
import logger.util.Logger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Declared open, and setUpListView is open, so subclasses can change list setup while keeping the
 * loading and item action logic.
 */
open class AIMusicBaseListFragment : BaseListFragment<Any>() {
    /**
     * viewModels() scopes both view models to this fragment, so flags such as isFirstIn belong to
     * this fragment instance.
     */
    private val viewModelLazy by viewModels<AIMusicViewModel>()
    /**
     * Lazy because requireContext() only works once the fragment is attached, so the first
     * getMusicAdapter() call must come after attachment.
     */
    private val adapterLazy by lazy { AIMusicViewModelListAdapter(requireContext()) }
    private val videoViewModelLazy by viewModels<AIVideoViewModel>()

    /**
     * Sent as the request filter and compared with AIMusicFilterKeys.mineKey and mostNewKey to
     * choose reload and autoplay behaviour.
     */
    private var keyword = ""

    /**
     * These views belong to the host and arrive through the setters below; every use is null-safe,
     * so a view that was never set is skipped.
     */
    private var recyclerView: RecyclerView? = null
    private var loadingView: View? = null
    private var emptyView: View? = null


    /**
     * Receives the items appended during load-more and is cleared whenever a first page replaces
     * the adapter contents.
     */
    private val musicItems = ArrayList<AIMusicItemData>()


    /**
     * Page requested when not refreshing; it starts at 1 and grows by one after every response,
     * refreshed or not.
     */
    private var page = 1
    /**
     * Passed to listMusicByTag as isNewApi, so it must be set before the first load.
     */
    private var onlyMine = false
    fun setKeyword(keyword: String) {
        this.keyword = keyword
    }

    fun getKeyword(): String = keyword
    fun getRecyclerView(): RecyclerView? = recyclerView
    fun setRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
    }

    fun setLoadingView(loadingView: View?) {
        this.loadingView = loadingView
    }

    fun getLoadingView(): View? = loadingView

    fun getViewModel(): AIMusicViewModel {
        return viewModelLazy
    }

    fun getMusicAdapter(): AIMusicViewModelListAdapter {
        return adapterLazy
    }

    fun setOnlyMine(onlyMine: Boolean) {
        this.onlyMine = onlyMine
    }

    fun isOnlyMine(): Boolean {
        return onlyMine
    }

    fun setEmptyView(emptyView: View?) {
        this.emptyView = emptyView
    }

    fun getEmptyView(): View? = emptyView

    /**
     * Observers are bound to the fragment lifecycle, so they stop delivering when the fragment is
     * destroyed.
     */
    override fun subscribeEvents() {
        AIMusicLiveBus.run {
            getCreateReceiver().observe(this@AIMusicBaseListFragment) {
                // On the mine list, a created item forces a reload with the loading indicator and
                // then schedules the delayed speed button.
                if (keyword == AIMusicFilterKeys.mineKey) {
                    loadData(true, true)
                    showSpeedBtn()
                } else {
                    this@AIMusicBaseListFragment.V()
                }
            }

            // Status 1 vibrates for 300 ms and reloads the list; status 4 also shows
            // failure_reason; any other status is ignored, and so are lists that are not the mine
            // list.
            mutableLiveData<AIMusicItemData>("receiver_ai_music_create_progress").observe(this@AIMusicBaseListFragment) {
                if (keyword == AIMusicFilterKeys.mineKey) {
                    if (it.status == 1) {
                        VibrateUtils.vibrate(300L)
                        loadData(true, true)
                    }
                    //失败状态
                    if (it.status == 4) {
                        VibrateUtils.vibrate(300L)
                        loadData(true, true)
                        ToastUtil.show(it.failure_reason)
                    }
                }
            }
        }
    }

    /**
     * The base class decides whether this load is a refresh; no loading indicator is forced here.
     */
    override fun onStartLoad() {
        loadData(isRefreshing(), false)
    }

    fun loadData(isRefresh: Boolean, needLoading: Boolean) {
        // Loading also shows on the newest list while it is still empty, so the first fill is
        // never blank.
        if (needLoading || (keyword == AIMusicFilterKeys.mostNewKey && getMusicAdapter().isEmpty())) {
            showLoading()
        }
        // With page at 3, a refresh requests page 1 and a load-more requests page 3.
        val curPage = if (isRefresh) 1 else page
        // The loadingView, which scrolls the list to the top when tapped, is hidden because a
        // refresh restarts from the first page.
        if (isRefresh) {
            loadingView?.run {
                setGone()
            }
        }
        getViewModel().listMusicByTag(pageNo = curPage, filter = keyword, isNewApi = onlyMine) { data ->
            dismissLoading()

            // An empty later page keeps the current items; only an empty first page clears the
            // adapter and shows the empty view.
            if (data.items.isEmpty()) {
                if (data.page_no == 1) {
                    getMusicAdapter().clear()
                    emptyView?.let { it.setVisible() }

                }
            } else {
                // Load-more appends the new items and hands has_next back to the base class so
                // paging can stop.
                if (isLoadingMore()) {
                    musicItems.addAll(data.items)
                    getMusicAdapter().addItems(data.items)
                    loadMoreCompleted(data.has_next)
                } else {
                    // Only on the first fill of the newest list, the first item is posted for
                    // global play.
                    if (getKeyword() == AIMusicFilterKeys.mostNewKey && getMusicAdapter().isEmpty()) {
                        AIMusicLiveBus.postGlobalPlay(data.items[0])
                    }

                    // Before the new page replaces the old one, each status-0 item gets the view
                    // model's bottom wait tips. A waiting item also gets the speed indicator if
                    // this is the first load or if some current adapter item already shows one.
                    data.items.run {
                        //当前状态是否展示中
                        var hasShow = false

                        //首次进来有正在输出的进度，立刻更新进度
                        var task =
                            getMusicAdapter().getItems().find { it is AIMusicItemData && it.waiting && it.showSpeed && it.status == 0 }
                        if (task != null) {
                            hasShow = true
                        }
                        forEach { item ->
                            if (item.status == 0) {
                                item.bottomWaitTipList = getViewModel().bottomWaitTip
                                if (item.waiting && (getViewModel().isFirstIn || hasShow)) {
                                    item.showSpeed = true
                                }
                            }
                        }
                    }
                    // After replacement isFirstIn becomes false, so later refreshes turn on the
                    // speed indicator only when one was already visible.
                    getMusicAdapter().clear()
                    musicItems.clear()
                    getMusicAdapter().replaceItems(data.items)
                    getViewModel().isFirstIn = false
                }
                emptyView?.let { it.setGone() }
            }
            // Empty pages also advance the counter.
            page += 1
            if (!data.has_next) {
                showNoMoreTip("哎呀，到底了~ \r\n\n", false)
            }
            recyclerView?.run {
                // Rebinding load-more on each response makes its condition read this response's
                // has_next.
                bindLoadMore(this, loadMoreController()) { data.has_next }
            }
            loadMoreController().setHasMore(data.has_next)

            // refreshCompleted is delayed 300 ms in lifecycleScope, so it is dropped if the
            // lifecycle ends first.
            lifecycleScope.launch {
                delay(300)
                refreshCompleted()
            }
        }
    }

    /**
     * Stops showSpeedBtn from starting a second timer while one is still waiting.
     */
    private var speedTipPending = false
    /**
     * Does nothing unless setRecyclerView was called first.
     */
    open fun setUpListView(refreshEnable: Boolean = true) {
        val v = recyclerView ?: return
        setRefreshEnable(refreshEnable)
        v.setHasFixedSize(true)
        (v.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        setDataManager(getMusicAdapter())
        v.layoutManager = LinearLayoutManager(requireContext())
        // The adapter is registered as the base class's data manager and attached through
        // wrapAdapter, so paging and refresh act on the same item list.
        v.adapter = wrapAdapter(getMusicAdapter())
        getMusicAdapter().setCurrentTag(keyword)
        getMusicAdapter().setListener(object : AIMusicViewModelListAdapter.AIMusicItemActionListener {
            override fun onItemClick(position: Int, data: AIMusicItemData) {
                // Like most actions below, this one stops silently when the network check fails.
                if (!AppContext.networkMonitor.checkNetwork(true)) {
                    return
                }
                //主动触发播放
                data.isNewPlay = true
                // The play count rises locally right away, for example from 7 to 8, before the
                // click is reported to the view model.
                data.play = data.play + 1
                //通知详情播放
                AIMusicLiveBus.postDetailPlay(data)
                getMusicAdapter().updateItem(data)
                getViewModel().listMusicClick(data.music_id)
            }

            override fun onPlayClick(data: AIMusicItemData) {
                if (!AppContext.networkMonitor.checkNetwork(true)) {
                    return
                }
                // Same counting as an item click, but the item is posted for global play and no
                // detail play is posted.
                data.play = data.play + 1
                //通知全局播放，不跳详情主动触发播放
                AIMusicLiveBus.postGlobalPlay(data)
                getMusicAdapter().updateItem(data)
                getViewModel().listMusicClick(data.music_id)
            }

            override fun onItemLongClick(position: Int, data: AIMusicItemData) {
                showDelTip(position, data)
            }

            override fun onShareClick(data: AIMusicItemData) {
                // The view passed to onViewClick is sent, with the activity, to
                // AIVideoViewModel.saveCard.
                requireContext().O0(data) {
                    onViewClick = { view ->
                        videoViewModelLazy.saveCard(requireActivity(), view)
                    }
                }
            }

            override fun onLikeChanged(like: Boolean, data: AIMusicItemData) {
                if (!AppContext.networkMonitor.checkNetwork(true)) {
                    return
                }
                // The like count is adjusted locally before the server call, for example 10
                // becomes 11 on like and 9 on unlike.
                data.is_like = like
                var cout = data.like
                if (like) {
                    cout++
                } else {
                    cout--
                }
                data.like = cout
                getMusicAdapter().updateItem(data)
                getViewModel().listMusicLike(data.music_id, like)
            }

            override fun onSpeedClick(data: AIMusicItemData) {
                if (!AppContext.networkMonitor.checkNetwork(true)) {
                    return
                }
                showLoading()
                // On success the list reloads with loading and fast_music is stored as true. On
                // error code 2017 the buy screen opens on whichever of the two activity types
                // hosts the fragment.
                getViewModel().musicSpeed(data.sys_task_id) {
                    dismissLoading()
                    if (it.succeed) {
                        loadData(isRefresh = true, needLoading = true)
                        AppContext.storage.stableStorage().putBoolean("fast_music", true)
                    } else {
                        if (it.errorCode == 2017) {
                            try {
                                if (activity is AIMusicActivity) {
                                    (activity as AIMusicActivity).openBuyLingli()
                                } else if (activity is AIMusicNewActivity) {
                                    (activity as AIMusicNewActivity).openBuyLingli()
                                }
                            } catch (e: Exception) {
                                Logger.error("error: $e")
                            }
                        }
                    }
                }
            }

            override fun onMoreClick(position: Int, data: AIMusicItemData, view: View) {
                // The callback names do not match their actions: onMoreReport downloads the mp3,
                // onMoreCopyLyric downloads the mp4, onMoreRemove renames, onMoreDetail deletes,
                // and onMoreEdit opens the same action as onShareClick.
                requireContext().N0(data, true) {
                    onMoreEdit = onMoreEdit@{
                        try {
                            requireContext().O0(data) {
                                onViewClick = { view ->
                                    videoViewModelLazy.saveCard(requireActivity(), view)
                                }
                            }
                        } catch (e: Exception) {
                            Logger.error("error: $e")
                        }
                    }
                    onMoreDownload = onMoreDownload@{
                        try {
                            if (activity is AIMusicNewActivity) {
                                (activity as AIMusicNewActivity).showCreateDialog(data)
                            }
                        } catch (e: Exception) {
                            Logger.error("error: $e")
                        }
                    }
                    onMoreCollect = onMoreCollect@{
                        try {
                            // The title and lyric are blanked on the result of copy() before it
                            // goes to showCreateDialog.
                            val cloneData = data.copy()
                            cloneData.title = ""
                            cloneData.lyric = ""
                            if (activity is AIMusicNewActivity) {
                                (activity as AIMusicNewActivity).showCreateDialog(cloneData)
                            }
                        } catch (e: Exception) {
                            Logger.error("error: $e")
                        }

                    }
                    // Hands only the music_id to fullMusic, and only when the host is
                    // AIMusicNewActivity.
                    onMoreDelete = onMoreDelete@{
                        try {
                            if (activity is AIMusicNewActivity) {
                                (activity as AIMusicNewActivity).fullMusic(
                                    AIMusicFullParamsData(data.music_id)
                                )
                            }

                        } catch (e: Exception) {
                            Logger.error("error: $e")
                        }
                    }
                    onMoreShare = onMoreShare@{
                        if (!AppContext.networkMonitor.checkNetwork(true)) {
                            return@onMoreShare
                        }
                        if (activity is AIMusicNewActivity) {
                            // Builds the same extend request as onExtendClick, with isExtend and
                            // isNewPlay set on a copy.
                            val cloneData = data.copy()
                            cloneData.isExtend = true
                            cloneData.isNewPlay = true
                            (activity as AIMusicNewActivity).showCreateDialog(cloneData)
                        }
                    }
                    onMoreReport = onMoreReport@{
                        try {
                            // The file name joins the title and the current millis, so title Song
                            // at 123 ms gives Song123.mp3.
                            DownloadMaterial(requireActivity()).requestDownload(
                                data.mp3_url,
                                1,
                                data.title + System.currentTimeMillis() + ".mp3"
                            )
                        } catch (e: Exception) {
                            Logger.error("error: $e")
                        }

                    }
                    onMoreCopyLyric = onMoreCopyLyric@{
                        try {
                            // Items without an mp4_url show a toast and download nothing.
                            if (data.mp4_url.isEmpty()) {
                                ToastUtil.show("当前歌曲无MV")
                                return@onMoreCopyLyric
                            }
                            DownloadMaterial(requireActivity()).requestDownload(
                                data.mp4_url,
                                6,
                                data.title + System.currentTimeMillis() + ".mp4"
                            )
                        } catch (e: Exception) {
                            Logger.error("error: $e")
                        }

                    }
                    onMoreRemove = onMoreRemove@{
                        // The dialog starts with the current title. On submit, a successful rename
                        // updates the row and posts the item on the name-modify channel so other
                        // screens can update it.
                        val textInputDialog = TextInputDialog(requireActivity()).also {
                            it.text = data.title
                            it.onTextChanged = onTextChanged@{ value ->
                                if (!AppContext.networkMonitor.checkNetwork(true)) {
                                    return@onTextChanged
                                }
                                showLoading()
                                getViewModel().listMusicModifyName(data.music_id, value) {
                                    dismissLoading()
                                    if (it.succeed) {
                                        data.title = value
                                        getMusicAdapter().updateItem(data)
                                        AIMusicLiveBus.channel("receiver_ai_music_name_modify")
                                            .postValue(data)
                                        ToastUtil.show("修改成功")
                                    } else {
                                        ToastUtil.show("修改失败")
                                    }
                                }
                            }
                        }
                        AIMusicModifyNameDialog(textInputDialog).also {
                            // Touching outside the dialog does not close it, so only the dialog's
                            // own controls end the rename.
                            it.setCanceledOnTouchOutside(false)
                            it.show()
                        }
                    }
                    onMoreDetail = onMoreDetail@{
                        // This callback runs the same confirm-and-delete path as a long click.
                        showDelTip(position, data)
                    }
                }
            }

            override fun onExtendClick(data: AIMusicItemData) {
                if (!AppContext.networkMonitor.checkNetwork(true)) {
                    return
                }
                if (activity != null && activity is AIMusicNewActivity) {
                    val cloneData = data.copy()
                    cloneData.isExtend = true
                    cloneData.isNewPlay = true
                    (activity as AIMusicNewActivity).showCreateDialog(cloneData)
                }
            }

        })
        // Load-more starts enabled with hasMore true until the first response reports has_next.
        loadMoreController().setLoadMoreEnable(true)
        loadMoreController().setHasMore(true)


        // The scroll listener is attached after 500 ms. When scrolling stops, the loadingView
        // shows only if the list can still scroll further down.
        lifecycleScope.launch {
            delay(500)
            recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        loadingView?.let { v ->
                            v.setVisibleOrGone(
                                getRecyclerView()?.canScrollVertically(1) ?: false,
                            )
                        }
                    }
                }
            })
        }

        try {
            loadingView?.onClick {
                // Assumes the LinearLayoutManager set above; the view jumps to the first item with
                // zero offset and then hides itself.
                val layoutManager = (getRecyclerView()?.layoutManager as LinearLayoutManager)
                layoutManager.scrollToPositionWithOffset(0, 0)
                loadingView?.let { it.setGone() }

            }
        } catch (e: Exception) {
            Logger.error("error: $e")
        }
    }

    /**
     * Waits waitingShowTime seconds, then turns on the speed indicator for the first waiting
     * status-0 item that lacks it. After another 300 ms it marks the next row as waiting with the
     * indicator.
     */
    private fun showSpeedBtn() {
        if (speedTipPending) {
            return
        }
        // waitingShowTime 5 gives 5000 ms; zero or a negative value schedules nothing.
        val postTime = getViewModel().waitingShowTime * 1000L
        if (postTime <= 0L) {
            return
        }
        // The flag is cleared as soon as the delay ends, before any checks, so the next create
        // event can schedule again.
        speedTipPending = true
        lifecycleScope.launch {
            delay(postTime)
            speedTipPending = false
            try {
                // Adapter items must not be touched after the view is destroyed, since the timer
                // can outlive it.
                if (isViewDestroyed()) {
                    return@launch
                }
                var task =
                    getMusicAdapter().getItems().find { it is AIMusicItemData && it.waiting && !it.showSpeed && it.status == 0 }
                if (task == null) {
                    return@launch
                }
                // Searches again with the same predicate to get the position of the item found
                // above.
                var index = getMusicAdapter().getItems().findIndex { it is AIMusicItemData && it.waiting && !it.showSpeed && it.status == 0 }
                val preItem = task as AIMusicItemData
                preItem.showSpeed = true
                getMusicAdapter().updateItem(preItem)

                //延时显示下一个loading效果
                val nextItem = getMusicAdapter().getItems()[index + 1]
                delay(300)
                // The following row is changed only if it is a music item; other row types are
                // left alone.
                if (nextItem is AIMusicItemData) {
                    nextItem.waiting = true
                    nextItem.showSpeed = true
                    getMusicAdapter().updateItem(nextItem)
                }
            } catch (e: Exception) {
                Logger.error("error: $e")
            }

        }
    }

    /**
     * Confirms with the user, then deletes through the view model. Success removes the row at the
     * position captured when the dialog opened and shows the empty view if no rows remain; failure
     * shows a toast.
     */
    private fun showDelTip(position: Int, data: AIMusicItemData) {
        if (!AppContext.networkMonitor.checkNetwork(true)) {
            return
        }
        requireActivity().I0 {
            message = "确定删除当前音乐吗？"
            onConfirm = {
                val adapter = getMusicAdapter()
                showLoading()
                getViewModel().listMusicDelete(data.music_id) {
                    dismissLoading()
                    if (it.succeed) {
                        adapter.removeAt(position)
                        adapter.notifyDataSetChanged()
                        if (adapter.isEmpty()) {
                            emptyView?.let { it.setVisible() }
                        }
                    } else {
                        ToastUtil.show("删除失败")
                    }
                }

            }
        }
    }
}
