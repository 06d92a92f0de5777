/*
 * Shows a refreshable list of classes for one course, with a bottom button for adding a teacher
 * and a top navigation bar. onViewPrepared sets up the list, the adapter's click listener and the
 * bottom button; loadCourseList fetches through LearningViewModel, then replaces or appends rows
 * and closes the loading state in delayed coroutines. An unlocked class opens the video player,
 * while a locked one opens an unlock dialog whose confirm action opens the subscription page.
 * Refresh, payment success, login and logout all reload the course id stored by the last
 * loadCourseList call.
 */
package com.calnovio.mainapp.home.presentation.learning.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import cn.belnoro.android.l
import com.android.base.app.fragment.BaseListFragment
import com.android.base.app.fragment.tools.FragmentArgumentProperty
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.common.Otherwise
import com.android.base.utils.common.WithData
import com.app.base.AppContext
import com.calnovio.mainapp.AppNavigator
import com.calnovio.mainapp.event.AppEventBus
import com.calnovio.mainapp.home.presentation.dialog.setLearningCenterBadge
import com.calnovio.mainapp.home.presentation.learning.LearningViewModel
import com.calnovio.mainapp.home.presentation.learning.data.ClassItemData
import com.calnovio.mainapp.home.presentation.learning.dialog.LearningUnlockBuilder
import com.calnovio.mainapp.home.presentation.learning.dialog.LearningUnlockDialog
import com.calnovio.mainapp.login.receiver.LoginSucBus
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.subscription.data.SubscribeBundleData
import com.calnovio.mainapp.utils.NavigationGuard
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_learning_center_list.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class LearningCenterBaseListFragment: BaseListFragment<Any>() {

    override fun getLayoutId(): Any = R.layout.fragment_learning_center_list

    @Inject
    lateinit var mainNavigator: AppNavigator

    private val vxUrl: String? by FragmentArgumentProperty("learning_center_list_url")

    /**
     * Holds the id from the latest loadCourseList call, so onRefresh and the event observers
     * reload that same course.
     */
    private var courseId = ""

    private val viewModel by viewModels<LearningViewModel>()

    private val adapter by lazy {
        LearningCenterBaseListAdapter(requireContext())
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        setRefreshEnable(true)

        rvLearningList.setHasFixedSize(true)
        (rvLearningList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // The raw adapter is the data manager, while the RecyclerView gets the result of
        // wrapAdapter, so both calls must use the same instance.
        setDataManager(adapter)
        rvLearningList.layoutManager = LinearLayoutManager(requireContext())
        rvLearningList.adapter = wrapAdapter(adapter)

        adapter.setClickListener(object : LearningCenterBaseListAdapter.ItemClickListener {
            override fun onItemClick(view: View, data: ClassItemData) {
                // When checkNetwork returns false, the tap is dropped and neither the player nor
                // the dialog opens.
                if (AppContext.networkChecker().checkNetwork(true).not()) {
                    return
                }
                if (data.is_unlock) {
                    mainNavigator.openVideoPlayer(
                        data.cover_url,
                        data.video_url,
                        data.class_name,
                        view
                    )
                } else {
                    // The unlock dialog appears only when NavigationGuard.check returns true.
                    // Otherwise a tap on a locked class does nothing.
                    if (NavigationGuard.check(mainNavigator)) {
                        // unlock dialog, confirming opens the subscription page
                        val learningUnlockDialog = LearningUnlockDialog(
                            LearningUnlockBuilder(requireContext()).apply {
                                onConfirm = {
                                    mainNavigator.openSubscribe(
                                        SubscribeBundleData(
                                            targetPage = 1,
                                            fromPosition = "学习中心开通会员"
                                        )
                                    )
                                }
                            }
                        )
                        // A touch outside the dialog closes it without running onConfirm.
                        learningUnlockDialog.setCanceledOnTouchOutside(true)
                        learningUnlockDialog.show()
                    }
                }
            }

        })

        // Load-more starts out enabled. loadCourseList sets up load-more again after each
        // response.
        loadMoreController().setLoadMoreEnable(true)
        loadMoreController().setFinishEnd(true)

        val navigationBar = NbLearningList
        // The safe call skips the listener when the synthetic view lookup returns null.
        navigationBar?.run {
            setLeftClickListener {
                l.V(this@LearningCenterBaseListFragment, false, 1)
            }
        }

        val addTeacherView = tvLearningListBottomAddTeacher
        addTeacherView.onDebouncedClick {
            // A missing list URL argument is passed on as an empty string through orEmpty.
            mainNavigator.openAddTeacher(vxUrl.orEmpty())
        }
    }

    override fun subscribeEvents() {
        // After a payment the list reloads with a loading indicator.
        AppEventBus.observePaySuccess().observe(this) {
            loadCourseList(courseId, needLoading = true)
        }

        // login success
        LoginSucBus.instance.loginSucLiveData().observe(this) {
            // Only a true value triggers a reload.
            if (it) {
                loadCourseList(courseId, true)
            }
        }
        // logout success
        LoginSucBus.instance.mutableLiveData<Boolean>("receiver_logout_suc").observe(this) {
            if (it) {
                loadCourseList(courseId, true)
            }
        }

    }

    /**
     * No loading dialog is shown here because the refresh control shows progress itself.
     */
    override fun onRefresh() {
        loadCourseList(courseId)
    }

    /**
     * The id is stored first, so later refreshes and events reuse it. Two requests then run: one
     * for the class list and one for whether the company contact has been added.
     */
    fun loadCourseList(courseId: String, needLoading: Boolean = false) {
        this.courseId = courseId
        if (needLoading) {
            showLoading()
        }
        viewModel.listLearningClass(courseId) { data ->
            dismissLoading()
            // A null or empty list leaves the adapter unchanged, but the delayed coroutines below
            // still run.
            if (!data.class_list.isNullOrEmpty()) {
                // On a refresh, the rows are replaced right away. Otherwise the response counts as
                // load-more, and the rows are appended after 200 ms.
                if (isRefreshing()) {
                    adapter.replaceAll(data.class_list)
                } else {
                    lifecycleScope.launch {
                        delay(200)
                        loadMoreCompleted(false)
                        adapter.addItems(data.class_list)
                    }
                }
            }
            // At 300 ms this runs after the 200 ms append. It shows the end-of-list tip and binds
            // load-more again with a lambda that returns false.
            lifecycleScope.launch {
                delay(300)
                showNoMoreTip("哎呀，到底了~\n\n\n\n", false)
                bindLoadMore(rvLearningList, loadMoreController()) { false }
                loadMoreController().setFinishEnd(true)
            }
            // finishLoading() runs in its own coroutine, also delayed 300 ms, so the refresh or
            // load-more state is closed even when nothing was added.
            lifecycleScope.launch {
                delay(300)
                finishLoading()
            }
        }
        // The callback returns Otherwise when the contact is already added. Otherwise it sets the
        // badge on the bottom button and returns WithData(Unit).
        viewModel.learningAddCompanyWx { data ->
            if (data.added) {
                // 已经添加微信
                Otherwise
            } else {
                // 未添加微信
                val learningCenterBadgeButton = ivLearningListBottomAddTeacherRed
                setLearningCenterBadge(learningCenterBadgeButton)
                WithData(Unit)
            }
        }
    }

}
