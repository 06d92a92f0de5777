/*
 * Shows the learning center: a transparent navigation bar whose right text opens the course list,
 * a top group card, a course list and a bottom add-teacher button. onViewPrepared builds the views
 * and the click routing, then loads once with loading shown. Later loads come from pull-to-refresh
 * and from the "receiver_learning_pay_suc" bus event. Each load asks LearningViewModel for the
 * home data and fills the card and the adapter. onCourseClick hands a course tap to
 * courseClickListener, which routes it by course_type and course_id, picking add-teacher urls from
 * the badge view and the cached "common_config" ConfigData.
 */
package com.calnovio.mainapp.home.presentation.learning

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.android.base.app.fragment.BaseListFragment
import com.android.base.utils.android.views.isVisible
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.AppContext
import com.calnovio.mainapp.AppNavigator
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.home.presentation.dialog.setLearningCenterBadge
import com.calnovio.mainapp.home.presentation.learning.bus.LearningLiveBus
import com.calnovio.mainapp.home.presentation.learning.card.LearningHomeTopCard
import com.calnovio.mainapp.home.presentation.learning.data.ClassItemNewData
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.utils.canClick
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_learning_center_new2.*
import javax.inject.Inject

@AndroidEntryPoint
class LearningCenterNew2Fragment : Hilt_LearningCenterNew2Fragment<ClassItemNewData>() {

    /**
     * Scoped to this fragment by viewModels(); its learningHome and learningAddCompanyWx callbacks
     * write straight into this fragment's views.
     */
    private val viewModel by viewModels<LearningViewModel>()

    /**
     * Lazy so requireContext() runs only once the fragment is attached; its first use is in
     * onViewPrepared.
     */
    private val learningCenterEntryListAdapter: LearningCenterNew2Adapter by lazy { LearningCenterNew2Adapter(requireContext()) }

    @Inject
    lateinit var mainNavigator: AppNavigator

    override fun provideLayout(): Any = R.layout.fragment_learning_center_new2

    override fun subscribeEvents() {
        // Observed with the fragment as lifecycle owner; any posted value, true or false, starts a
        // reload without the loading indicator.
        LearningLiveBus.mutableLiveData<Boolean>("receiver_learning_pay_suc").observe(this) {
            loadData()
        }
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        with(NbLearningNewCenter) {
            setBarBackgroundColor(Color.TRANSPARENT)
            setCenterTitle("")//设置navigation bar中间标题
            setRightTextVisible(true)
            resetRightTextBackground()
            setRightText("我的课程")
            setRightTextClickListener { mainNavigator.openMyClassList() }
            setArrowVisible(false)            //设置是否显示回退键
            setLeftVisible(false)            //设置左侧布局是否显示
        }

        with(rvLearningListNew) {
            // d0(true): a member of the list view class the layout no longer uses; a plain RecyclerView has no such switch.
            setHasFixedSize(true)
            // The cast assumes the list's animator is a SimpleItemAnimator. Turning off change
            // animations stops changed rows from cross-fading when they rebind.
            with(itemAnimator as SimpleItemAnimator) {
                supportsChangeAnimations = false
            }
            setDataManager(learningCenterEntryListAdapter)
            layoutManager = LinearLayoutManager(requireContext())
            // The list is given the wrapped adapter, while setDataManager gets the bare one.
            adapter = wrapAdapter(learningCenterEntryListAdapter)
        }
        learningCenterEntryListAdapter.setOnClickListener(LearningItemClickHandler(this@LearningCenterNew2Fragment))
        courseClickListener = object : LearningCenterNew2Adapter.OnItemClickListener {
            override fun onClick(data: ClassItemNewData, view: View) {
                // A course_type other than the four below, or a "record" course_id other than the
                // three below, makes the tap do nothing.
                when (data.course_type) {
                    "live" -> {
                        mainNavigator.openLearningDetail(data)
                    }

                    "record" -> {
                        when (data.course_id) {
                            "AI_chat" ->
                                mainNavigator.openLearningChat(
                                    resolveWxUrl(
                                        data
                                    )
                                )

                            "AI_draw_mj" ->
                                mainNavigator.openLearningDrawMJ(
                                    resolveWxUrl(
                                        data
                                    )
                                )

                            "AI_draw_sd" ->
                                mainNavigator.openLearningDrawSD(
                                    resolveWxUrl(
                                        data
                                    )
                                )
                        }
                    }

                    "play" -> {
                        // Only "play" and "wx" are gated on canClick(); "live" and "record" open
                        // directly.
                        if (mainNavigator.canClick()) {
                            mainNavigator.openVideoPlayer(
                                data.class_cover,
                                data.class_url,
                                data.course_name,
                                view
                            )
                        }
                    }

                    "wx" -> {
                        if (mainNavigator.canClick()) {
                            mainNavigator.openAddTeacher(
                                resolveWxUrl(
                                    data
                                )
                            )
                        }
                    }
                }
            }
        }

        // Auto load-more is off and the no-more footer is on, since each load fills the whole list
        // from one response.
        loadMoreController().setAutoLoadMore(false)
        loadMoreController().setShowNoMore(true)

        // Only this first load shows loading. Reloads from the bus and from onRefresh() pass false.
        loadData(true)

        // The url is fixed here from the badge view's state during view setup. The badge update in
        // onResume comes later and does not change it. With no cached config the url stays "", and
        // the bottom button opens that.
        var url = ""
        val config = AppContext.appAccessor.storageManager.stableStorage()
            .getEntity(
                "common_config",
                object : com.android.sdk.cache.k<ConfigData>() {}.type
            ) as ConfigData?
        if (config != null) {
            // Copied into a local so that the null check and smart cast hold for the synthetic
            // view property.
            val ivLearningNewBottomAddTeacherRed = ivLearningNewBottomAddTeacherRed
            // home_bottom_btn_url is used only when the badge view exists and isVisible() is false.
            // Otherwise home_bottom_btn_url2 is used.
            url = if (ivLearningNewBottomAddTeacherRed != null && !ivLearningNewBottomAddTeacherRed.isVisible()) {
                config.learning.home_bottom_btn_url
            } else {
                config.learning.home_bottom_btn_url2
            }
        }
        tvLearningNewBottomAddTeacher.onDebouncedClick {
            mainNavigator.openAddTeacher(url)
        }
    }

