/*
 * A search screen with a text field, a search button, a clear icon, a default container, an empty
 * view and a grid of results. onViewPrepared sets up the nav bar and picks an adapter from the
 * "model" argument: creators in two columns, or assistant cards in three. After a 300 ms delay it
 * wires the text and click listeners. doSearch hides the keyboard, rejects empty text and calls
 * mainViewModel.itemSearch. The callback of itemSearch refills the matching adapter and toggles
 * the empty and default views. Subclasses hook in through onSearchViewReady, onSearchStart and
 * onSearchEnd.
 */
package com.calnovio.mainapp.home.presentation.search

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import cn.belnoro.android.l0
import com.android.base.adapter.recycler.MultiTypeAdapter
import com.android.base.app.fragment.BaseFragment
import com.android.base.app.fragment.tools.FragmentArgumentProperty
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.android.base.utils.android.views.setVisibleOrGone
import com.app.base.widget.dialog.ToastUtil
import com.blankj.utilcode.util.KeyboardUtils
import com.calnovio.lib.collect.CollectManager
import com.calnovio.mainapp.AppNavigator
import com.calnovio.mainapp.data.MainViewModel
import com.calnovio.mainapp.data.model.CardData
import com.calnovio.mainapp.home.presentation.assistant.AssistantItemBinder
import com.calnovio.mainapp.home.presentation.creator.CreatorItemAdapter
import com.calnovio.mainapp.main.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_creator_search.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class SearchBaseFragment : BaseFragment() {

    @Inject
    lateinit var mainNavigator: AppNavigator
    @Inject lateinit var mAssistantItemBinder: AssistantItemBinder

    val mainViewModel: MainViewModel by viewModels()

    override fun getContentLayout(): Any {
        return R.layout.fragment_creator_search
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        // Pan mode moves the window so the focused field stays visible, instead of resizing the
        // layout when the keyboard opens.
        requireActivity().window.setSoftInputMode(SOFT_INPUT_ADJUST_PAN)

        super.onViewPrepared(view, savedInstanceState)
        applyStatusBarPadding(appNavBar)
        appNavBar.apply {
            setLeftVisible(true)
            setTitle("")
            setBarBackgroundColor(Color.TRANSPARENT)
            restoreBackIcon()
            setLeftClickListener(SearchBackClickListener(this@SearchBaseFragment))
        }

        // This block runs 300 ms after the view is prepared, while the adapter setup below runs at
        // once. Taps on tvSearch do nothing until the delay has passed.
        lifecycleScope.launch {
            delay(300)
            tvSearch.onDebouncedClick {
                // An empty field falls back to the hint, which doSearch sets to the last searched
                // text. For example, after a search for "cat" the user clears the field and taps
                // search, and "cat" is searched again.
                if (etSearch.text.toString().isEmpty()) {
                    etSearch.setText(etSearch.hint.toString())
                }
                val searchText = etSearch.text.toString()
                doSearch(searchText)
            }

            searchEmptyView.setMessage("暂无数据")

            etSearch.requestFocus()
            etSearch.setFocusable(true)
            etSearch.setFocusableInTouchMode(true)
            // 设置清空按钮的显示/隐藏
            etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
                override fun afterTextChanged(s: Editable) {
                    // Clearing the text resets both adapters whatever the model is, and brings
                    // back the default container in place of the empty view.
                    if (s.isEmpty()) {
                        creatorAdapter.clear()
                        assistantAdapter.clearItems()
                        searchEmptyView.setGone()
                        containerDefaultView.setVisible()
                    }
                    s.l0 {
                        ivClean.setVisibleOrGone(isNotEmpty())
                    }
                }
            })

            // 监听回车键（EditorAction）
            etSearch.setOnEditorActionListener(SearchEditorActionListener(this@SearchBaseFragment))

            // 清空按钮的点击事件
            ivClean.onDebouncedClick { etSearch.setText("") }

            KeyboardUtils.showSoftInput(etSearch)
        }

        // Model 1 gets the creator grid with two columns; every other value gets the assistant
        // grid with three columns.
        if (model == 1) {
            creatorAdapter.setOnItemClickListener(CreatorItemClickListener(this))
            rvList.layoutManager = GridLayoutManager(requireContext(), 2)
            rvList.adapter = creatorAdapter
        } else {
            // The CardData binder is registered before the adapter is attached to rvList.
            assistantAdapter.register<CardData>(mAssistantItemBinder)
            rvList.layoutManager = GridLayoutManager(requireContext(), 3)
            rvList.adapter = assistantAdapter
            mAssistantItemBinder.setCallback(AssistantCardListener(this))
        }

        // This is called before the delayed block above runs, so an override sees the adapters in
        // place but none of the text or click listeners attached yet.
        onSearchViewReady()
    }

    open fun onSearchViewReady() {

    }

    /**
     * Both adapters are created on first access and call requireContext, so the fragment must be
     * attached by then.
     */
    val creatorAdapter: CreatorItemAdapter by lazy { CreatorItemAdapter(requireContext()) }
    val assistantAdapter: MultiTypeAdapter by lazy { MultiTypeAdapter(requireContext()) }

    /**
     * Entry point for button taps, and callable by subclasses or other code with any text.
     */
    fun doSearch(searchText: String) {
        KeyboardUtils.hideSoftInput(requireActivity())

        // The keyboard is hidden even when the search is rejected for empty text.
        if (searchText.isEmpty()) {
            ToastUtil.show("搜索关键词不能为空")
            return
        }
        // The searched text becomes the hint, which the search button reuses when the field is
        // empty.
        etSearch?.setHint(searchText)

        val from = getFromPage()
        // 搜索埋点参数
        val keyWords = HashMap<String, String>()
        keyWords["key_wards"] = searchText
        val params = HashMap<String, String>()
        if (from.isNotEmpty()) {
            params["page"] = from
        }
        params["type"] = "button"
        if ("search_ai".isNotEmpty()) {
            params["name"] = "search_ai"
        }
        if (keyWords.isNotEmpty()) {
            params.putAll(keyWords)
        }
        val collectIndex = CollectManager.DEFAULT_INDEX
        // This local snapshot of the argument is the value the result callback switches on.
        var model = model
        mainViewModel.itemSearch(searchText,model) {
            containerDefaultView.setGone()
            // A null or empty item list both count as no data and show searchEmptyView.
            var emptyData = it.items.isNullOrEmpty()
            val page = getFromPage()
            val resultKeyWords = HashMap<String, String>()
            resultKeyWords["key_wards"] = searchText
            val s = if (!emptyData) "result_yes" else "result_no"
            val resultParams = HashMap<String, String>()
            if (page.isNotEmpty()) {
                resultParams["page"] = page
            }
            resultParams["type"] = "button"
            if (s.isNotEmpty()) {
                resultParams["name"] = s
            }
            if (resultKeyWords.isNotEmpty()) {
                resultParams.putAll(resultKeyWords)
            }
            val resultCollectIndex = CollectManager.DEFAULT_INDEX
            val items = it.items
            searchEmptyView.setVisibleOrGone(emptyData)
            // A model other than 0 or 1 updates only the empty view and fills neither adapter.
            when (model) {
                1 -> {
                    creatorAdapter.clear()
                    creatorAdapter.addItems(items)
                }

                0 -> {
                    assistantAdapter.clearItems()
                    assistantAdapter.replaceAll(items)
                }
            }
        }

        // Both hooks run right after itemSearch is called, in this order, and not from inside its
        // callback.
        onSearchStart(searchText)
        onSearchEnd(searchText)
    }

    /**
     * Backed by the fragment argument "model". It decides the adapter in onViewPrepared and how
     * results are applied in doSearch.
     */
    var model: Int by FragmentArgumentProperty("model")

    open fun onSearchStart(searchText: String) {

    }

    open fun onSearchEnd(searchText: String) {

    }
}
