/*
 * Drives the inspiration chat search page. onViewPrepared sets up the navigation bar, the result
 * list views, the search box with its clear button and keyboard, and the card of past searches
 * stored under "search_record_inspiration_chat". The editor action listener and the record card
 * callback receive this fragment, and performSearch only stores the keyword. saveSearchRecord then
 * moves that keyword to the front of the stored history, shows it on the card, hides the keyboard
 * and finally calls loadData(true, true).
 */
package com.calnovio.mainapp.home.presentation.inspiration.search

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import cn.belnoro.android.l
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.android.base.utils.android.views.setVisibleOrGone
import com.app.base.AppContext
import com.app.base.widget.AppNavigationBar
import com.blankj.utilcode.util.KeyboardUtils
import com.google.gson.reflect.TypeToken
import com.calnovio.mainapp.aidraw.data.ButtonData
import com.calnovio.mainapp.home.presentation.card.SearchBtnData
import com.calnovio.mainapp.home.presentation.card.SearchRecordCard
import com.calnovio.mainapp.home.presentation.inspiration.draw.InspirationDrawBaseListFragment
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.widget.ContentEmptyView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InspirationChatSearchFragment : Hilt_InspirationChatSearchFragment() {
    override fun getLayoutId(): Any = R.layout.fragment_inspriation_chat_search

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        // ADJUST_PAN makes the window pan, not resize, when the soft keyboard opens.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        super.onViewPrepared(view, savedInstanceState)
        requireView().findViewById<AppNavigationBar>(R.id.appNavBar).apply {
            applyStatusBarPadding(this)
            setLeftVisible(true)
            setTitle("")
            setBarBackgroundColor(Color.TRANSPARENT)
            restoreBackIcon()
            setLeftClickListener(ChatSearchClickListener(this@InspirationChatSearchFragment))
        }

        // This must run before the text watcher fires, because the watcher uses the listAdapter,
        // emptyView and loadingView that this setup assigns.
        setupRecyclerView(false)
        // Sets the message shown by the empty-state view.
        requireView().findViewById<ContentEmptyView>(R.id.searchEmptyView).setMessage("暂无数据")

        // edit and clean action
        requireView().findViewById<EditText>(R.id.etSearch).apply {
            requestFocus()
            isFocusable = true
            isFocusableInTouchMode = true
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Emptying the text drops all results and shows the loading view in place of the
                // empty view; after that, the block passed to l.l0 shows ivClean only when the
                // text is non-empty.
                override fun afterTextChanged(s: Editable) {
                    if (s.isEmpty()) {
                        listAdapter.clear()
                        emptyView?.setGone()
                        loadingView?.setVisible()
                    }
                    l.l0(s) {
                        requireView().findViewById<ImageView>(R.id.ivClean)
                            .setVisibleOrGone(it.isNotEmpty())
                    }
                }
            })
            setOnEditorActionListener(ChatEditorActionListener(this@InspirationChatSearchFragment))
        }
        // Emptying the box this way also fires afterTextChanged, so the results are cleared by the
        // same branch.
        requireView().findViewById<ImageView>(R.id.ivClean).onDebouncedClick {
            requireView().findViewById<EditText>(R.id.etSearch).setText("")
        }
        KeyboardUtils.showSoftInput(requireView().findViewById<EditText>(R.id.etSearch))

        //search record
        val searchRecordNow: SearchBtnData =
            AppContext.AppAccessor.getStorageManager().stableStorage().getEntity(
                "search_record_inspiration_chat",
                object : TypeToken<SearchBtnData?>() {}.type
            ) ?: SearchBtnData()
        // The card is bound once here from storage; later updates go through showButtonData in
        // saveSearchRecord.
        requireView().findViewById<SearchRecordCard>(R.id.cardSearchRecord).apply {
            setClickListener(ChatSearchRecordCallback(this@InspirationChatSearchFragment))
            bind(searchRecordNow)
        }


    }

    /**
     * Points the base class's view fields at this page's views before delegating to the shared
     * list setup.
     */
    override fun setupRecyclerView(refreshEnable: Boolean) {
        recyclerView = requireView().findViewById(R.id.rvInspirationChatSearch)
        emptyView = requireView().findViewById(R.id.searchEmptyView)
        loadingView = requireView().findViewById(R.id.containerDefault)
        scrollTopView = requireView().findViewById(R.id.ivScrollTopChatSearch)
        super.setupRecyclerView(refreshEnable)
    }


    /** Searches for text: it becomes the keyword of the next load. */
    fun performSearch(text: String) {
        // saveSearchRecord reads this same field, so performSearch has to run first for the new
        // text to be recorded.
        keyword = text
    }

    /** Leaves the search page. */
    fun navigateBack() {
        l.V(this, false, 1)
    }

    companion object {
        @JvmStatic
        fun saveSearchRecord(fragment: InspirationChatSearchFragment) {
            val search = fragment.keyword
            // History is read fresh from storage on each call, not taken from the copy bound in
            // onViewPrepared.
            val searchCache: SearchBtnData =
                AppContext.AppAccessor.getStorageManager().stableStorage()
                    .getEntity(
                        "search_record_inspiration_chat",
                        object : TypeToken<SearchBtnData?>() {}.type
                    )
                    ?: SearchBtnData()

            val searchList = searchCache.searchBtnList

            // A repeated keyword is moved to the front rather than added again, e.g. [a,b,c] with
            // b gives [b,a,c]. A new keyword on a list of ten first drops the last (oldest) entry,
            // so the list stays at ten.
            if (searchList.contains(search)) {
                searchList.remove(search)
            } else {
                if (searchList.size >= 10) {
                    searchList.removeAt(searchCache.searchBtnList.size - 1)
                }
            }
            searchList.add(0, search)

            // searchBtnList is mutated in place, so writing searchCache back stores the reordered
            // history.
            AppContext.AppAccessor.getStorageManager().stableStorage()
                .putEntity("search_record_inspiration_chat", searchCache)

            val keyword = fragment.keyword
            // The card gets a ButtonData built from the keyword in all three fields instead of
            // being rebound from storage.
            fragment.requireView().findViewById<SearchRecordCard>(R.id.cardSearchRecord)
                .showButtonData(
                    ButtonData(
                        keyword,
                        keyword,
                        keyword
                    )
                )
            KeyboardUtils.hideSoftInput(fragment.requireView().findViewById<EditText>(R.id.etSearch))
            // Loading comes last, after the history is saved and the keyboard is hidden.
            fragment.loadData(true, true)
        }
    }
}
