/*
 * Shows one course group, chosen by a group key from the fragment arguments, and opens a different
 * screen for each tapped course depending on its type. loadData asks LearningViewModel for the
 * group's courses and bottom-button settings, fills the adapter and wires the bottom contact
 * button. A second request decides whether to badge the red image next to that button. Whether
 * that image is visible when tapped decides between each item's coupon and default contact link,
 * with the stored common config URL as the fallback. A pay-success event on LearningLiveBus
 * reloads everything.
 */
package com.calnovio.mainapp.home.presentation.learning.list.classlist

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.android.base.app.fragment.BaseListFragment
import com.android.base.app.fragment.tools.FragmentArgumentProperty
import com.android.base.utils.android.views.isVisible
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setVisible
import com.android.sdk.cache.TypeReference
import com.app.base.AppContext
import com.app.base.widget.AppNavigationBar
import com.calnovio.mainapp.AppNavigator
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.home.presentation.dialog.setLearningCenterBadge
import com.calnovio.mainapp.home.presentation.learning.LearningCenterNew2Adapter
import com.calnovio.mainapp.home.presentation.learning.LearningViewModel
import com.calnovio.mainapp.home.presentation.learning.bus.LearningLiveBus
import com.calnovio.mainapp.home.presentation.learning.data.ClassItemNewData
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.utils.NavigationGuard
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * AI课程列表
 */
@AndroidEntryPoint
class LearningCenterClassListFragment : Hilt_LearningCenterClassListFragment<ClassItemNewData>() {

    /**
     * Keys under which the screen title and the group key are read from the fragment arguments.
     */
    companion object {
        private const val KEY_TITLE = "learning_center_class_list_title"
        private const val KEY_GROUP_KEY = "learning_center_class_group_key"
    }

    override fun getLayoutId(): Any? = R.layout.fragment_learning_center_class_list
    private val title by FragmentArgumentProperty<String>(KEY_TITLE)
    private val groupKey: String? by FragmentArgumentProperty(KEY_GROUP_KEY)
    private val viewModel: LearningViewModel by viewModels()

    @Inject
    lateinit var mainNavigator: AppNavigator

    /**
     * Built lazily because requireContext only works once the fragment is attached. The same
     * instance serves as the list's data manager and, wrapped, as its adapter.
     */
    private val learningCenterEntryListAdapter by lazy { LearningCenterNew2Adapter(requireContext()) }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        requireView().findViewById<AppNavigationBar>(R.id.NbLearningCenterClassList)
            .apply {
                setBarBackgroundColor(Color.TRANSPARENT)
                setCenterTitle(title)
                setLeftClickListener(ClassListNavClickListener(this@LearningCenterClassListFragment))
            }

