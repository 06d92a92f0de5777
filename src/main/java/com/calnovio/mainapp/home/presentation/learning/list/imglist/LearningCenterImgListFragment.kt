/*
 * Shows a course's image list from a fragment argument and lets the user buy the course with
 * WeChat Pay or Alipay. onViewPrepared fills the adapter, hides the buy bar for courses already
 * bought, and wires the buy and add-teacher buttons. A buy click creates an order, then
 * onOrderCreated fetches pay info, doChannelPay hands it to the chosen SDK and observes its
 * result, handlePayResult reacts to it, and queryOrder polls the server until the order settles.
 * The payPending flag is shared across these steps and gates which SDK results are acted on.
 */
package com.calnovio.mainapp.home.presentation.learning.list.imglist

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.android.base.app.fragment.tools.FragmentArgumentProperty
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.visibleOrGone
import com.android.sdk.social.alipay.AliPayManager
import com.android.sdk.social.common.PayResult
import com.android.sdk.social.wechat.PayInfo
import com.android.sdk.social.wechat.WeChatManager
import com.app.base.AppContext
import com.app.base.widget.AppNavigationBar
import com.app.base.widget.dialog.ToastKit
import com.google.gson.reflect.TypeToken
import com.calnovio.mainapp.AppNavigator
import com.calnovio.mainapp.data.MainViewModel
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.data.model.NorOrderInfo
import com.calnovio.mainapp.home.presentation.learning.data.ClassItemNewData
import com.app.base.livedata.base.LiveBusHolder
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.utils.LoginHelper

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import javax.inject.Inject

@AndroidEntryPoint
class LearningCenterImgListFragment : Hilt_LearningCenterImgListFragment<Any>() {

    /**
     * Read from the fragment arguments under this key; when it is null only the navigation bar and
     * list setup run, with an empty title and no buy actions.
     */
    private var classData: ClassItemNewData? by FragmentArgumentProperty<ClassItemNewData?>("learning_center_img_list_class_data")
    val mainViewModel: MainViewModel by viewModels()
    private val adapter by lazy { LearningCenterImgListAdapter(requireContext()) }
    @Inject
    lateinit var mainNavigator: AppNavigator
    /**
     * Set true just before an SDK pay call and cleared in handlePayResult. Each payment registers
     * another observer, so this flag lets only the first observer that sees a result handle it.
     */
    private var payPending = false

    override fun provideLayout(): Any = R.layout.fragment_learning_center_img_list

    override fun onViewPrepared(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewPrepared(view, savedInstanceState)
        val tvTitle = view.findViewById<AppNavigationBar>(R.id.NbLearningCenterClassImgList)
        tvTitle.setLeftVisible(true)
        tvTitle.setTitle(classData?.course_name.orEmpty())
        tvTitle.setLeftClickListener {
            activity?.onBackPressed()
        }
        val recyclerView = view.findViewById<RecyclerView>(R.id.rvLearningListClassImgList)
        // The whole list comes from the argument, so pull-to-refresh and automatic load-more are
        // switched off.
        setRefreshEnable(false)
        recyclerView.setHasFixedSize(true)
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        setDataManager(adapter)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = wrapAdapter(adapter)
        loadMoreController().setAutoLoadMore(false)
        loadMoreController().setShowNoMore(true)
        classData?.let { data ->
            if (!data.course_detail.isNullOrEmpty()) {
                // The list is filled 200 ms later inside lifecycleScope; clearing first keeps a
                // repeated run from duplicating the items.
                lifecycleScope.launch {
                    delay(200)
                    adapter.clear()
                    adapter.addItems(data.course_detail)
                }
            }
            val bottomBuy = view.findViewById<LinearLayout>(R.id.containerLearningClassImgListBottomBuy)
            // The buy bar is visible only while the course is not bought; a bought course instead
            // relabels the add-teacher button.
            bottomBuy.visibleOrGone(data.is_buy.not())
            if (data.is_buy) {
                view.findViewById<TextView>(R.id.tvLearningClassImgListBottomAddTeacher)?.text = "联系老师上课"
            }
            val tvWXBuy = view.findViewById<FrameLayout>(R.id.tvLearningClassImgListBottomWXBuy)
            tvWXBuy.onDebouncedClick {
                if (LoginHelper.ensureLogin(mainNavigator)) {
                    showLoading()
                    // Both buttons create an order of type 5; only the channel passed on differs,
                    // 4 for WeChat and 3 for Alipay.
                    mainViewModel.createOrder(data.course_id, 5) {
                        onOrderCreated(4, it)
                    }
                }
            }
            val tvAliBuy = view.findViewById<FrameLayout>(R.id.tvLearningClassImgListBottomAliBuy)
            tvAliBuy.onDebouncedClick {
                if (LoginHelper.ensureLogin(mainNavigator)) {
                    showLoading()
                    mainViewModel.createOrder(data.course_id, 5) {
                        onOrderCreated(3, it)
                    }
                }
            }

            // Fallback link for the add-teacher button, taken from the cached common_config; it
            // stays empty when nothing is stored.
            var defaultJumpUrl = ""
            val commonConfig: ConfigData? = AppContext.storageManager().stableStorage().getEntity(
                "common_config",
                object : TypeToken<ConfigData>() {}.type
            )
            if (commonConfig != null) {
                defaultJumpUrl = commonConfig.learning.home_bottom_btn_url
            }
            val tvAddTeacher = view.findViewById<TextView>(R.id.tvLearningClassImgListBottomAddTeacher)
            tvAddTeacher.onDebouncedClick {
                // The course's own company_wx wins unless it is empty, in which case the
                // configured default is opened.
                mainNavigator.openAddTeacher(data.company_wx.takeIf { it.isNotEmpty() } ?: defaultJumpUrl)
            }
        }
        // Puts the base list into its finished state, since no request is outstanding.
        showContent()
        loadMoreController().setLoadMoreEnable(false)
        refreshCompleted()
    }

