/*
 * Shows one category of assistant cards in a three-column grid, loading them page by page through
 * AssistantViewModel with a cursor and driving refresh, load-more and an empty view from each
 * response. The companion setters must set category and title before the view is prepared, because
 * loading returns early on an empty category and subscribeEvents picks its observers by category.
 * Card callbacks from AssistantItemBinder either ask to confirm a deletion, open a chat, or switch
 * delete mode on. A deletion removes the card, posts "receive_item_update" so the "all" and
 * "common" pages reload, and deletes stored chat messages for that ty.
 */
package com.calnovio.mainapp.home.presentation.assistant

import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.android.base.adapter.recycler.MultiTypeAdapter
import com.android.base.app.fragment.animator.FragmentAnimator
import com.android.base.app.fragment.animator.ModernFragmentAnimator
import com.android.base.app.fragment.tools.FragmentConfig
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.app.base.AppContext
import com.app.base.app.FragmentAnimations
import com.app.base.livedata.base.LiveBusHolder
import com.bilibili.boxing_impl.view.HackyGridLayoutManager
import com.calnovio.mainapp.AppNavigator
import com.calnovio.mainapp.aichat.data.AIChatBundleData
import com.calnovio.mainapp.aichat.data.AssistantData
import com.calnovio.mainapp.aichat.db.AIChatDbManager
import com.calnovio.mainapp.callback.Callback2
import com.calnovio.mainapp.data.MainViewModel
import com.calnovio.mainapp.data.model.CardData
import com.calnovio.mainapp.data.showConfirmDialog
import com.calnovio.mainapp.event.AppEventBus
import com.calnovio.mainapp.home.presentation.assistant.data.AssistantViewModel
import com.calnovio.mainapp.home.util.Util
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.widget.ContentEmptyView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 助理列表
 *
 */
@AndroidEntryPoint
class AssistantFragment : Hilt_AssistantFragment<Any>(), View.OnTouchListener {

    /**
     * Shared binder for every card; it also holds the deletable flag that setDeleteMode and the
     * callbacks read.
     */
    @Inject
    lateinit var mAssistantItemBinder: AssistantItemBinder

    @Inject
    lateinit var mMainNavigator: AppNavigator

    /**
     * Filled alongside the adapter on each load; setItems replaces the list object.
     */
    private var items: ArrayList<CardData> = ArrayList()
    /**
     * Empty means nothing is ever loaded; "custom", "all" and "common" also decide which events
     * subscribeEvents observes.
     */
    private var category = ""
    /**
     * Posted to postRemoveTab when the first page comes back empty.
     */
    private var title = ""
    /**
     * next_cursor from the latest response; a refresh ignores it and requests with "".
     */
    private var cursor = ""
    /**
     * Activity-scoped, so every AssistantFragment in the same activity shares these view models.
     */
    private val assistantViewModel by activityViewModels<AssistantViewModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()
    override fun getLayoutId(): Any {
        return R.layout.fragment_assistant
    }

    /**
     * Each observer reloads from the first page, for example a deletion on the "custom" page posts
     * receive_item_update, which makes the "all" and "common" pages refresh.
     */
    override fun subscribeEvents() {
        if ("custom" == category) {
            AppEventBus.observeAddAssistant().observe(this) {
                loadAssistantData(true)
            }
        }
        if ("all" == category) {
            AppEventBus.observeLogout().observe(this) {
                loadAssistantData(true)
            }
            AppEventBus.observeAddAssistant().observe(this) {
                loadAssistantData(true)
            }
        }
        if ("all" == category || "common" == category) {
            LiveBusHolder.EventChannelBus.channel("receive_item_update").observe(this) {
                loadAssistantData(true)
            }
        }
    }

    override fun onStartLoad() {
        loadAssistantData(isRefreshing())
    }

    /**
     * Leaving the page drops delete mode so it is not still on when the page returns.
     */
    override fun onPause() {
        super.onPause()
        setDeleteMode(false)
    }

