/*
 * Shows a course's detail images in a list, with a bottom bar that either offers a purchase
 * through one of two pay channels or opens a link to add a teacher. If the class data passed in
 * the arguments has no detail images, full class info is fetched first and replaces it. After that
 * the list is filled following a short delay and the bottom bar is bound. A purchase runs a fixed
 * chain: login check, order creation, pay-info fetch, channel SDK payment, then order-status
 * polling until the order settles. The payPending flag, shared by doChannelPay and the result
 * observers, makes only results that follow a launched payment get handled.
 */
package com.calnovio.mainapp.home.presentation.learning.list.imglist

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import cn.belnoro.android.l
import com.android.base.app.fragment.BaseListFragment
import com.android.base.app.fragment.tools.FragmentArgumentProperty
import com.android.base.utils.android.views.isVisible
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisibleOrGone
import com.android.sdk.cache.TypeFlag
import com.android.sdk.social.alipay.AliPayManager
import com.android.sdk.social.common.PayChannelResult
import com.android.sdk.social.wechat.PayInfo
import com.android.sdk.social.wechat.WeChatManager
import com.app.base.AppContext
import com.app.base.widget.AppNavigationBar
import com.app.base.widget.dialog.ToastUtil
import com.calnovio.mainapp.AppNavigator
import com.calnovio.mainapp.data.MainViewModel
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.home.presentation.dialog.setLearningCenterBadge
import com.calnovio.mainapp.home.presentation.learning.LearningViewModel
import com.calnovio.mainapp.home.presentation.learning.data.ClassItemNewData
import com.calnovio.mainapp.home.presentation.learning.bus.LearningLiveBus
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.utils.NavigationGuard
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class LearningCenterDetailFragment : Hilt_LearningCenterDetailFragment<Any>() {

    /**
     * Read from the fragment arguments; when it is null, onViewPrepared binds neither the list nor
     * the bottom bar.
     */
    private var classData by FragmentArgumentProperty<ClassItemNewData?>("learning_center_img_list_class_data")
    /**
     * The value "home_banner" makes the add-teacher button use the swiper URL; any other value,
     * null included, goes through addTeacherUrl.
     */
    private var jumpType by FragmentArgumentProperty<String?>("learning_center_img_list_class_jump_type")

    @Inject
    lateinit var mainNavigator: AppNavigator

    val mainViewModel: MainViewModel by viewModels()

    private val learningViewModel: LearningViewModel by viewModels()

    /**
     * Set just before a channel SDK pay call and cleared by handlePayResult. Pay results posted
     * while it is false are ignored, including any that arrive after one result has been handled.
     */
    private var payPending = false

    /**
     * Lazy because requireContext only works once the fragment is attached, which is the case by
     * onViewPrepared.
     */
    private val imgListAdapter by lazy {
        LearningCenterImgListAdapter(requireContext())
    }

    /**
     * Carries the generic ConfigData type to the storage lookup of the "common_config" entity.
     */
    class ConfigDataType : TypeFlag<ConfigData>()

    override fun getLayoutId() = R.layout.fragment_learning_center_img_list

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        setupNavBar()

        // Inside apply, calls not found on RecyclerView, such as setRefreshEnable, wrapAdapter and
        // loadMoreController, resolve to the fragment's list base. Refresh and load-more are
        // switched off because all images come from a single class record.
        requireView().findViewById<RecyclerView>(R.id.rvLearningListClassImgList).apply {
            setRefreshEnable(false)
            setHasFixedSize(true)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            setDataManager(imgListAdapter)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = wrapAdapter(imgListAdapter)
            loadMoreController().setLoadMoreEnable(false)
            loadMoreController().setShowNoMore(true)
        }

        classData?.let { data ->
            if (data.course_detail.isEmpty()) {
                // Detail images are missing, so the full class info is fetched by course id. An
                // empty error string counts as success, and only then are the list, classData,
                // title and bottom bar updated; on error nothing is bound.
                learningViewModel.learningClassInfo(data.course_id) {
                    if (it.error.isEmpty()) {
                        lifecycleScope.launch(Dispatchers.Main) {
                            // Clearing before setData leaves the list holding only this course's
                            // images, even if it was filled before.
                            delay(200)
                            imgListAdapter.clear()
                            imgListAdapter.setData(it.course_detail)
                        }
                        // Replaced before setupNavBar so the title reads the fetched course name;
                        // the non-null assertion on the next lines holds because it was just
                        // assigned.
                        classData = it
                        setupNavBar()
                        bindBottomBar(classData!!)
                    }
                }
            } else {
                lifecycleScope.launch {
                    delay(200)
                    imgListAdapter.clear()
                    imgListAdapter.setData(data.course_detail)
                }
                bindBottomBar(classData!!)
            }
        }
    }

    /**
     * Safe to call again after classData changes. A missing course name gives an empty title.
     */
    private fun setupNavBar() {
        requireView().findViewById<AppNavigationBar>(R.id.NbLearningCenterClassImgList).apply {
            setLeftVisible(true)
            setTitle(classData?.course_name ?: "")
            setLeftClickListener(View.OnClickListener {
                l.V(this@LearningCenterDetailFragment, false, 1)
            })
        }
    }

    /**
     * Pay controls show only for an unbought course; a bought one instead gets the changed
     * add-teacher text. Click handlers read the passed classData, not the field, so they keep the
     * data they were bound with.
     */
    private fun bindBottomBar(classData: ClassItemNewData) {
        requireView().findViewById<LinearLayout>(R.id.containerBottomLearningClassImgListPay)
            .setVisibleOrGone(!classData.is_buy)
        requireView().findViewById<TextView>(R.id.tvLearningClassImgListBottomBuy)
            .setVisibleOrGone(!classData.is_buy)
        if (classData.is_buy) {
            view?.findViewById<TextView>(R.id.tvLearningClassImgListBottomAddTeacher)?.text =
                "\u8054\u7cfb\u8001\u5e08\u4e0a\u8bfe"
        }

        // Each channel row and its mask both select a channel through setPayChannelChecked, which
        // keeps the two checkboxes mutually exclusive.
        requireView().findViewById<LinearLayout>(R.id.containerBottomLearningClassDetailPayCbWXPay).onDebouncedClick {
            setPayChannelChecked(true)
        }
        requireView().findViewById<View>(R.id.wxLearningClassDetailMask).onDebouncedClick {
            setPayChannelChecked(true)
        }
        requireView().findViewById<LinearLayout>(R.id.containerBottomLearningClassDetailPayCbAliPay).onDebouncedClick {
            setPayChannelChecked(false)
        }
        requireView().findViewById<View>(R.id.aliLearningClassDetailMask).onDebouncedClick {
            setPayChannelChecked(false)
        }

        requireView().findViewById<TextView>(R.id.tvLearningClassImgListBottomBuy).onDebouncedClick {
            // The channel is read at click time from the WX checkbox alone, so if neither box is
            // checked the type is 3.
            if (NavigationGuard.ensureLogin(mainNavigator)) {
                // 4: WeChat Pay, 3: Alipay
                val payType =
                    if (requireView().findViewById<CheckBox>(R.id.cbBottomLearningClassDetailWXPay).isChecked) 4 else 3
                createOrder(classData.course_id, payType)
            }
        }

        // This fallback URL is read once, when the bar is bound, and stays empty if no
        // "common_config" entity is stored.
        var url = ""
        val config: ConfigData? = AppContext.storageManager().stableStorage()
            .getEntity("common_config", ConfigDataType().type)
        if (config != null) {
            url = config.learning.home_bottom_btn_url
        }

        requireView().findViewById<TextView>(R.id.tvLearningClassImgListBottomAddTeacher).onDebouncedClick {
            val targetUrl = when (jumpType) {
                "home_banner" -> classData.company_wxs.swiper.url
                else -> addTeacherUrl(classData)
            }
            // An empty target URL falls back to the config URL, which itself may be empty.
            mainNavigator.openAddTeacher(if (targetUrl.isEmpty()) url else targetUrl)
        }

        // Ends the base list's refresh and load-more states and switches to the content view,
        // since the images are not loaded through the base paging.
        refreshCompleted()
        loadMoreCompleted(false)
        showContent()

        if (!classData.is_buy) {
            learningShowRedPackage()
        }
    }

    /**
     * The URL is chosen by the red badge's visibility. With the badge hidden, the default entry is
     * used. If the badge is shown, or the view is missing, isVisible() == false is not true, so
     * the coupon entry is used. An empty result falls back to the config URL.
     */
    private fun addTeacherUrl(classData: ClassItemNewData): String {
        val config: ConfigData? = AppContext.storageManager().stableStorage()
            .getEntity("common_config", ConfigDataType().type)
        val defaultUrl = if (config != null) config.learning.home_bottom_btn_url else ""
        val redPackageView = view?.findViewById<ImageView>(R.id.ivLearningClassImgListBottomAddTeacherRed)
        val url = (if (redPackageView?.isVisible() == false) {
            classData.company_wxs.default
        } else {
            classData.company_wxs.coupon
        }).url
        return if (url.isEmpty()) defaultUrl else url
    }

    /**
     * The badge is set only when the server reports that the company contact has not been added;
     * otherwise it is left as the layout has it.
     */
    private fun learningShowRedPackage() {
        learningViewModel.learningAddCompanyWx { data ->
            if (!data.added) {
                setLearningCenterBadge(
                    requireView().findViewById<ImageView>(R.id.ivLearningClassImgListBottomAddTeacherRed)
                )
            }
        }
    }

    /**
     * Loading shown here stays up until a failure path or doChannelPay dismisses it. A null order
     * or an empty order id stops the chain with a toast.
     */
    private fun createOrder(courseId: String, payType: Int) {
        showLoading()
        mainViewModel.createOrder(courseId, 5) { order ->
            if (order?.order_id.isNullOrEmpty()) {
                ToastUtil.show("\u8ba2\u5355ID\u5f02\u5e38")
                dismissLoading()
            } else {
                // The order id is non-empty on this branch, so the empty fallback is never
                // reached.
                pay(payType, order?.order_id ?: "")
            }
        }
    }

    /**
     * Login is checked both before and after the pay-info request, and a failed check returns
     * silently with the loading still shown.
     */
    private fun pay(payType: Int, orderId: String) {
        if (AppContext.appDataSource().checkUserLogin(true)) {
            if (orderId.isEmpty()) {
                ToastUtil.show("\u8ba2\u5355ID\u5f02\u5e38")
                dismissLoading()
            } else {
                // Any type below 3 is sent as 3, for example 1 becomes 3, while 4 stays 4.
                mainViewModel.getPayInfo(if (payType >= 3) payType else 3, orderId) { info ->
                    // A failed pay-info request comes back as null: nothing can be paid.
                    if (info == null) {
                        dismissLoading()
                        ToastUtil.show("\u652f\u4ed8\u5f02\u5e38")
                        return@getPayInfo
                    }
                    if (AppContext.appDataSource().checkUserLogin(true)) {
                        val payInfo = PayInfo(
                            info.appId, info.partnerId, info.prepayId, info.packageVal,
                            info.noncestr, info.timestamp, info.sign, info.outTradeNo
                        )
                        doChannelPay(payType, payInfo, orderId)
                    }
                }
            }
        }
    }

    /**
     * Loading is dismissed first because the channel SDK takes over from here. Only type 4 takes
     * the first branch; every other type goes the second way.
     */
    private fun doChannelPay(payType: Int, info: PayInfo, orderId: String) {
        dismissLoading()
        if (!AppContext.appDataSource().checkUserLogin(true)) {
            return
        }
        if (payType == 4) {
            if (WeChatManager.getInstance().isInstalled()) {
                payPending = true
                WeChatManager.getInstance().pay(info)
            } else {
                showMessage("\u8bf7\u5b89\u88c5\u5fae\u4fe1")
            }
            // The observer is registered with this fragment as lifecycle owner even when the app
            // is missing and no payment started; payPending filters what it receives.
            WeChatManager.getInstance().wxPayResultData.observe(this, Observer<PayChannelResult<String>> {
                if (payPending) {
                    handlePayResult(it, orderId)
                }
            })
        } else {
            if (AliPayManager.getInstance().isInstalled(requireContext())) {
                // nonceStr is passed as the first argument to the Alipay call, so an empty one
                // stops the payment with a message.
                if (info.nonceStr.isNullOrEmpty()) {
                    showMessage("\u652f\u4ed8\u6570\u636e\u5f02\u5e38\uff0c\u8bf7\u9000\u51fa\u91cd\u8bd5")
                } else {
                    payPending = true
                    AliPayManager.getInstance().pay(info.nonceStr, info.out ?: "", requireActivity())
                }
            } else {
                showMessage("\u8bf7\u5b89\u88c5\u652f\u4ed8\u5b9d")
            }
            AliPayManager.getInstance().payResultData.observe(this, Observer<PayChannelResult<String>> {
                if (payPending) {
                    handlePayResult(it, orderId)
                }
            })
        }
    }

    /**
     * Any result clears the pending flag, but only a success moves on to polling. A failure just
     * ends, since loading was already dismissed.
     */
    private fun handlePayResult(result: PayChannelResult<String>, orderId: String) {
        payPending = false
        if (result.isSuccess()) {
            showLoadingWithMessage("", true, true)
            queryOrder(orderId)
        }
    }

    /**
     * Status 3 is the only success. It hides the pay controls, switches the button text and
     * notifies listeners. Any other status, or a null result, ends with an error toast.
     */
    private fun queryOrder(orderId: String) {
        mainViewModel.queryOrderLingli("", orderId) { result ->
            when (result?.status) {
                // not settled yet: query again after a second
                2 -> lifecycleScope.launch {
                    delay(1000)
                    queryOrder(orderId)
                }
                3 -> {
                    dismissLoading()
                    view?.findViewById<LinearLayout>(R.id.containerBottomLearningClassImgListPay)?.setGone()
                    view?.findViewById<TextView>(R.id.tvLearningClassImgListBottomBuy)?.setGone()
                    view?.findViewById<TextView>(R.id.tvLearningClassImgListBottomAddTeacher)?.text =
                        "\u8054\u7cfb\u8001\u5e08\u4e0a\u8bfe"
                    // Tells other screens observing this bus channel that a course was bought, so
                    // they can refresh.
                    LearningLiveBus.channel("receiver_learning_pay_suc").postValue(true)
                    mainNavigator.notifyPaySuccess()
                    ToastUtil.show("\u652f\u4ed8\u6210\u529f")
                }
                else -> {
                    dismissLoading()
                    ToastUtil.show("\u652f\u4ed8\u5f02\u5e38")
                }
            }
        }
    }

    /**
     * Passing true checks the WX box and clears the Ali box; false does the reverse, so exactly
     * one stays checked after any call.
     */
    private fun setPayChannelChecked(checked: Boolean) {
        requireView().findViewById<CheckBox>(R.id.cbBottomLearningClassDetailWXPay).isChecked = checked
        requireView().findViewById<CheckBox>(R.id.cbBottomLearningClassDetailAliPay).isChecked = !checked
    }
}
