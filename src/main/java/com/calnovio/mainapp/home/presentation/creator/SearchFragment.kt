/*
 * A search page that serves one of two result lists, chosen by the model argument. When model is 1
 * it shows creator cards through CreatorItemAdapter; otherwise it shows assistant cards through a
 * MultiTypeAdapter with AssistantItemBinder, in a two-column grid in both cases. The search
 * button, the keyboard search action and the clear icon are wired 300 ms after the view is
 * prepared. doSearch sends the query and model to MainViewModel.itemSearch and fills the adapter
 * that matches the model when results arrive. Card taps report the card's ty to the view model and
 * then navigate through AppNavigator.
 */
package com.calnovio.mainapp.home.presentation.creator

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.base.adapter.recycler.MultiTypeAdapter
import cn.belnoro.android.withEditable
import com.android.base.app.fragment.tools.FragmentArgumentProperty
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.visibleOrGone
import com.app.base.widget.AppNavigationBar
import com.app.base.widget.dialog.MessageTips
import com.blankj.utilcode.util.KeyboardUtils
import com.calnovio.lib.collect.Collector
import com.calnovio.mainapp.AppNavigator
import com.calnovio.mainapp.aichat.data.AIChatBundleData
import com.calnovio.mainapp.aichat.data.AssistantData
import com.calnovio.mainapp.callback.Callback2
import com.calnovio.mainapp.data.MainViewModel
import com.calnovio.mainapp.data.model.CardData
import com.calnovio.mainapp.home.presentation.assistant.AssistantItemBinder
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.widget.ContentEmptyView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment() {
    /**
     * The nested listener classes also use this to call sendCardClick.
     */
    private val viewModel: MainViewModel by viewModels()

    /**
     * Lazy because requireContext needs the fragment to be attached; with model 1 only this
     * adapter is used.
     */
    private val creatorAdapter by lazy { CreatorItemAdapter(requireContext()) }

    /**
     * Only non-1 models register a binder on this adapter, and only model 0 fills it in doSearch.
     */
    private val mAssistantAdapter by lazy { MultiTypeAdapter(requireContext()) }

    /**
     * Read from the fragment arguments under the key "model"; onViewPrepared treats every value
     * other than 1 as the assistant search.
     */
    private val model: Int by FragmentArgumentProperty("model")

    @Inject
    lateinit var mainNavigator: AppNavigator

    @Inject
    lateinit var mAssistantItemBinder: AssistantItemBinder

    override fun provideLayout() = R.layout.fragment_creator_search

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        // Pan mode keeps the layout size and shifts the window so the focused search field stays
        // above the keyboard; it is set before the base setup runs.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        super.onViewPrepared(view, savedInstanceState)
        val navBar = requireView().findViewById<AppNavigationBar>(R.id.appNavBar)
        navBar.setLeftVisible(true)
        navBar.setTitle(if (model == 1) "创作场景搜索" else "私人助理搜索")
        navBar.restoreBackIcon()
        navBar.setLeftClickListener(NavBarBackListener(this))
        // Wiring the field and showing the keyboard wait 300 ms; the coroutine belongs to the
        // fragment's lifecycleScope, so it is cancelled if the fragment is destroyed first.
        lifecycleScope.launch {
            delay(300)
            requireView().findViewById<TextView>(R.id.tvSearch).onClick {
                doSearch()
            }
            requireView().findViewById<ContentEmptyView>(R.id.searchEmptyView)
                .setMessage("暂无数据")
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

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    // The clear icon follows the text: typing "a" shows it, and deleting back to
                    // nothing hides it.
                    override fun afterTextChanged(s: Editable) {
                        s.withEditable {
                            requireView().findViewById<ImageView>(R.id.ivClean)
                                .visibleOrGone(isNotEmpty())
                        }
                    }
                })
                setOnEditorActionListener(
                    SearchActionListener(
                        this@SearchFragment
                    )
                )
            }

            // Setting empty text fires afterTextChanged above, which then hides this icon.
            requireView().findViewById<ImageView>(R.id.ivClean).onClick {
                requireView().findViewById<EditText>(R.id.etSearch).setText("")
            }
            // Called after requestFocus, so the keyboard opens for the search field.
            KeyboardUtils.showSoftInput()
        }

        // The list setup is chosen once, here; doSearch later fills whichever adapter matches the
        // same model.
        if (model == 1) {
            creatorAdapter.setOnItemClickListener(CreatorItemClickListener(this))
            requireView().findViewById<RecyclerView>(R.id.rvList).apply {
                layoutManager = GridLayoutManager(requireContext(), 2)
                adapter = creatorAdapter
            }
        } else {
            // Assistant results arrive as CardData, so this binder draws every item in the list.
            mAssistantAdapter.register(CardData::class.java, mAssistantItemBinder)
            requireView().findViewById<RecyclerView>(R.id.rvList).apply {
                layoutManager = GridLayoutManager(requireContext(), 2)
                adapter = mAssistantAdapter
            }
            // 私人助理的item 点击事件
            mAssistantItemBinder.setCallback(AssistantItemClickListener(this))
        }
    }

    /**
     * Hides the keyboard, rejects a zero-length query with a tip, and then asks the view model for
     * results. A query made only of spaces is not rejected. The result callback shows the empty
     * view when nothing comes back and replaces the list contents for the current model.
     */
    private fun doSearch() {
        KeyboardUtils.hideSoftInput(requireActivity())
        val searchKey = requireView().findViewById<EditText>(R.id.etSearch).text.toString()
        if (searchKey.isEmpty()) {
            MessageTips.show("搜索关键词不能为空")
            return
        }
        // 搜索点击埋点参数
        val pageName = getPageName()
        val params = HashMap<String, String>()
        params["key_wards"] = searchKey
        val event = HashMap<String, String>()
        if (pageName.isNotEmpty()) {
            event["page"] = pageName
        }
        event["type"] = "button"
        event["name"] = "search_ai"
        if (params.isNotEmpty()) {
            event.putAll(params)
        }
        val collectEnabled = Collector.enabled
        viewModel.itemSearch(searchKey, model) {
            // flag is true when items is null or holds no elements.
            val flag = it.items.isNullOrEmpty()
            // 搜索结果埋点参数
            val resultPageName = getPageName()
            val resultParams = HashMap<String, String>()
            resultParams["key_wards"] = searchKey
            val resultName = if (!flag) "result_yes" else "result_no"
            val resultEvent = HashMap<String, String>()
            if (resultPageName.isNotEmpty()) {
                resultEvent["page"] = resultPageName
            }
            resultEvent["type"] = "button"
            if (resultName.isNotEmpty()) {
                resultEvent["name"] = resultName
            }
            if (resultParams.isNotEmpty()) {
                resultEvent.putAll(resultParams)
            }
            val resultCollectEnabled = Collector.enabled
            val items = it.items
            // For example, a search that returns no items makes the empty view visible, and any
            // non-empty result hides it.
            requireView().findViewById<ContentEmptyView>(R.id.searchEmptyView).visibleOrGone(flag)
            // Model 0 refills the assistant list and model 1 hands the items to the creator
            // adapter; any other model updates only the empty view.
            when (model) {
                0 -> {
                    // The list is cleared first so results from an earlier search do not stay in
                    // front of the new ones.
                    mAssistantAdapter.clearItems()
                    mAssistantAdapter.addItems(items)
                }
                1 -> {
                    creatorAdapter.setData(items)
                }
            }
        }
    }

    /**
     * Pops the activity's fragment back stack and returns true so the back press counts as
     * handled.
     */
    override fun interceptBackPress(): Boolean {
        requireActivity().supportFragmentManager.popBackStack()
        return true
    }

    /** Back on the navigation bar leaves the search page the same way the back key does. */
    private class NavBarBackListener(private val fragment: SearchFragment) : View.OnClickListener {
        override fun onClick(v: View) {
            fragment.requireActivity().onBackPressed()
        }
    }

    /** The keyboard's search action runs the same search as the search button. */
    private class SearchActionListener(private val fragment: SearchFragment) : TextView.OnEditorActionListener {
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            // Other editor actions return false, so the default handling for them still runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                fragment.doSearch()
                return true
            }
            return false
        }
    }

    /** A creator card reports the click and opens the article page for that card. */
    private class CreatorItemClickListener(private val fragment: SearchFragment) : CreatorItemAdapter.OnItemClickListener {
        override fun onItemClick(position: Int, data: CardData) {
            // The click is reported with the card's ty before the article page opens.
            fragment.viewModel.sendCardClick(data.ty)
            fragment.mainNavigator.openMyArticle(data)
        }
    }

    /** AssistantItemBinder sends item taps to onFailure and delete taps to onSuccess; a tap opens the assistant's chat. */
    private class AssistantItemClickListener(private val fragment: SearchFragment) : Callback2 {
        /**
         * Left empty, so delete taps do nothing on this page.
         */
        override fun onSuccess(model: Any) {
        }

        override fun onFailure(model: Any) {
            // Payloads that are not CardData are ignored. For a card, the chat opens with its ty
            // and title as the origin and an AssistantData built from its title, thumbUrl and
            // desc.
            if (model is CardData) {
                fragment.viewModel.sendCardClick(model.ty)
                fragment.mainNavigator.openAiChat(
                    AIChatBundleData(fromTy = model.ty, fromTitle = model.title, assistant = AssistantData(model.title, model.thumbUrl, model.desc))
                )
            }
        }

        override fun onComplete() {
        }
    }
}
