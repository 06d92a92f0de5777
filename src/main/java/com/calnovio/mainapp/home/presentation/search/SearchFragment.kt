/*
 * Search page in one of two modes chosen by model: 1 uses create data, and any other value uses
 * assistant data. onSearchViewReady reads saved history, the "common_config" config and cached
 * home data from storage. It binds each card to a listener that calls back into this fragment's
 * doSearch or navigator. onSearchStart keeps the per-mode history list in stable storage, and
 * onSearchEnd shows the searched term on the history card. Back presses from results restore the
 * default view.
 */
package com.calnovio.mainapp.home.presentation.search

import android.widget.EditText
import androidx.core.widget.NestedScrollView
import cn.belnoro.android.l
import com.android.base.app.fragment.tools.FragmentArgumentProperty
import com.android.base.utils.android.views.isGone
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.android.base.utils.common.wrapList
import com.android.sdk.cache.CacheType
import com.app.base.AppContext
import com.calnovio.mainapp.aidraw.data.ButtonData
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.home.data.HomeData
import com.calnovio.mainapp.home.presentation.card.HomeApplyCard
import com.calnovio.mainapp.home.presentation.card.HomeAssistantCard
import com.calnovio.mainapp.home.presentation.card.SearchBtnData
import com.calnovio.mainapp.home.presentation.card.SearchHotCard
import com.calnovio.mainapp.home.presentation.card.SearchRecordCard
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.widget.ContentEmptyView
import dagger.hilt.android.AndroidEntryPoint

/**
 * 搜索页
 */
@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment() {

    /**
     * Optional argument; when non-empty it becomes the search box hint.
     */
    private val searchContent: String? by FragmentArgumentProperty("search_content")

    /**
     * SearchBtnDataListType names the same SearchBtnData type as SearchBtnDataType; onSearchStart
     * reads the history keys with this one.
     */
    internal class SearchBtnDataListType : CacheType<SearchBtnData>()
    internal class HomeDataType : CacheType<HomeData>()


    /**
     * Both branches return true, so the default back handling never runs from here.
     */
    override fun interceptBackPress(): Boolean {
        // 检查 containerDefaultView 是否可见
        val nsv = requireView().findViewById<NestedScrollView>(R.id.containerDefaultView)
        // A hidden default container means results or the empty view are showing. Clearing the
        // text and swapping the views back returns to the start page.
        if (nsv.isGone()) {
            requireView().findViewById<EditText>(R.id.etSearch).setText("")
            requireView().findViewById<ContentEmptyView>(R.id.searchEmptyView).setGone()
            requireView().findViewById<NestedScrollView>(R.id.containerDefaultView).setVisible()
            return true // 拦截返回
        }
        // With the default view already showing, this hands off to l.V.
        l.V(this, false, 1)
        return true
    }

    override fun onSearchViewReady() {
        val content = searchContent
        if (!content.isNullOrEmpty()) {
            view?.findViewById<EditText>(R.id.etSearch)?.hint = content
        }

        val storage = AppContext.storageManager.stableStorage()
        // The mode picks the history key: 1 for create, and any other value, not only 0, for
        // assistant.
        val cacheKey = if (model == 1) "search_record_create" else "search_record_assistant"

        // No saved history yields an empty SearchBtnData, so the card is still bound.
        val searchHistory = storage.get(
            cacheKey,
            SearchBtnDataType().getType()
        ) ?: SearchBtnData()

        requireView().findViewById<SearchRecordCard>(R.id.cardSearchRecord).apply {
            setClickListener(SearchRecordListener(this@SearchFragment))
            bind(searchHistory)
        }

        // Without cached config, the hot-search card keeps no listener and no data.
        val config = storage.get<ConfigData>(
            "common_config",
            ConfigDataType().getType()
        )

        // 设置热门搜索
        config?.let {
            val data = it.search.hot
            val hitBtnData = SearchBtnData(
                (if (model == 1) data.create else data.assistant).wrapList()
            )
            requireView().findViewById<SearchHotCard>(R.id.cardSearchHot).apply {
                setClickListener(SearchButtonListener(this@SearchFragment))
                bind(hitBtnData)
            }
        }

        // 加载推荐数据
        val home = AppContext.storageManager.homeStorage().get<HomeData>("data_home", HomeDataType().type)
        // Recommendations appear only from cached home data. Model 1 needs non-empty apps, model 0
        // needs non-empty assistants, and any other model binds neither card.
        if (home != null) {
            home.run l0@{
                if (model == 1 && apps.isNotEmpty()) {
                    requireView().findViewById<HomeApplyCard>(R.id.cardApply).apply {
                        setOnHomeApplyCardClickListener(SearchApplyCardListener(this@SearchFragment))
                        bind(this@l0)
                    }
                }

                if (model == 0 && assistants.isNotEmpty()) {
                    // AI助理
                    requireView().findViewById<HomeAssistantCard>(R.id.cardAssistant).apply {
                        setOnHomeAssistantCardClickListener(SearchAssistantCardListener(this@SearchFragment))
                        bind(this@l0)
                    }
                }
            }
        }


    }

    /**
     * Keeps the history most-recent-first and capped at ten. [a,b,c] searching "b" gives [b,a,c].
     * A full ten searching a new term drops the last entry, then adds the new term at the front,
     * giving ten again.
     */
    override fun onSearchStart(searchContent: String) {
        val storage = AppContext.storageManager.stableStorage()
        val cacheKey = if (model == 1) "search_record_create" else "search_record_assistant"

        val searchHistory = storage.get(
            cacheKey,
            SearchBtnDataListType().getType()
        ) ?: SearchBtnData()

        val buttons = searchHistory.searchBtnList
        if (buttons.contains(searchContent)) {
            // A repeated term is only moved, so the list size does not change.
            buttons.remove(searchContent)
        } else {
            if (buttons.size >= 10) {
                buttons.removeAt(searchHistory.searchBtnList.size - 1)
            }
        }

        buttons.add(0, searchContent)
        // This key test is written as model != 1 but picks the same key as cacheKey above.
        AppContext.storageManager.stableStorage()
            .put(if (model != 1) "search_record_assistant" else "search_record_create", searchHistory)
    }

    override fun onSearchEnd(searchContent: String) {
        // Name and value are both the raw search text.
        val data = ButtonData(
            button_name = searchContent,
            button_value = searchContent
        )
        requireView().findViewById<SearchRecordCard>(R.id.cardSearchRecord)
            .showButtonData(data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