    private fun onOrderCreated(channelPay: Int, orderItem: NorOrderInfo?) {
        // A failed create request comes back as null and is treated like a missing order id.
        if (orderItem == null || orderItem.order_id.isNullOrEmpty()) {
            ToastKit.show("订单ID异常")
            dismissLoading()
            return
        }
        // Never empty here, because the null and empty cases returned above.
        val orderId = orderItem.order_id ?: ""
        if (AppContext.appDataSource().checkLogin(true)) {
            if (orderId.isEmpty()) {
                ToastKit.show("订单ID异常")
                dismissLoading()
                return
            }
            // The pay type sent for the pay info is at least 3
            val payTypeNum = channelPay.takeIf { it >= 3 } ?: 3
            mainViewModel.getPayInfo(payTypeNum, orderId) { wxPayInfo ->
                // A failed pay-info request comes back as null: nothing can be paid.
                if (wxPayInfo == null) {
                    dismissLoading()
                    ToastKit.show("支付异常")
                    return@getPayInfo
                }
                if (AppContext.appDataSource().checkLogin(true)) {
                    // Copies the server's pay fields into the SDK's PayInfo in constructor order.
                    val payInfo: PayInfo = wxPayInfo.let {
                        PayInfo(
                            it.appId,
                            it.partnerId,
                            it.prepayId,
                            it.packageVal,
                            it.noncestr,
                            it.timestamp,
                            it.sign,
                            it.outTradeNo
                        )
                    }
                    // The original channel, not payTypeNum, is passed on, so doChannelPay still
                    // chooses between WeChat and Alipay.
                    doChannelPay(payType = channelPay, payInfo, orderId)
                }
            }
        }
    }

    private fun doChannelPay(
        payType: Int,
        info: PayInfo,
        orderId: String
    ) {
        // The spinner is hidden before the SDK screen opens; a new one is shown in handlePayResult
        // while the order is queried.
        dismissLoading()
        if (AppContext.appDataSource().checkLogin(true)) {
            // Channel 4 means WeChat; every other value goes to Alipay.
            if (payType == 4) {
                if (WeChatManager.getInstance().isInstalled()) {
                    payPending = true
                    WeChatManager.getInstance().pay(info)
                } else {
                    showMessage("请安装微信")
                }
                // The observer is added even when WeChat is missing, but with payPending false it
                // ignores every result.
                WeChatManager.getInstance().wxPayResultData.observe(this@LearningCenterImgListFragment) {
                    if (payPending) handlePayResult(it, orderId)
                }
            } else {
                if (AliPayManager.getInstance().isInstalled(requireContext())) {
                    // Alipay receives the nonceStr and out fields of the pay info; an empty
                    // nonceStr aborts without setting payPending.
                    val nonceStr = info.nonceStr
                    if (nonceStr.isNullOrEmpty()) {
                        showMessage("支付数据异常，请退出重试")
                    } else {
                        payPending = true
                        AliPayManager.getInstance().pay(
                            nonceStr,
                            info.out.orEmpty(),
                            requireActivity()
                        )
                    }
                } else {
                    showMessage("请安装支付宝")
                }
                AliPayManager.getInstance().payResultData.observe(this@LearningCenterImgListFragment) {
                    if (payPending) handlePayResult(it, orderId)
                }
            }
        }
    }

    private fun queryOrder(orderId: String) {
        // The first argument is always empty. Status 2 means not settled yet, 3 means paid, and a
        // null result or any other status ends with an error toast.
        mainViewModel.queryOrderLingli("", orderId) {
            when (it?.status) {
                // Query the order again after a second
                2 -> {
                    // Retries every second with no upper limit; running in lifecycleScope stops
                    // the loop once the fragment's lifecycle is destroyed.
                    lifecycleScope.launch {
                        delay(1000)
                        queryOrder(orderId)
                    }
                }

                3 -> {
                    dismissLoading()
                    // The view can already be gone when the answer arrives, so the lookups use
                    // safe calls.
                    view?.findViewById<LinearLayout>(R.id.containerLearningClassImgListBottomBuy)?.gone()
                    view?.findViewById<TextView>(R.id.tvLearningClassImgListBottomAddTeacher)?.text = "联系老师上课"
                    // Posts true on this bus channel so other screens can refresh their bought
                    // state.
                    LiveBusHolder.EventChannelBus.channel("receiver_learning_pay_suc").postValue(true)
                    mainNavigator.notifyPaySuccess()
                    ToastKit.show("支付成功")
                }

                else -> {
                    dismissLoading()
                    ToastKit.show("支付异常")
                }
            }
        }
    }

    private fun handlePayResult(
        payResult: PayResult,
        orderId: String
    ) {
        // Cleared before the check, so a failed or cancelled payment simply ends with no message
        // and later results are ignored.
        payPending = false

        if (payResult.isSuccess()) {
            // This loading state stays up through the polling until queryOrder dismisses it on
            // status 3 or on an error.
            showLoadingWithMessage("", true, true)
            queryOrder(orderId)
        }
    }

}
