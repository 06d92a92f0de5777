/*
 * Hosts a top pager of creator and assistant pages, plus a search bar with a rotating hint
 * carousel. mode is set by TopTabSelectionListener on each tab change. It picks which stored hint
 * list loads, whether the top entry shows and where search clicks lead. onViewPrepared wires the
 * pager, mediator and listener, then loads hints once.
 */
package com.calnovio.mainapp.home.presentation.apply

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.belnoro.android.l

import com.android.base.utils.android.StatusBarUtils
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setVisibleOrGone
import com.app.base.AppContext
import com.google.android.material.tabs.TabLayoutMediator
import com.calnovio.mainapp.AppNavigator
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.utils.NavigationGuard

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_apply.*

@AndroidEntryPoint
class ApplyFragment : Hilt_ApplyFragment() {

    @Inject
    lateinit var mainNavigator: AppNavigator

    // 模式：0-助理，1-创作
    internal var mode = 1

    // Replaced only when stored config is found; each entry becomes one carousel child, so
    // carousel index and list index match.
    var searchHints = listOf<String>()
        private set


    override fun provideLayout(): Any = R.layout.fragment_apply

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        applyStatusBarPadding(rootApply)

        // 设置 tabLayoutTop
        val tabTitles = listOf("创作","助理")
        viewPagerTop.adapter = ApplyTopViewPagerAdapter(this@ApplyFragment)
        // Titles must cover the adapter's two pages, since TopTabTitleConfigurator indexes the
        // list by position.
        TabLayoutMediator(tabLayoutTop, viewPagerTop, TopTabTitleConfigurator(this@ApplyFragment, tabTitles)).attach()
        // Added after attach, so the initially selected tab 0 is styled by
        // TopTabTitleConfigurator, not by this listener.
        tabLayoutTop.addOnTabSelectedListener(TopTabSelectionListener(this@ApplyFragment))
        tabLayoutTop.setSelectedTabIndicator(null)

        // 顶部搜索icon
        tvTopEntry.onDebouncedClick {
            if (!NavigationGuard.canNavigate(mainNavigator)) {
                return@onDebouncedClick
            }
            openSearch()
        }

        // 搜索栏
        searchView.onDebouncedClick {
            val hint = if (searchHints.isNotEmpty()) {
                // Uses the hint currently shown in the carousel; an empty hint is sent when no
                // hints were loaded.
                searchHints[carouselView.displayedChild]
            } else {
                ""
            }
            mainNavigator.openSearch(mode, hint)
        }

        // 加载搜索关键词
        loadSearchHints()
    }

    private fun openSearch() {
        if (mode == 1) {
            mainNavigator.openArticleList()
        } else {
            mainNavigator.openAddAssistant()
        }
    }

    fun updateTopEntryVisibility() {
        tvTopEntry.setVisibleOrGone(mode == 0)
    }

    // 刷新搜索热词
    fun refreshSearchHints() {
        loadSearchHints()
    }

    // 加载搜索热词
    private fun loadSearchHints() {
        val config = AppContext.getStorageManager()
            .stableStorage()
            .getEntity<ConfigData>("common_config", ConfigDataTypeToken().getType())
        // With no stored config, searchHints and the carousel keep their previous content.
        if (config != null) {
            searchHints = if (mode == 1) {
                config.search.carousel.create
            } else {
                config.search.carousel.assistant
            }
            // tvSearch shows only when there are no hints; with none, the old carousel children
            // stay in place.
            tvSearch.setVisibleOrGone(searchHints.isEmpty())
            if (searchHints.isNotEmpty()) {
                carouselView.run {
                    // Flipping stops and children are cleared before rebuilding, so a mode switch
                    // does not mix in the other mode's hints.
                    stopFlipping()
                    removeAllViews()
                    searchHints.forEach { hint ->
                        val tv = TextView(requireContext()).apply {
                            text = hint
                            setTextColor(l.b0(this@ApplyFragment, R.color.font_f19))
                            textSize = 16f
                        }
                        addView(tv)
                    }
                    startFlipping()
                }
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.NavigationBarUtils.setColor(
            requireActivity(),
            ContextCompat.getColor(
                requireActivity(),
                R.color.transparent
            )
        )
        StatusBarUtils.NavigationBarUtils.setLightMode(requireActivity(), true)
    }
}
