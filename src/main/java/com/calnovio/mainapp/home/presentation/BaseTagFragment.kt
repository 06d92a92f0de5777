/*
 * Builds a tabbed ViewPager of category pages from a cached TagList, turning each tag into a
 * CreatorFragment or an AssistantFragment depending on tagMode. onViewPrepared reads the mode from
 * getInitialMode, clears the parallel lists and builds the tabs. Event-bus observers registered in
 * subscribeEvents later add, remove or rebuild tabs as login state and tag config change. The
 * titles, fragments and tags lists plus selectedIndex are shared state. Rebuild paths save the
 * current page into selectedIndex, clear the lists, rebuild, then restore the selection after a
 * short delay. UI steps on the SlidingTabLayout are posted with delays so they run after the
 * adapter has changed.
 */
package com.calnovio.mainapp.home.presentation

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.android.base.app.fragment.BaseFragment
import com.android.base.utils.android.StatusBarUtils
import com.android.sdk.cache.TypeFlag
import com.app.base.AppContext
import com.calnovio.mainapp.data.MainViewModel
import com.calnovio.mainapp.data.model.CreatorTag
import com.calnovio.mainapp.data.model.TagList
import com.calnovio.mainapp.event.AppEventBus
import com.calnovio.mainapp.home.presentation.assistant.AssistantFragment
import com.calnovio.mainapp.home.presentation.creator.CreatorFragment
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.widget.tablayout.DataPagerAdapter
import com.calnovio.mainapp.widget.tablayout.SlidingTabLayout
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Subclasses supply the view model, the ViewPager that hosts the pages and the starting mode.
 */
abstract class BaseTagFragment : BaseFragment() {
    abstract val mainViewModel: MainViewModel
    abstract val viewPager: ViewPager
    /**
     * Read into tagMode in onViewPrepared; 1 selects creator tags and any other value selects
     * assistant tags.
     */
    abstract fun getInitialMode(): Int

    /**
     * titles and fragments are filled together, entry by entry, in initTagsFromTagList and handed
     * to DataPagerAdapter. tags holds the source entries before login filtering, so its indices
     * can differ from those of titles.
     */
    private val fragments: ArrayList<Fragment> = arrayListOf()
    private val titles: ArrayList<String> = arrayListOf()
    private val tags: ArrayList<CreatorTag> = arrayListOf()
    /**
     * Page to restore after a rebuild. reloadTabs and reloadAllTabs set it from
     * viewPager.currentItem, falling back to 0 when that item is not below titles.size.
     */
    private var selectedIndex: Int = 0
    private var tagMode: Int = 1  // 1: creator tags, otherwise assistant tags

    private lateinit var dataPagerAdapter: DataPagerAdapter
    /**
     * True only until the first pass of initTagsFromTagList, so the initial build keeps the
     * default tab; every later build reselects selectedIndex.
     */
    private var skipReload = true

    private val noOpTabSelectListener = object : com.calnovio.mainapp.widget.tablayout.OnTabSelectListener {
        override fun onTabSelect(position: Int) {}
        override fun onTabReselect(position: Int) {}
    }

    /**
     * Consumes the back press only when tagMode is exactly 0 and the current page's item binder
     * reports it is deletable. It then leaves delete mode and returns true; otherwise it returns
     * false.
     */
    override fun interceptBackPress(): Boolean {
        var hasIntercepted = false
        val current = this.viewPager.currentItem
        // The size check keeps the list access in range, because the lists can be cleared while
        // the pager still reports a current item.
        if (current < fragments.size && this.tagMode == 0) {
            val fragment = fragments[current] as AssistantFragment
            if (fragment.mAssistantItemBinder.isDeletable()) {
                fragment.setDeleteMode(false)
                hasIntercepted = true
            }
        }
        return hasIntercepted
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        this.tagMode = getInitialMode()
        // Clearing first stops a recreated view from appending tabs to lists left over from an
        // earlier build.
        clearTabData()
        initTagsFromTagList(false)
    }

