/*
 * Shows the user's own courses in a single-column list built on the base list fragment.
 * onViewPrepared sets up a transparent title bar and gives the adapter to both the base class and
 * the RecyclerView. It turns pull-to-refresh off, shows a loading layout and asks the view model
 * for the course list. The callback either replaces the items or shows the empty view, then ends
 * the refresh and load-more states. Taps go to MyClassItemClickListener, which reads mainNavigator
 * from this fragment.
 */
package com.calnovio.mainapp.home.presentation.learning.list.classlist

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.android.base.app.fragment.BaseListFragment
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.calnovio.mainapp.AppNavigator
import com.calnovio.mainapp.home.presentation.learning.LearningCenterNew2Adapter
import com.calnovio.mainapp.home.presentation.learning.LearningViewModel
import com.calnovio.mainapp.home.presentation.learning.data.ClassItemNewData
import com.calnovio.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_learning_center_class_list.*
import javax.inject.Inject

@AndroidEntryPoint
class LearningCenterMyClassListFragment : Hilt_LearningCenterMyClassListFragment<ClassItemNewData>() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Hilt injects this when the fragment attaches, and the item click listener reads it, so it is
     * set before any tap can reach the listener.
     */
    @Inject
    lateinit var mainNavigator: AppNavigator

    private val viewModel: LearningViewModel by viewModels()

    /**
     * Created lazily because requireContext throws until the fragment is attached; it is first
     * used in onViewPrepared.
     */
    private val listAdapter: LearningCenterNew2Adapter by lazy {
        LearningCenterNew2Adapter(requireContext())
    }

    override fun getContentLayout(): Any = R.layout.fragment_learning_center_class_list

    /**
     * Runs the base setup first. The cast of itemAnimator relies on the default animator being a
     * SimpleItemAnimator and would throw otherwise. Turning off change animations keeps updated
     * rows from flashing.
     */
    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {

        super.onViewPrepared(view, savedInstanceState)

        // 1.初始化导航条
        NbLearningCenterClassList
            .run {
                // 设置背景透明
                setBarBackgroundColor(Color.TRANSPARENT)

                // 中间标题
                setCenterTitle("我的课程")

                // 左侧点击
                setLeftClickListener(MyClassListNavClickListener(this@LearningCenterMyClassListFragment))
            }

        // 2.设置RecyclerView
        val recyclerView = rvLearningListClassList
        // 设置是否开启下拉刷新操作
        setRefreshEnable(false)
        // 优化
        recyclerView.setHasFixedSize(true)
        // 关闭动画效果
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // 设置适配器
        setDataManager(listAdapter)
        // 设置布局管理
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // 设置适配器
        recyclerView.adapter = wrapAdapter(listAdapter)

        // 设置Item点击
        listAdapter.setOnClickListener(MyClassItemClickListener(this))

        // 3. 关闭下拉刷新
        loadMoreController().setRefreshEnable(false)
        // 4. 开启上拉加载
        loadMoreController().setLoadMoreEnable(true)

        // 5. 设置空布局显示
        emptyViewClassList
            .setMessage("还没有课程哦~")

        // 6. 当前布局展示loading效果
        showLoadingLayout()

        // 7. 拉去数据
        viewModel.learningMyClassList { data ->

            // 1.关闭loading
            showContent()

            // 2. 进行数据处理
            if (!data.study_course.isNullOrEmpty()) {

                // Clearing before adding makes each callback replace the list instead of appending
                // to it. When study_course is null or empty, the adapter is left alone and only
                // the empty view is shown.
                listAdapter.clear()
                listAdapter.addItems(data.study_course)

                // 2.1 隐藏空布局
                emptyViewClassList.setGone()
            } else {
                // 2.2 显示空布局
                emptyViewClassList.setVisible()
            }

            // 3.关闭刷新布局
            refreshCompleted()

            // 4.关闭加载更多
            loadMoreCompleted(false)

            // 5.更新分页索引
            // (the whole list comes from one request, so there is no page index to advance)
        }
    }
}