        requireView().findViewById<RecyclerView>(R.id.rvLearningListClassList).apply {
            // showRedPoint(false): a member of the list view class the layout no longer uses; a plain RecyclerView has no such switch.
            this.setHasFixedSize(true)
            // 禁止Item改变的动画
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            setDataManager(learningCenterEntryListAdapter)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = wrapAdapter(learningCenterEntryListAdapter)
        }
        learningCenterEntryListAdapter.setOnClickListener(ClassListItemClickListener(this))
        // All courses arrive in one request, so paging is switched off: the controller is told
        // there is nothing more to fetch, and loadMoreCompleted closes each load.
        loadMoreController().setHasMore(false)
        loadMoreController().setLoadMoreEnable(true)
        loadData()
    }

    /**
     * Each pay-success event reruns loadData in full. With the fragment as lifecycle owner, events
     * stop arriving once it is destroyed.
     */
    override fun subscribeEvents() {
        LearningLiveBus.mutableLiveData<Boolean>("receiver_learning_pay_suc")
            .observe(this) {
                loadData()
            }
    }

    fun onItemClick(itemData: ClassItemNewData, view: View) {
        // By course_type: "wx" opens the contact page, "live" the detail screen, "play" the video
        // player animated from the tapped view, and "record" one of three screens by course_id.
        // Any other type or course_id does nothing. Only "wx" and "play" pass through
        // NavigationGuard.canNavigate first.
        when (itemData.course_type) {
            "wx" -> {
                if (NavigationGuard.canNavigate(mainNavigator)) {
                    mainNavigator.openAddTeacher(
                        this@LearningCenterClassListFragment.resolveWxUrl(itemData)
                    )
                }
            }
            "live" -> {
                mainNavigator.openLearningDetail(itemData)
            }
            "play" -> {
                if (NavigationGuard.canNavigate(mainNavigator)) {
                    mainNavigator.openVideoPlayer(
                        itemData.class_cover,
                        itemData.class_url,
                        itemData.course_name,
                        view
                    )
                }
            }
            "record" -> {
                when (itemData.course_id) {
                    "AI_chat" -> {
                        mainNavigator.openLearningChat(this@LearningCenterClassListFragment.resolveWxUrl(itemData))
                    }
                    "AI_draw_mj" -> {
                        mainNavigator.openLearningDrawMJ(this@LearningCenterClassListFragment.resolveWxUrl(itemData))
                    }
                    "AI_draw_sd" -> {
                        mainNavigator.openLearningDrawSD(this@LearningCenterClassListFragment.resolveWxUrl(itemData))
                    }
                }
            }
        }
    }

    /**
     * Picks the item's contact link from the red image's state and falls back to the stored
     * config's bottom-button URL. For example, a hidden badge with an empty default url returns
     * the config URL, or "" when no config is stored.
     */
    private fun resolveWxUrl(item: ClassItemNewData): String {
        val configJson = AppContext.storageManager.stableStorage()
            .getEntity<ConfigData>("common_config", object : TypeReference<ConfigData>() {}.type)
        val defaultWxUrl = if (configJson != null) configJson.learning.home_bottom_btn_url else ""
        val redView = requireView().findViewById<ImageView>(R.id.ivLearningClassListBottomAddTeacherRed)
        // 红点可见时使用coupon链接，否则使用默认链接
        val url = (if (redView != null && !redView.isVisible()) item.company_wxs.default else item.company_wxs.coupon).url
        return url.ifEmpty { defaultWxUrl }
    }

    private fun loadData() {
        showLoading()
        // A null group key is sent as an empty string. The callback calls requireView, so the view
        // must still exist when the data arrives.
        viewModel.learningClassList(groupKey ?: "") { data ->
            dismissLoading()
            val item = data.group
            requireView().findViewById<TextView>(R.id.tvLearningClassListBottomAddTeacher).apply {
                text = item.bottom_text.ifEmpty { "联系老师，咨询课程" }
                setVisible()
                // The config URL is read once per load and captured by the click handler below as
                // its fallback.
                var url = ""
                val configJson = AppContext.storageManager.stableStorage()
                    .getEntity<ConfigData>("common_config", object : TypeReference<ConfigData>() {}.type)
                if (configJson != null) {
                    url = configJson.learning.home_bottom_btn_url
                }
                // The red image is checked at click time, so a badge set later by
                // learningAddCompanyWx still changes which link opens.
                onDebouncedClick {
                    val redView = requireView().findViewById<ImageView>(
                        R.id.ivLearningClassListBottomAddTeacherRed
                    )
                    val wxDataBean = if (redView != null && !redView.isVisible()) {
                        item.company_wxs.default
                    } else {
                        item.company_wxs.coupon
                    }
                    mainNavigator.openAddTeacher(wxDataBean.url.ifEmpty { url })
                }
            }

            // A null or empty course list leaves the adapter's earlier items in place; otherwise
            // the items are replaced.
            data.study_course?.takeIf { it.isNotEmpty() }?.let {
                learningCenterEntryListAdapter.clear()
                learningCenterEntryListAdapter.setData(it)
            }
            showNoMoreTip("哎呀，到底了~\n\n\n\n", false)
            // The empty view stays hidden even when no courses came back.
            showEmpty(false)
            loadMoreCompleted(false)
        }
        // This request runs alongside the list request, and its result may land before or after
        // it. When the company contact has not been added, the red image gets badged, and both
        // link choices read that image.
        viewModel.learningAddCompanyWx { data ->
            if (!data.added) {
                setLearningCenterBadge(
                    requireView().findViewById<ImageView>(R.id.ivLearningClassListBottomAddTeacherRed)
                )
            }
        }
    }
}
