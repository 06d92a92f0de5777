/*
 * Shows one creation-type page as a two-column grid of cards, fetched page by page through
 * AICreatorViewModel. The loaded cards are kept in creations, and the server's next_cursor is
 * saved for the following page. Refreshes, event-bus notices and a stored refresh flag all restart
 * loading with an empty cursor, while load-more continues from the saved cursor. Results on the
 * bus channel that shares the tag passed to listCreation end the loading and refresh states and go
 * to Util.showErrorIfApi. creationType must be set before loading or subscribing, or neither does
 * anything.
 */
package com.calnovio.mainapp.home.presentation.creator

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.android.base.app.fragment.animator.FragmentAnimator
import com.android.base.app.fragment.animator.ModernFragmentAnimator
import com.android.base.app.fragment.tools.FragmentConfig
import com.android.base.data.Resource
import com.app.base.AppContext
import com.app.base.app.FragmentAnimations
import com.app.base.livedata.base.LiveBusHolder
import com.calnovio.mainapp.AppNavigator
import com.calnovio.mainapp.data.MainViewModel
import com.calnovio.mainapp.data.model.CardData
import com.calnovio.mainapp.data.model.CreationData
import com.calnovio.mainapp.event.AppEventBus
import com.calnovio.mainapp.home.presentation.creator.data.AICreatorViewModel
import com.calnovio.mainapp.home.util.Util
import com.calnovio.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_creator.*

@AndroidEntryPoint
class CreatorFragment : Hilt_CreatorFragment<Any>() {
    // Lets the creating code set an instance's private state from outside. The setters must run
    // before the view is prepared, since loadCreations and subscribeEvents read creationType.
    companion object {
        /** Creation-type key of the tag page (the tag's k, or "all"). */
        fun setCreationType(fragment: CreatorFragment, creationType: String) {
            fragment.creationType = creationType
        }

        fun getCreationType(fragment: CreatorFragment): String = fragment.creationType

        /** Title of the tag page (the tag's v). */
        fun setUserId(fragment: CreatorFragment, userId: String) {
            fragment.userId = userId
        }

        /**
         * Replaces the list reference itself; a first-page response with items clears it and
         * refills it anyway.
         */
        fun setCreations(fragment: CreatorFragment, creations: ArrayList<CardData>) {
            fragment.creations = creations
        }

        fun getMainViewModel(fragment: CreatorFragment): MainViewModel = fragment.mainViewModel
    }

    @Inject
    lateinit var appRepository: AppNavigator
    private val creatorViewModel: AICreatorViewModel by activityViewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    private var creations: ArrayList<CardData> = arrayListOf()
    private var userId: String = ""
    private var creationType: String = ""
    // Cursor from the last response; an empty value requests the first page.
    private var nextCursor: String = ""
    // Created on first access with requireContext(), so it must first be touched while attached,
    // as onViewPrepared does.
    private val adapter by lazy { CreatorItemAdapter(requireContext()) }
    override fun provideLayout(): Any {
        return R.layout.fragment_creator
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        // 初始化 RecyclerView 和适配器
        adapter.setOnItemClickListener(CardClickListener(this))
        setDataManager(adapter)
        rvCreatorList.apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = wrapAdapter(this@CreatorFragment.adapter)
        }
        // Load-more stays enabled but reports no more data until the first response sets has_next.
        loadMoreController().setLoadMoreEnable(true)
        loadMoreController().setHasMore(false)
        loadCreations(true)
    }

    override fun subscribeEvents() {
        LiveBusHolder.EventChannelBus.channel("CreatorFragment").observe(this, Observer<Any> { resource ->
            dismissLoading()
            if (isRefreshing()) refreshCompleted()
            @Suppress("UNCHECKED_CAST")
            Util.showErrorIfApi(resource as Resource<Any>)
        })
        // creationType is read once here, so these observers exist only if it was set beforehand.
        // A "custom" page reloads its first page whenever a creation is added.
        if (creationType.equals("custom")) {
            AppEventBus.mutableLiveData<CreationData>("receive_add_creator").observe(
                this,
                Observer { creationData ->
                    loadCreations(true)
                })
        }
        // The "all" page reloads from the first page after logout.
        if (creationType.equals("all")) {
            AppEventBus.observeLogout().observe(
                this,
                Observer { loadCreations(true) })
        }
    }

    override fun onStartLoad() {
        // Pull-to-refresh restarts from an empty cursor; load-more reuses the stored one.
        loadCreations(isRefreshing())
    }

    private fun loadCreations(isRefresh: Boolean) {
        if (creationType.isEmpty()) return
        val nextCursor = if (isRefresh) "" else this.nextCursor
        // The tag matches the channel observed in subscribeEvents.
        creatorViewModel.listCreation("CreatorFragment", creationType, nextCursor) { response ->
            this.nextCursor = response.next_cursor
            if (response.items != null && response.items.isNotEmpty()) {
                // Load-more appends to the kept list and pushes the whole list; otherwise the list
                // is rebuilt from this page alone.
                if (isLoadingMore()) {
                    creations.addAll(response.items)
                    adapter.replaceAll(creations)
                } else {
                    adapter.clear()
                    creations.clear()
                    creations.addAll(response.items)
                    adapter.replaceAll(creations)
                }
            } else {
                // This nextCursor is the local request cursor, not the field just updated. An
                // empty first page (cursor "") clears the grid and posts removal of the tab keyed
                // by userId. An empty later page (cursor "abc") keeps the cards already shown.
                if (nextCursor.isEmpty()) {
                    adapter.clear()
                    AppEventBus.postRemoveTab(userId)
                }
            }
            if (!response.has_next) {
                showNoMoreTip("哎呀，到底了~", false)
            }
            // 设置加载更多逻辑
            bindLoadMore(rvCreatorList, loadMoreController()) { response.has_next }
            loadMoreController().setHasMore(response.has_next)
            refreshCompleted()
        }
    }

    override fun onResume() {
        super.onResume()
        // A stored flag asks common-tag pages to reload once. The first such page resumed reloads
        // and clears the flag, so pages resumed later do not reload.
        if (Util.isCommonTag(creationType) && AppContext.storageManager().stableStorage().getBoolean(
                "key_creator_refresh",
                false
            )){
            loadCreations(true)
            AppContext.storageManager().stableStorage().putBoolean("key_creator_refresh", false)
        }
        // API 29 and above use ModernFragmentAnimator; the choice is set as the default on every
        // resume.
        val fragmentAnimator: FragmentAnimator =
            if (Build.VERSION.SDK_INT >= 29) ModernFragmentAnimator() else FragmentAnimations()
        FragmentConfig.setDefaultFragmentAnimator(fragmentAnimator)
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