    /** Routes a course tap by its course_type (set up in onViewPrepared). */
    private var courseClickListener: LearningCenterNew2Adapter.OnItemClickListener? = null

    /**
     * Until onViewPrepared assigns courseClickListener, the safe call makes this a no-op.
     */
    internal fun onCourseClick(data: ClassItemNewData, view: View) {
        courseClickListener?.onClick(data, view)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the badge is set again from the latest added value each time
        // the fragment returns to the foreground.
        viewModel.learningAddCompanyWx {
            setLearningCenterBadge(
                ivLearningNewBottomAddTeacherRed,
                it.added
            )
        }
    }

    override fun onRefresh() {
        loadData()
    }

    /**
     * A missing badge view or isVisible() true picks the coupon entry, otherwise the default entry. When
     * the chosen url is empty, this falls back to the config's home_bottom_btn_url. Without a
     * cached config that fallback is "".
     */
    private fun resolveWxUrl(data: ClassItemNewData): String {
        val config = AppContext.appAccessor.storageManager.stableStorage()
            .getEntity("common_config", object : com.android.sdk.cache.k<ConfigData>() {}.type) as ConfigData?
        val defaultUrl = config?.learning?.home_bottom_btn_url ?: ""
        val ivNewTeacherRed = ivLearningNewBottomAddTeacherRed
        // Example: with the badge shown and coupon.url "", the result is defaultUrl. With the
        // badge hidden and a non-empty default.url, that url is returned.
        val wxcode = if (ivNewTeacherRed == null || ivNewTeacherRed.isVisible()) {
            data.company_wxs.coupon
        } else {
            data.company_wxs.default
        }
        return if (wxcode.url.isEmpty()) defaultUrl else wxcode.url
    }

    private fun loadData(showLoading: Boolean = false) {
        if (showLoading) showLoading(false)

        // dismissLoading() runs on every response, including reloads that never showed loading.
        viewModel.learningHome {
            dismissLoading()
            // An empty groups list leaves the card as it was, still bound to its last data.
            if (it.groups.isNotEmpty()) {
                with(cardLearningHomeTop) {
                    setOnClickListener(LearningGroupCardClickHandler(this@LearningCenterNew2Fragment))
                    bind(it)
                }
            }
            // Clearing and adding happen only for a non-empty list, so an empty study_course keeps
            // the previous rows instead of emptying the list.
            if (it.study_course.isNotEmpty()) {
                learningCenterEntryListAdapter.clear()
                learningCenterEntryListAdapter.addItems(it.study_course)
            }

            // The end tip is shown after every load, because each response replaces the whole list
            // and nothing loads more.
            showNoMoreTip("哎呀，到底了~\n\n\n\n", false)

            loadMoreCompleted(false)
            // Ends the refresh started by onRefresh(); it is also called after the first load and
            // after bus-triggered loads.
            refreshCompleted()
        }
    }
}
