/*
 * Keyword search over chat sessions, paged by a server cursor. triggerSearch checks the typed
 * keyword, resets searchKeyword, historyItems and nextCursor, and loads the first page with the
 * loading indicator. Later pages come through onStartLoad, which reuses the same keyword and
 * cursor without clearing anything. loadPage is where every result lands: it appends the page to
 * historyItems and hands the whole list to the adapter, so the adapter shows every page fetched
 * since the last search.
 */
package com.calnovio.mainapp.aichat.presentation.history

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setVisibleOrGone
import com.app.base.AppContext
import com.blankj.utilcode.util.KeyboardUtils
import com.calnovio.mainapp.AppNavigator
import com.calnovio.mainapp.aichat.data.AIChatBundleData
import com.calnovio.mainapp.aichat.data.AIChatHistory
import com.calnovio.mainapp.aichat.presentation.AIChatViewModel
import com.calnovio.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Searches the chat history by keyword (aimoss/chat/history with the keyword) and opens a found
 * session like the history list does.
 */
@AndroidEntryPoint
class AIChatHistorySearchFragment : Hilt_AIChatHistorySearchFragment<Any>() {

    val viewModel: AIChatViewModel by viewModels()

    @Inject
    lateinit var historyChatAdapter: AIChatHistoryAdapter

    @Inject
    lateinit var mainNavigator: AppNavigator

    /** Next page cursor; empty means the first page. */
    private var nextCursor: String = ""

    /**
     * Keyword of the current search; while it is empty, onStartLoad ends the load without a
     * request.
     */
    private var searchKeyword: String = ""

    /**
     * Every item fetched for the current keyword; only triggerSearch clears it.
     */
    private val historyItems = mutableListOf<AIChatHistory>()

    override fun getLayoutId(): Any = R.layout.fragment_ai_chat_history_search

    override fun getPageName(): String = "chatHistorySearchPage"

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.ivHistorySearchBack).setOnClickListener(SearchClickListener(this))
        val etSearch = view.findViewById<EditText>(R.id.etHistorySearch)
        etSearch.imeOptions = EditorInfo.IME_ACTION_SEARCH
        etSearch.setOnEditorActionListener(SearchEditorActionListener(this))
        view.findViewById<TextView>(R.id.tvHistorySearch).onDebouncedClick { triggerSearch() }

        val recyclerView = view.findViewById<RecyclerView>(R.id.rvHistorySearchList)
        // Pull-to-refresh is off, so a new search can only start through triggerSearch.
        setRefreshEnable(false)
        setDataManager(historyChatAdapter)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = wrapAdapter(historyChatAdapter)
        historyChatAdapter.setOnItemActionListener(object : AIChatHistoryAdapter.ItemActionListener {
            override fun onItemLongClick(position: Int, item: AIChatHistory, view: View) {}

            override fun onItemClick(item: AIChatHistory) {
                // A found session opens with its id, model and temperature carried over, as the
                // history list does.
                mainNavigator.openAiChat(
                    AIChatBundleData(
                        -1,
                        item.title,
                        fromSessionId = item.session_id,
                        fromModelName = item.model_name,
                        fromModelID = item.model_id,
                        fromTemperature = item.temperature
                    )
                )
            }
        })
        KeyboardUtils.showSoftInput(etSearch)
    }

    /** Starts a new search from the first page with the typed keyword. */
    fun triggerSearch() {
        val keyword = view?.findViewById<EditText>(R.id.etHistorySearch)?.text?.toString()?.trim() ?: ""
        // A blank or whitespace-only keyword is ignored without a message and keeps the current
        // results.
        if (keyword.isEmpty()) return
        KeyboardUtils.hideSoftInput(requireActivity())
        searchKeyword = keyword
        historyItems.clear()
        nextCursor = ""
        loadPage(true)
    }

    /**
     * Load-more hook: without a keyword or network it only ends the loading state; otherwise it
     * fetches the page at nextCursor and appends it.
     */
    override fun onStartLoad() {
        if (searchKeyword.isEmpty() || !AppContext.getInstance().checkNetwork(true)) {
            finishLoading()
            return
        }
        loadPage(false)
    }

    private fun loadPage(showLoading: Boolean) {
        if (showLoading) showLoading()
        viewModel.loadHistoryChat(searchKeyword, nextCursor) { data ->
            dismissLoading()
            // Example: a first page with 20 items, next_cursor "c1" and has_next true shows 20
            // rows and enables load-more; the next onStartLoad requests "c1" and appends to those
            // 20.
            nextCursor = data.next_cursor
            historyItems.addAll(data.items)
            historyChatAdapter.setData(historyItems)
            requireView().findViewById<LinearLayout>(R.id.containerHistorySearchEmpty)
                .setVisibleOrGone(historyItems.isEmpty())
            loadMoreController().setLoadMoreEnable(data.has_next)
            finishLoading()
        }
    }
}
