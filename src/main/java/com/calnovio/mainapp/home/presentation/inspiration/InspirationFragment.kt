/*
 * Builds the inspiration home screen. When the view model returns the tag lists, it fills a
 * ViewPager2 with a chat page and a draw page, or with only the draw page when the stored
 * "show_account_login" flag is set, and links a TabLayout to the pager. Empty tag lists fall back
 * to five default entries. The search bar opens search with the current isDrawTab, and the status
 * bar is reset on every resume.
 */
package com.calnovio.mainapp.home.presentation.inspiration

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.android.base.utils.android.StatusBarUtils
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setVisibleOrGone
import com.android.base.utils.android.views.visible
import com.app.base.AppContext
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.calnovio.mainapp.AppNavigator
import com.calnovio.mainapp.aimusic.data.AIMusicBundleData
import com.calnovio.mainapp.aivideo.data.AIVideoBundleData
import com.calnovio.mainapp.home.presentation.inspiration.data.InspirationTabData
import com.calnovio.mainapp.home.presentation.inspiration.data.InspirationTabItemData
import com.calnovio.mainapp.main.R
import com.qmuiteam.qmui.kotlin.onClick
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class InspirationFragment : Hilt_InspirationFragment() {

    @Inject
    lateinit var mainNavigator: AppNavigator

    private val viewModel: InspirationViewModel by viewModels()

    // Passed to the search screen; updated by the tab selection listener
    internal var isDrawTab = true

    override fun getContentLayout(): Any {
        return R.layout.fragment_inspriation
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        val root = requireView().findViewById<ConstraintLayout>(R.id.rootInspriation)
        applyStatusBarPadding(root)
        // Tabs, pages and the music and video click handlers are built only inside this callback,
        // so those two entries do nothing until the tag request answers.
        viewModel.listInspirationAllTag { response ->
            showTab(response)
        }

        requireView().findViewById<ConstraintLayout>(R.id.containerSearch).apply {
            visible()
            // isDrawTab is read at click time, so search gets whichever tab was last selected.
            onClick {
                mainNavigator.openInspirationSearch(isDrawTab, "")
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // 恢复时确保状态栏设置正确
        StatusBarUtils.setStatusBarColor(
            requireActivity(),
            ContextCompat.getColor(requireActivity(), R.color.transparent)
        )
        // This runs on every resume rather than once at view creation, so the transparent
        // light-mode status bar comes back whenever this fragment returns to the foreground.
        StatusBarUtils.setStatusBarLightMode(requireActivity(), true)
    }

    private fun showTab(response: InspirationTabData) {
        // A missing key counts as false, so the music entry stays hidden unless the flag has been
        // stored as true.
        val showMusic = AppContext.storageManager().stableStorage().getBoolean("show_music_entry", false)
        val tvMusic = requireView().findViewById<TextView>(R.id.tvMusic)
        tvMusic.setVisibleOrGone(showMusic)
        //添加tab文本，viewpager2的数据
        val showAccountLogin = AppContext.storageManager().stableStorage().getBoolean("show_account_login", false)
        // tabTitle and itemLists must match in size and order, because the mediator labels tab i
        // from tabTitle and the adapter builds page i from itemLists; without the flag, chat is
        // index 0 and draw is index 1.
        val tabTitle = if (showAccountLogin)listOf("绘画")  else listOf("对话","绘画")
        val chatList = mutableListOf<InspirationTabItemData>()
        val drawList = mutableListOf<InspirationTabItemData>()
        // An empty server list is replaced by the defaults random, hot, today_hot, week_hot and
        // month_hot, so no page receives an empty list.
        if (response.dialog.isNotEmpty()) {
            chatList.addAll(response.dialog)
        } else {
            chatList.add(InspirationTabItemData("random", "随机"))
            chatList.add(InspirationTabItemData("hot", "热门"))
            chatList.add(InspirationTabItemData("today_hot", "今日最热"))
            chatList.add(InspirationTabItemData("week_hot", "本周最热"))
            chatList.add(InspirationTabItemData("month_hot", "本月最热"))
        }
        // This fallback is independent of the chat one, so one list can come from the server while
        // the other uses the defaults.
        if (response.draw.isNotEmpty()) {
            drawList.addAll(response.draw)
        } else {
            drawList.add(InspirationTabItemData("random", "随机"))
            drawList.add(InspirationTabItemData("hot", "热门"))
            drawList.add(InspirationTabItemData("today_hot", "今日最热"))
            drawList.add(InspirationTabItemData("week_hot", "本周最热"))
            drawList.add(InspirationTabItemData("month_hot", "本月最热"))
        }

        val itemLists = if (showAccountLogin)  listOf(drawList) else listOf(chatList,drawList)
        val viewPager = requireView().findViewById<ViewPager2>(R.id.viewPagerTop)
        viewPager.adapter = InspirationTopViewPagerAdapter(
            this, itemLists
        )
        val tabLayout = requireView().findViewById<TabLayout>(R.id.tabLayoutTop)
        // The adapter must be set before attach(), since TabLayoutMediator throws if the
        // ViewPager2 has no adapter.
        TabLayoutMediator(tabLayout, viewPager, InspirationTabConfigurator(this, tabTitle, showAccountLogin)).attach()
        val rectTabSelectionListener = TabSelectionListener(this)
        tabLayout.addOnTabSelectedListener(rectTabSelectionListener)
        // 去掉指示器
        tabLayout.setSelectedTabIndicator(null)
        // With two pages this opens on draw at index 1 without animation; with one page,
        // ViewPager2 clamps the index to 0, which is also draw.
        viewPager.setCurrentItem(1, false)

        tvMusic.onDebouncedClick {
            mainNavigator.openAiMusicNew(AIMusicBundleData())
        }
        requireView().findViewById<TextView>(R.id.tvVideo).onDebouncedClick {
            mainNavigator.openAiVideo(AIVideoBundleData())
        }
    }
}