    override fun subscribeEvents() {
        // Adds the "常用" tab only when the event value equals this fragment's mode, the user is
        // logged in and no such tab exists. The tab is added after a 1000 ms delay plus a 500 ms
        // post.
        AppEventBus.mutableLiveData<Any?>("receive_item_click").observe(this, Observer { it ->
            val targetType = it as Int?
            if (AppContext.accessor.appDataSource.userLogined() && targetType == this.tagMode && !titles.contains("常用")
            ) {
                lifecycleScope.launch {
                    delay(1000)
                    requireView().findViewById<SlidingTabLayout>(R.id.tabItems)
                        .postDelayed(AddCommonTabRunnable(this@BaseTagFragment), 500)
                }
            }
        })
        // Only "常用" and "我的" can be removed through this event; other names, or names not in
        // titles, are ignored.
        AppEventBus.mutableLiveData<Any?>("receive_remove_tab").observe(this, Observer { it ->
            val itemName = it as String
            if ("常用" == itemName || "我的" == itemName) {
                val index = titles.indexOf(itemName)
                if (index >= 0) {
                    removeTab(this, index)
                }
            }
        })

        // Runs in assistant mode only. After 300 ms it selects the existing "我的" tab, or inserts
        // that tab if it is missing.
        AppEventBus.observeAddAssistant().observe(this, Observer {
            if (getTagMode(this) != 1) {
                lifecycleScope.launch {
                    delay(300)
                    if (titles.contains("我的")) {
                        val mineIndex = titles.indexOf("我的")
                        requireView().findViewById<SlidingTabLayout>(R.id.tabItems).setCurrentTab(mineIndex)
                    } else {
                        addMineTab(this@BaseTagFragment)
                    }
                }
            }
        })

        // TabEventObserver types: 0 refetches and rebuilds through reloadTabs, 1 does nothing, 2
        // rebuilds only while no "常用" tab exists, and 3 always rebuilds.
        AppEventBus.observeLogout().observe(this, TabEventObserver(0, this))
        // A login rebuilds the tabs at once from the cached list, without resetting the tab strip.
        AppEventBus.observeUserLogin().observe(this, Observer { reloadAllTabs(this) })
        AppEventBus.mutableLiveData<Any?>("receive_login_back").observe(this, TabEventObserver(1, this))
        AppEventBus.mutableLiveData<Any?>("receive_tags_update").observe(this, TabEventObserver(2, this))
        AppEventBus.mutableLiveData<Any?>("receive_show_recommend").observe(this, TabEventObserver(3, this))
    }

    /**
     * Sets a transparent, light navigation bar on every resume and refreshes the user with an
     * empty callback.
     */
    override fun onResume() {
        super.onResume()
        StatusBarUtils.NavigationBarUtils
            .setColor(requireActivity(), ContextCompat.getColor(requireActivity(), R.color.transparent))
        StatusBarUtils.NavigationBarUtils.setLightMode(requireActivity(), true)
        this.mainViewModel.getUser { }
    }

    /**
     * Type token that lets stable storage deserialize the generic TagList entity.
     */
    class TagListType : TypeFlag<TagList>()

    /**
     * Empties only the three lists; callers that need it empty the adapter separately.
     */
    private fun clearTabData() {
        try {
            tags.clear()
            fragments.clear()
            titles.clear()
        } catch (e: Exception) {
            timber.log.Timber.e("error: $e")
        }
    }

    /**
     * 获取默认的Tab标题
     */
    private fun getDefaultTabTitle(): String {
        // The stored flag defaults to true, so the default title is "推荐" unless false has been
        // stored.
        return if (AppContext.accessor.storageManager.stableStorage()
                .getBoolean("recommend_app_assistant_state", true)
        )
            "推荐"
        else
            "全部"
    }


