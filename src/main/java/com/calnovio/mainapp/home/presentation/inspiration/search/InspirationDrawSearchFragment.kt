/*
 * Draw search page that keeps up to ten past queries in local storage and reloads its list for the
 * current keyword. The editor action and history taps both call performSearch, which only sets
 * keyword, then recordSearchAndRefresh, which moves the keyword to the front of the stored
 * history, shows it on the record card, hides the keyboard and starts a refreshing load. Clearing
 * the history writes null under the same key, so reads fall back to an empty SearchBtnData.
 */
package com.calnovio.mainapp.home.presentation.inspiration.search

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import cn.belnoro.android.l
import cn.belnoro.android.observe
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.android.base.utils.android.views.setVisibleOrGone
import com.app.base.AppContext
import com.blankj.utilcode.util.KeyboardUtils
import com.calnovio.mainapp.aidraw.data.ButtonData
import com.calnovio.mainapp.home.presentation.card.SearchBtnData
import com.calnovio.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_inspriation_draw_search.*

@AndroidEntryPoint
class InspirationDrawSearchFragment : Hilt_InspirationDrawSearchFragment() {

    override fun getLayoutId(): Any = R.layout.fragment_inspriation_draw_search

    companion object {
        // 保存搜索记录（最多10条，最新的在最前），刷新记录卡片并重新加载
        @JvmStatic
        fun recordSearchAndRefresh(fragment: InspirationDrawSearchFragment) = with(fragment) {
            val key = "search_record_inspiration_draw"
            val searchContent = keyword

            val searchBtn: SearchBtnData = AppContext.storageManager.stableStorage().get(key, DrawSearchRecordTypeToken().type) ?: SearchBtnData()
            // A repeated term is moved, not duplicated; a new term on a full list drops the last
            // entry first. E.g. ten saved plus a new one stays ten, with the new one at index 0.
            if (searchBtn.searchBtnList.contains(searchContent)) {
                searchBtn.searchBtnList.remove(searchContent)
            } else if (searchBtn.searchBtnList.size >= 10) {
                searchBtn.searchBtnList.removeAt(searchBtn.searchBtnList.size - 1)
            }
            searchBtn.searchBtnList.add(0, searchContent)
            AppContext.storageManager.stableStorage().put(key, searchBtn)

            val shownContent = keyword
            cardSearchRecord.showButtonData(
                ButtonData(shownContent, button_name = shownContent)
            )

            KeyboardUtils.hideSoftInput(etSearch)

            _loadData(isRefresh = true, needLoading = true)
        }
    }

    // The views are assigned before super.initRecyclerView so they are already set when that call
    // runs.
    override fun initRecyclerView(refreshEnable: Boolean) {
        _recyclerView = rvInspirationDrawSearch
        _emptyView = searchEmptyDrawView
        _loadingView = containerDefault
        _backToTopView = ivScrollTopDrawSearch

        super.initRecyclerView(refreshEnable)
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        // Adjust-pan makes the window shift to keep the focused field visible instead of resizing
        // the layout; it applies to the whole activity window.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        super.onViewPrepared(view, savedInstanceState)

        with(appNavBar) {
            applyStatusBarPadding(this)
            setLeftVisible(true)
            setTitle("")
            setBarBackgroundColor(Color.TRANSPARENT)
            restoreBackIcon()

            setLeftClickListener(DrawSearchClickListener(this@InspirationDrawSearchFragment))
        }

        initRecyclerView(false)

        searchEmptyDrawView.setMessage(
            StringBuilder("暂无数据").toString()
        )


        // 给etSearch获取控件焦点
        etSearch.requestFocus()
        etSearch.isFocusable = true
        etSearch.isFocusableInTouchMode = true

        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // An empty field drops the current results and shows the empty view, e.g. after
                // ivClean clears the text.
                if (s.isEmpty()) {
                    adapter.clear()
                    _recyclerView?.setGone()
                    emptyView?.setVisible()
                }

                // The clean icon is shown only while the text has at least one character.
                s.observe {
                    ivClean.setVisibleOrGone(length > 0)
                }
            }
        })

        etSearch.setOnEditorActionListener(DrawEditorActionListener(this@InspirationDrawSearchFragment))

        ivClean.onDebouncedClick {
            etSearch.setText("")
        }

        // 显示键盘
        KeyboardUtils.showSoftInput(etSearch)

        // 初始化历史记录卡片
        val searchBtnData: SearchBtnData = AppContext.storageManager.stableStorage().get(
            "search_record_inspiration_draw",
            DrawSearchBtnTypeToken().type
        ) ?: SearchBtnData()
        // The callback is attached before bind; both token types describe SearchBtnData, so this
        // read returns the same history that recordSearchAndRefresh writes.
        cardSearchRecord.setClickListener(
            DrawSearchRecordCallback(this@InspirationDrawSearchFragment)
        )
        cardSearchRecord.bind(searchBtnData)
    }

    /** Searches for text: it becomes the keyword of the next load. */
    fun performSearch(text: String) {
        // Nothing is loaded here; callers follow with recordSearchAndRefresh, which reads this
        // keyword and starts the load.
        keyword = text
    }

    /** Leaves the search page. */
    fun navigateBack() {
        l.V(this, false, 1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