    override fun onResume() {
        super.onResume()
        // The flag is set when a card is opened from a non-common page; the common page reloads
        // once here and clears it, so one open causes one reload.
        if (Util.isCommonTag(category) && AppContext.storageManager()
                .stableStorage().getBoolean("key_assistant_refresh", false)
        ) {
            loadAssistantData(true)
            AppContext.storageManager().stableStorage()
                .putBoolean("key_assistant_refresh", false)
        }

        // The default animator is set globally, so it affects later fragment transitions, not only
        // this page.
        val animator: FragmentAnimator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ModernFragmentAnimator()
        } else {
            FragmentAnimations()
        }
        FragmentConfig.setDefaultFragmentAnimator(animator)
    }

    /**
     * isRefresh true asks for the first page; false continues from the stored cursor.
     */
    private fun loadAssistantData(isRefresh: Boolean) {
        if (category.isEmpty()) {
            return
        }
        val curCursor = if (isRefresh) "" else cursor
        assistantViewModel
            .listAssistantByTag(curCursor, tag = category) { data ->
            cursor = data.next_cursor
            if (data.items != null && data.items.isNotEmpty()) {

                // While loading more, the page is appended; any other load replaces the adapter
                // contents.
                if (isLoadingMore()) {
                    items.addAll(data.items)
                    mAssistantAdapter.addItems(data.items)
                    loadMoreCompleted(data.has_next)
                } else {
                    mAssistantAdapter.clearItems()
                    items.clear()
                    items.addAll(data.items)
                    mAssistantAdapter.addItems(data.items)
                }
                val emptyView = requireView().findViewById<ContentEmptyView>(R.id.emptyView)
                emptyView.setGone()
            } else {
                // Only an empty first page shows the empty view and removes the tab; an empty
                // later page leaves the list as it is.
                if (curCursor.isEmpty()) {
                    mAssistantAdapter.clearItems()
                    val emptyView = requireView().findViewById<ContentEmptyView>(R.id.emptyView)
                    emptyView.setVisible()

                    //删除相应的TAB页面
                    AppEventBus.postRemoveTab(title)
                }
            }
            if (!data.has_next) {
                showNoMoreTip("哎呀，到底了~", false)
            }

            // Load-more is bound again on every response, with has_next read from this response.
            view?.findViewById<RecyclerView>(R.id.rvAssistantList)?.let { rv ->
                bindLoadMore(rv, loadMoreController()) {
                    data.has_next
                }
            }
            loadMoreController().setLoadMoreEnable(data.has_next)

            // refreshCompleted runs 300 ms later inside lifecycleScope, so it is cancelled if the
            // lifecycle is destroyed first.
            lifecycleScope.launch {
                delay(300)
                refreshCompleted()
            }
        }
    }

    /**
     * Lazy so that requireContext is only called once the fragment is attached, at first use in
     * onViewPrepared.
     */
    private val mAssistantAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter(requireContext())
    }

    protected override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        // The CardData binder is registered before the adapter is handed to the data manager and
        // the RecyclerView.
        mAssistantAdapter.register<CardData>(CardData::class.java, mAssistantItemBinder)
        setDataManager(mAssistantAdapter)
        requireView().findViewById<RecyclerView>(R.id.rvAssistantList).apply {
            layoutManager = HackyGridLayoutManager(requireContext(), 3)
            adapter = wrapAdapter(mAssistantAdapter)
        }
        setRefreshEnable(true)

        // Stays off until a response reports has_next.
        loadMoreController().setLoadMoreEnable(false)

        requireView().findViewById<ContentEmptyView>(R.id.emptyView)
            .setMessage("暂无数据")
        // Only the "custom" page lets its cards be edited.
        mAssistantItemBinder.setEditMode("custom" == category)
        mAssistantItemBinder.setCallback(object : Callback2 {
            // Deletion happens only after the user confirms the dialog.
            override fun onSuccess(item: Any) {
                showConfirmDialog(requireContext()) {
                    title = "提醒"
                    widthPercent = 0.9f
                    message = "删除后，同该私人助理产生的聊天记录也会一并删除"
                    confirm = {
                        deleteAssistant(item)
                    }
                }
            }

            override fun onFailure(item: Any) {
                if (item is CardData) {
                    // While delete mode is on, tapping a card only leaves delete mode instead of
                    // opening the chat.
                    if (mAssistantItemBinder.isDeletable()) {
                        setDeleteMode(false)
                        return
                    }

                    mMainNavigator.openAiChat(
                        data = AIChatBundleData(
                            fromTy = item.ty,
                            fromTitle = item.title,
                            assistant = AssistantData(
                                item.title,
                                item.thumbUrl,
                                item.desc
                            )
                        )
                    )
                    mainViewModel.sendCardClick(item.ty)

                    AppEventBus.postItemClick(0)
                    // Opening a card from a non-common page marks the common page to reload on its
                    // next onResume.
                    if (Util.isCommonTag(category).not()) {
                        AppContext.storageManager()
                            .stableStorage()
                            .putBoolean("key_assistant_refresh", true)
                    }
                }
            }

            override fun onComplete() {
                setDeleteMode(true)
            }
        })

        //点击其他控件，取消编辑状态
        requireView().findViewById<RecyclerView>(R.id.rvAssistantList).setOnTouchListener(this)
        // The first load happens here as well as in onStartLoad.
        loadAssistantData(true)
    }

    companion object {
        /** Tag key of the page (the tag's k, or "all"). */
        fun setCategory(fragment: AssistantFragment, category: String) {
            fragment.category = category
        }

        fun setTitle(fragment: AssistantFragment, title: String) {
            fragment.title = title
        }

        fun setItems(fragment: AssistantFragment, items: ArrayList<CardData>) {
            fragment.items = items
        }
    }

    /**
     * Items that are not CardData are ignored; all follow-up work runs in the view model's success
     * callback.
     */
    private fun deleteAssistant(item: Any) {
        if (item is CardData) {
            assistantViewModel.deleteAssistant(item.ty) {
                mAssistantAdapter.removeItem(item)
                LiveBusHolder.EventChannelBus.channel("receive_item_update").postValue(true)

                // The tab label removed here is the fixed "我的", not this page's title.
                if (mAssistantAdapter.isEmpty()) {
                    //删除相应的TAB页面
                    AppEventBus.postRemoveTab("我的")
                }

                //ai对话表清除与私人助理id相同的所有条目
                if (AIChatDbManager.getInstance() == null) {
                    // Creates the database manager if none exists yet, before deleting the
                    // messages.
                    synchronized(AIChatDbManager::class.java) {
                        AIChatDbManager.setInstance(
                            AIChatDbManager()
                        )
                    }
                }
                AIChatDbManager.getInstance()!!.delMessagesByTy(item.ty)
            }
        }
    }

    /**
     * Does nothing when the state is unchanged; otherwise every card is rebound so each one
     * redraws its delete state.
     */
    fun setDeleteMode(show: Boolean) {
        if (mAssistantItemBinder.isDeletable() == show) {
            return
        }
        mAssistantItemBinder.setDeletable(show)

        mAssistantAdapter.notifyDataSetChanged()
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (v.id) {
            R.id.rvAssistantList -> {
                // Any ACTION_DOWN on the list leaves delete mode; returning false lets the list
                // handle the touch as usual.
                if (mAssistantItemBinder.isDeletable() && event.action == MotionEvent.ACTION_DOWN) {
                    setDeleteMode(false)
                }
            }
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