    /**
     * When no tag config is cached, returns without building anything. reset is passed on so the
     * tab strip's resetTabs runs before rebinding.
     */
    private fun initTagsFromTagList(reset: Boolean) {
        val tagList: TagList? = AppContext.accessor.storageManager.stableStorage()
            .getEntity("tag_list_config", TagListType().type)
        if (tagList == null) return

        val serverTags = if (tagMode == 1) {
            tagList.tags
        } else {
            tagList.assistantTags
        }

        if (serverTags.isNotEmpty()) {
            tags.addAll(serverTags)
        }

        // When the cache has no tags for this mode, it asks the view model for a fresh list and
        // stops, so no adapter is assigned on this pass.
        if (tags.isEmpty()) {
            mainViewModel.getTagList()
            return
        }

        // 如果处于登录状态，直接使用，否则过滤掉"common"/"custom"
        val serverRealTags: ArrayList<CreatorTag> = if (AppContext.accessor.appDataSource.userLogined()) {
            tags
        } else {
            ArrayList(tags.filter { it.k !in listOf("common", "custom") })
        }

        // 未登录且第一个标题是"常用"，直接移除
        if (!AppContext.accessor.appDataSource.userLogined() && serverRealTags.isNotEmpty()
            && serverRealTags[0].v == "常用"
        ) {
            serverRealTags.removeAt(0)
        }


        // Each tag yields one title from v and one page keyed by k; a creator page also receives v
        // as its user id.
        if (serverRealTags.isNotEmpty()) {
            for (item in serverRealTags) {
                titles.add(item.v)
                fragments.add(
                    if (tagMode == 1) {
                        CreatorFragment().apply {
                            CreatorFragment.setCreationType(this, item.k)
                            CreatorFragment.setUserId(this, item.v)
                            CreatorFragment.setCreations(this, arrayListOf())
                        }
                    } else {
                        AssistantFragment().apply {
                            AssistantFragment.setCategory(this, item.k)
                            AssistantFragment.setTitle(this, item.v)
                            AssistantFragment.setItems(this, arrayListOf())
                        }
                    }
                )
            }
        } else {
            // 兜底："全部"
            titles.add("全部")
            fragments.add(
                if (tagMode == 1) {
                    CreatorFragment().apply {
                        CreatorFragment.setCreationType(this, "all")
                        CreatorFragment.setUserId(this, "全部")
                        CreatorFragment.setCreations(this, arrayListOf())
                    }
                } else {
                    AssistantFragment().apply {
                        AssistantFragment.setCategory(this, "all")
                        AssistantFragment.setTitle(this, "全部")
                        AssistantFragment.setItems(this, arrayListOf())
                    }
                }
            )
        }

        // A new adapter is created on each build over the current titles and fragments lists.
        dataPagerAdapter = DataPagerAdapter(childFragmentManager, titles, fragments)
        viewPager.adapter = dataPagerAdapter

        if (titles.isNotEmpty()) {
            if (reset) {
                requireView().findViewById<SlidingTabLayout>(R.id.tabItems).resetTabs()
            }
            // indexOf gives -1 when the default title is not among titles, and that value is
            // passed to setViewPager as is.
            val defaultIndex = titles.indexOf(getDefaultTabTitle())
            requireView().findViewById<SlidingTabLayout>(R.id.tabItems)
                .setViewPager(viewPager, defaultIndex, noOpTabSelectListener)
            // Keeps up to three pages on each side of the current one alive.
            viewPager.offscreenPageLimit = 3
        }

        // The first build only flips the flag. Later builds restore selectedIndex after 50 ms,
        // once setViewPager has run.
        if (skipReload) {
            skipReload = !skipReload
        } else {
            lifecycleScope.launch {
                delay(50)
                if (selectedIndex >= 0) {
                    requireView().findViewById<SlidingTabLayout>(R.id.tabItems).setCurrentTab(selectedIndex)
                }
            }
        }
    }


    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Inserts "我的" right after "常用" if that tab exists, otherwise right after the default tab.
         * For example, [推荐, 艺术] gives index 0+1=1, and [常用, 推荐] gives 0+1=1. With neither tab
         * present, -1+1=0 puts it first.
         */
        fun addMineTab(fragment: BaseTagFragment) {
            var defaultIndex = fragment.titles.indexOf(fragment.getDefaultTabTitle())
            val commonIndex = fragment.titles.indexOf("常用")
            defaultIndex = if (commonIndex < 0) defaultIndex + 1 else commonIndex + 1
            addTab(fragment, "我的", "custom", defaultIndex)
            // The strip is refreshed at once, and the new tab is selected 300 ms later.
            fragment.requireView().findViewById<SlidingTabLayout>(R.id.tabItems).notifyDataSetChanged()
            fragment.requireView().findViewById<SlidingTabLayout>(R.id.tabItems)
                .postDelayed(fragment.SelectTabRunnable(defaultIndex), 300)
        }


        fun addTab(fragment: BaseTagFragment, tabName: String, tabValue: String, index: Int) {
            fragment.addTabItem(tabName, tabValue, index)
        }

        fun getDefaultTitle(fragment: BaseTagFragment): String {
            return fragment.getDefaultTabTitle()
        }

        fun getSelectedIndex(fragment: BaseTagFragment): Int {
            return fragment.selectedIndex
        }

        fun getTitles(fragment: BaseTagFragment): ArrayList<String> {
            return fragment.titles
        }

        fun getTagMode(fragment: BaseTagFragment): Int {
            return fragment.tagMode
        }

        /**
         * Used on logout. It saves the selection, empties the adapter and the lists, and requests
         * a new tag list. After 1000 ms it rebuilds from whatever is cached at that time, with
         * reset true.
         */
        fun reloadTabs(fragment: BaseTagFragment) {
            fragment.selectedIndex =
                if (fragment.viewPager.currentItem < fragment.titles.size) fragment.viewPager.currentItem else 0
            fragment.dataPagerAdapter.removeAll()
            fragment.clearTabData()
            fragment.mainViewModel.getTagList()
            fragment.requireView().findViewById<SlidingTabLayout>(R.id.tabItems)
                .postDelayed(fragment.ResetTabRunnable(), 1000)
        }


