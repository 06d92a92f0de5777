/*
 * Shows the learning center entry list. On view setup it titles the bar and wires the RecyclerView
 * to a single adapter, then turns refresh off and load-more on. It shows a loading state while the
 * view model fetches entries, and the fetch callback fills the adapter, ends both refresh and
 * load-more, and reveals the content. The injected navigator is what the guide dialogs' confirm
 * actions call.
 */
package com.calnovio.mainapp.home.presentation.learning

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.android.base.app.fragment.BaseListFragment
import com.calnovio.mainapp.AppNavigator
import com.calnovio.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_learning_center_new.*
import javax.inject.Inject

/**
 * 新版学习中心主列表页面
 * 展示学习中心入口列表
 */
@AndroidEntryPoint
class LearningCenterNewFragment : Hilt_LearningCenterNewFragment<Any>() {

    /**
     * Public and lateinit so that the confirm actions can reach it; reading it before Hilt injects
     * it throws.
     */
    @Inject
    lateinit var mainNavigator: AppNavigator

    private val viewModel by viewModels<LearningViewModel>()

    /**
     * Lazy because requireContext fails before the fragment is attached, so the adapter is created
     * once, on first use in onViewPrepared.
     */
    private val learningCenterEntryListAdapter by lazy {
        LearningCenterNewAdapter(requireContext())
    }

    override fun getLayoutId(): Any = R.layout.fragment_learning_center_new

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        // 设置导航栏标题
        NbLearningCenter.apply {
            setCenterTitle("学习中心")
            setArrowVisible(false)
            setLeftVisible(false)
        }
        // 配置RecyclerView
        rvLearningMainList.apply {
            // Refresh is disabled below and only load-more is enabled on this list.
            // setBack2NormalScrollStateAfterAttached(false): off is a plain RecyclerView's behaviour, which the layout now uses.
            setHasFixedSize(true)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            setDataManager(learningCenterEntryListAdapter)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = wrapAdapter(learningCenterEntryListAdapter)
            learningCenterEntryListAdapter.setOnItemClickListener(LearningEntryClickHandler(this@LearningCenterNewFragment))
        }

        // 设置刷新等配置
        loadMoreController().setRefreshEnable(false)
        loadMoreController().setLoadMoreEnable(true)

        // 显示Loading状态
        showDefaultLoading()

        // 获取初始数据
        viewModel.listLearningEntryList { it ->
            dismissLoading()
            val data = it
            // A null or empty result keeps the old items instead of clearing them, but the steps
            // below still run.
            if (!data.items.isNullOrEmpty()) {
                learningCenterEntryListAdapter.clear()
                learningCenterEntryListAdapter.addItems(data.items)
            }
            // Ends both the refresh and the load-more states even when no items arrived.
            this.refreshCompleted()
            loadMoreCompleted(false)
            showContent()
        }
    }

}
