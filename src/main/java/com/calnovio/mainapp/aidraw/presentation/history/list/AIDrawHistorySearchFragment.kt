/*
 * Keyword search over draw sessions with cursor paging. triggerSearch checks the keyword, resets
 * histories and nextCursor and shows the loading layout for the first page. onStartLoad serves
 * both refresh and load-more, and bindLoadMore offers more pages only while nextCursor is
 * non-empty. loadPage appends each page to histories, replaces the adapter contents with the whole
 * list, and closes both the refresh and the load-more state after every answer, failed or not.
 */
package com.calnovio.mainapp.aidraw.presentation.history.list

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.android.base.adapter.list.BaseLinearLayoutManager
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setVisibleOrGone
import com.app.base.AppContext
import com.app.base.app.ClickThrottle
import com.app.base.widget.dialog.ToastUtil
import com.blankj.utilcode.util.KeyboardUtils
import com.calnovio.mainapp.AppNavigator
import com.calnovio.mainapp.aidraw.data.AIDrawHistory
import com.calnovio.mainapp.aidraw.presentation.draw.AIDrawViewModel
import com.calnovio.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Searches the draw sessions by keyword (aimoss/draw/session/page with the keyword) and opens a
 * found session like the draw history list does.
 */
@AndroidEntryPoint
class AIDrawHistorySearchFragment : Hilt_AIDrawHistorySearchFragment<AIDrawHistory>() {

    val viewModel by viewModels<AIDrawViewModel>()

    @Inject
    lateinit var mainNavigator: AppNavigator

    @Inject
    lateinit var historyDrawAdapter: AIDrawHistoryAdapter

    /** Next page cursor; empty means the first page. */
    private var nextCursor = ""

    /**
     * Keyword of the current search; while it is empty, onStartLoad ends loading without a
     * request.
     */
    private var searchKeyword = ""

    private val histories = mutableListOf<AIDrawHistory>()

    override fun getLayoutId(): Any = R.layout.fragment_ai_draw_history_search

    override fun getPageName(): String = "drawHistorySearchPage"

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        // Nothing is loaded until a keyword is submitted.
        setAutoRefresh(false)
        view.findViewById<ImageView>(R.id.ivHistorySearchBack).setOnClickListener(SearchClickListener(this))
        val etSearch = view.findViewById<EditText>(R.id.etHistorySearch)
        etSearch.imeOptions = EditorInfo.IME_ACTION_SEARCH
        etSearch.setOnEditorActionListener(SearchEditorActionListener(this))
        view.findViewById<TextView>(R.id.tvHistorySearch).onDebouncedClick { triggerSearch() }

        val recyclerView = view.findViewById<RecyclerView>(R.id.rvHistorySearchList)
        setDataManager(historyDrawAdapter)
        recyclerView.layoutManager = BaseLinearLayoutManager(requireContext())
        recyclerView.adapter = wrapAdapter(historyDrawAdapter)
        historyDrawAdapter.setListener(object : AIDrawHistoryAdapter.AIDrawHistoryListener {
            override fun onItemClick(data: AIDrawHistory) {
                // Taps inside ClickThrottle's window are dropped before anything opens.
                if (ClickThrottle.isThrottled()) return
                mainNavigator.openAiDraw(data.toAIDrawBundleData())
            }

            override fun onItemLongClick(position: Int, data: AIDrawHistory, view: View) {}
        })
        // More pages are offered only while a cursor remains; loadPage empties nextCursor as soon
        // as has_next is false.
        bindLoadMore(recyclerView, loadMoreController()) { nextCursor.isNotEmpty() }
        KeyboardUtils.showSoftInput(etSearch)
    }

    /** Starts a new search from the first page with the typed keyword. */
    fun triggerSearch() {
        val keyword = view?.findViewById<EditText>(R.id.etHistorySearch)?.text?.toString()?.trim() ?: ""
        // Unlike the chat history search, an empty keyword shows a toast asking for input.
        if (keyword.isEmpty()) {
            ToastUtil.show("请输入搜索内容")
            return
        }
        KeyboardUtils.hideSoftInput(requireActivity())
        searchKeyword = keyword
        histories.clear()
        nextCursor = ""
        loadPage(true)
    }

    override fun onStartLoad() {
        // A load-more continues from the last cursor; a refresh starts again at the first page.
        if (searchKeyword.isEmpty() || !AppContext.getAppContext().checkNetwork(true)) {
            // Both states are closed so no spinner stays on, and load-more is reported as having
            // no further pages.
            refreshCompleted()
            loadMoreCompleted(false)
            return
        }
        if (!isLoadingMore()) {
            histories.clear()
            nextCursor = ""
        }
        loadPage(false)
    }

    private fun loadPage(showLoading: Boolean) {
        if (showLoading) showLoadingLayout()
        viewModel.loadHistoryDraw(searchKeyword, nextCursor) { data ->
            showContent()
            // A null result is a failed request: only a toast is shown, and histories and
            // nextCursor stay as they were, so the next load asks for the same page again.
            if (data == null) {
                ToastUtil.show("搜索失败")
            } else {
                // Example: a page with has_next true and cursor "x" stores "x"; a later page with
                // has_next false stores "" even when the server sends a cursor, which stops
                // bindLoadMore.
                nextCursor = if (data.has_next) data.next_cursor else ""
                histories.addAll(data.items)
                historyDrawAdapter.replaceAll(histories)
            }
            view?.findViewById<LinearLayout>(R.id.containerHistorySearchEmpty)
                ?.setVisibleOrGone(histories.isEmpty())
            // A null result counts as no further pages.
            loadMoreCompleted(data?.has_next == true)
            refreshCompleted()
        }
    }
}