        /**
         * The index comes from titles.indexOf in the caller. The page is dropped from the adapter,
         * the strip is refreshed, and selectedIndex is reselected after 300 ms.
         */
        fun removeTab(fragment: BaseTagFragment, index: Int) {
            fragment.tags.removeAt(index)
            if (index >= 0) {
                fragment.dataPagerAdapter.removeItem(index)
                fragment.requireView().findViewById<SlidingTabLayout>(R.id.tabItems).notifyDataSetChanged()
                fragment.requireView().findViewById<SlidingTabLayout>(R.id.tabItems)
                    .postDelayed(fragment.SelectCurrentTabRunnable(), 300)
            }
        }


        /**
         * Rebuilds at once from the cached config without a server request. reset defaults to
         * false, so the strip is not reset.
         */
        fun reloadAllTabs(fragment: BaseTagFragment, reset: Boolean = false) {
            fragment.selectedIndex =
                if (fragment.viewPager.currentItem < fragment.titles.size) fragment.viewPager.currentItem else 0
            fragment.dataPagerAdapter.removeAll()
            fragment.clearTabData()
            fragment.initTagsFromTagList(reset)
        }
    }

    /**
     * A tag entry is added only when no existing tag has the same k, so repeated adds do not
     * duplicate tags. The page is inserted into the adapter at index either way.
     */
    private fun addTabItem(tabName: String, tabValue: String, index: Int) {
        if (tags.firstOrNull { it.k == tabValue } == null) {
            tags.add(index, CreatorTag(tabValue, tabName))
        }

        fragments.apply {
            if (tagMode == 1) {
                val creatorFragment = CreatorFragment()
                CreatorFragment.setCreationType(creatorFragment, tabValue)
                CreatorFragment.setUserId(creatorFragment, tabName)
                CreatorFragment.setCreations(creatorFragment, arrayListOf())
                dataPagerAdapter.addItem(creatorFragment, tabName, index)
            } else {
                val assistantFragment = AssistantFragment()
                AssistantFragment.setCategory(assistantFragment, tabValue)
                AssistantFragment.setTitle(assistantFragment, tabName)
                AssistantFragment.setItems(assistantFragment, arrayListOf())
                dataPagerAdapter.addItem(assistantFragment, tabName, index)
            }
        }
    }


    /**
     * Reads selectedIndex when it runs, not when it is posted, so it picks up any later change.
     */
    internal inner class SelectCurrentTabRunnable : Runnable {
        override fun run() {
            requireView().findViewById<SlidingTabLayout>(R.id.tabItems)
                .setCurrentTab(getSelectedIndex(this@BaseTagFragment))
        }
    }

    /**
     * Full rebuild from the cache with the tab strip reset, posted by reloadTabs.
     */
    internal inner class ResetTabRunnable : Runnable {
        override fun run() {
            initTagsFromTagList(true)
        }
    }

    /**
     * Captures the index when created, so it selects that position even if tabs shift before it
     * runs.
     */
    internal inner class SelectTabRunnable(private val index: Int) : Runnable {
        override fun run() {
            requireView().findViewById<SlidingTabLayout>(R.id.tabItems).setCurrentTab(this.index)
        }
    }

    /**
     * Inserts "常用" at position 0 only when the first title is "全部". When the default tab "推荐" is
     * first, nothing happens.
     */
    private class AddCommonTabRunnable(private val fragment: BaseTagFragment) : Runnable {
        override fun run() {
            if ("全部" == fragment.titles[BaseTagFragment.DEFAULT_INDEX]) {
                addTab(fragment, "常用", "common", BaseTagFragment.DEFAULT_INDEX)
                fragment.requireView().findViewById<SlidingTabLayout>(R.id.tabItems).postDelayed(
                    fragment.SelectTabRunnable(
                        BaseTagFragment.DEFAULT_INDEX
                    ), 300
                )
            }
        }
    }

    /**
     * Maps a fixed type code to an action, casting owner to BaseTagFragment for each code that
     * acts.
     */
    private class TabEventObserver<T>(private val type: Int, private val owner: Any) : Observer<T> {
        override fun onChanged(it: T) {
            when (type) {
                0 -> {
                    val tabManager = owner as BaseTagFragment
                    reloadTabs(tabManager)
                }

                1 -> {
                    // nothing to update for this event
                }

                2 -> {
                    val tabManager = owner as BaseTagFragment
                    if (!getTitles(tabManager).contains("常用")) {
                        reloadAllTabs(tabManager)
                    }
                }

                3 -> {
                    val tabManager = owner as BaseTagFragment
                    reloadAllTabs(tabManager)
                }

                else -> throw NullPointerException()
            }
        }
    }
}
