/*
 * Hosts a web page in an X5WebView and serves the page's bridge requests, mainly playing video,
 * toggling the title bar, opening customer service and paying for an order. onViewPrepared styles
 * the bars and loads the URL with user query parameters appended, while bridge calls arrive
 * through handleBusinessCustom and handleJsonObject. A bus_payNative request stores its
 * callbackID, fetches pay data through MainViewModel and pays via WeChatManager or AliPayManager
 * in doChannelPay. onPayResult and queryOrderStatus then poll the order until its status is no
 * longer 2, and sendResponseCode returns that status to the page under the stored callbackID.
 */
package com.calnovio.mainapp.setting.distribution

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.webkit.WebView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.log.Logs
import cn.belnoro.android.l0
import com.android.base.app.fragment.tools.FragmentArgumentProperty
import com.android.base.utils.android.StatusBarUtils
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.android.base.utils.android.views.setVisibleOrGone
import com.android.base.utils.common.Otherwise
import com.android.base.utils.common.WithData
import com.android.sdk.social.alipay.AliPayManager
import com.android.sdk.social.common.PayChannelResult
import com.android.sdk.social.wechat.PayInfo
import com.android.sdk.social.wechat.WeChatManager
import com.app.base.AppContext
import com.app.base.data.utils.JsonUtils
import com.app.base.livedata.base.LiveBusHolder
import com.android.base.data.Resource
import com.app.base.widget.dialog.ToastUtil
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ColorUtils
import com.calnovio.mainapp.AppNavigator
import com.calnovio.mainapp.data.MainViewModel
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.home.presentation.dialog.packErrorResponse
import com.calnovio.mainapp.home.util.Util
import com.calnovio.mainapp.main.R
import com.calnovio.sysapp.web.MainAppBehaviorImpl
import com.talmevo.jsbridge.MainAppInjector
import com.talmevo.jsbridge.WebPageBuilder
import com.talmevo.jsbridge.X5WebView
import com.talmevo.jsbridge.bean.BusinessCustomBean
import com.talmevo.jsbridge.bean.H5Result
import com.talmevo.jsbridge.utils.Utils
import com.talmevo.jsbridge.utils.WebViewTitleBar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

@AndroidEntryPoint
class DistributionFragment : Hilt_DistributionFragment() {
    @Inject
    lateinit var mMainNavigator: AppNavigator
    /**
     * Base page address read from the fragment arguments; when it is null the web view loads an
     * empty URL.
     */
    private var mUrl by FragmentArgumentProperty<String>("url")
    /**
     * Selects the title bar look: only an explicit false gives the white back icon and tinted bar,
     * and any other value whitens the root layout instead.
     */
    private var openDistribution by FragmentArgumentProperty<Boolean>("openDistribution")
    /**
     * Callback ID of the latest bus_payNative request; each new request overwrites it, so
     * sendResponseCode answers the most recent one.
     */
    private var callbackId = ""
    private val mainViewModel by viewModels<MainViewModel>()
    /**
     * Guards the one-time reveal of the title bar: it is set false just before the web view is
     * configured and back to true the first time the config callback runs.
     */
    private var pageLoading = true
    /**
     * True from the start of a channel payment until onPayResult handles a result; the pay result
     * observers ignore emissions while it is false.
     */
    private var payInProgress = false

    /**
     * Styles the status bar and title bar, then configures the web view and loads the page; any
     * exception thrown along the way is only logged.
     */
    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        // Makes the status bar transparent and switches QMUI's status bar helper to dark mode
        // before the title bar gets its status bar padding.
        StatusBarUtils.setStatusBarColor(requireActivity(), ContextCompat.getColor(requireActivity(), R.color.transparent) )
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarDarkMode(requireActivity())
        applyStatusBarPadding(requireView().findViewById<WebViewTitleBar>(R.id.webTitleBarDistribution))
        requireView().findViewById<WebViewTitleBar>(R.id.webTitleBarDistribution)?.apply {
            setLeftText("")
            setTitleGravity(Gravity.START)
            // The bar starts hidden; the config callback or a bus_showBackBtn request makes it
            // visible.
            setGone()
            if (openDistribution == false){
                getLeftIcon().setImageResource(R.drawable.app_base_icon_back_white)
                setTitleBarBackground("#F5EEFA")
            }else{
                requireView().findViewById<RelativeLayout>(R.id.rootDistribution).setBackgroundColor(ColorUtils.getColor(R.color.white))
            }
            // The integer tells DistributionClickListener which control fired: 0 for back, 1 for
            // close and 2 for the right item.
            setOnBackClickListener(DistributionClickListener(0, this@DistributionFragment))
            setOnCloseClickListener(DistributionClickListener(1, this@DistributionFragment))
            setOnRightClickListener(DistributionClickListener(2, this@DistributionFragment))
        }
        try {
            requireView().findViewById<WebViewTitleBar>(R.id.webTitleBarDistribution)?.l0 {
                showDefaultLoading()
                pageLoading = false
                // Only the first callback does anything: it flips pageLoading to true, shows the
                // title bar on the lifecycle scope and dismisses the loading indicator, and later
                // calls fall through.
                setWebViewConfig(requireView().findViewById<WebViewTitleBar>(R.id.webTitleBarDistribution), true) {
                    if (!pageLoading){
                        pageLoading = true
                        lifecycleScope.launch {
                            this@DistributionFragment.view?.findViewById<WebViewTitleBar>(R.id.webTitleBarDistribution)?.run {
                                setVisible()
                            }
                        }
                        dismissLoading()
                    }
                }
                // Appends user and version parameters, e.g. base "page" with token T, mid M,
                // platform P and version code 12 becomes "page?token=T&mid=M&plat=P&ver=12".
                val getUrl =  mUrl?.let {
                    val user = AppContext.getAppDataSource().user()
                    "$it?token=${user.token}&mid=${user.mid}&plat=${user.platform}&ver=${AppUtils.getAppVersionCode()}"
                } ?: ""
                requireView().findViewById<X5WebView>(R.id.mWebView).loadUrl(getUrl)
            }
        } catch (e: Exception) {
            Logs.print("error: $e")
        }
    }

    override fun getContentLayout(): Any {
        return R.layout.fragment_h5_distribution
    }

    /**
     * Registers observers bound to this fragment's lifecycle: share results become toasts, and
     * every event on the channel named by getPageName dismisses loading and is passed to
     * Util.showErrorIfApi.
     */
    override fun onViewReady() {
        //微信回调结果
        WeChatManager.getInstance().shareResult().observe(this) { result ->
            when {
                result.isSuccess() -> ToastUtil.showToast("分享成功")
                result.isFailed() -> ToastUtil.showToast("分享失败")
            }
        }
        LiveBusHolder.EventChannelBus.channel(getPageName()).observe(this) { result ->
            dismissLoading()
            Util.showErrorIfApi(result as Resource<Any>)
        }
    }

    /**
     * Handles a bridge request this page cannot serve: when a callbackID is present, the page gets
     * the response built by packErrorResponse, and the log line runs in every case.
     */
    override fun handleJsonObject(jsonObject: JSONObject?) {
        val callbackID = jsonObject?.optString("callbackID") ?: ""
        val handlerName = jsonObject?.optString("handlerName") ?: ""
        if (callbackID.isNotEmpty()) {
            val response = packErrorResponse(handlerName, callbackID)
            handleJsResult(response)
        }
        Logs.print("不支持的协议")
    }

    override fun handleBusinessCustom(businessCustomBean: BusinessCustomBean?) {
        if (businessCustomBean == null) return
        when (businessCustomBean.handlerName) {
            "bus_play" -> {
                // Only the video type opens the player, with the same URL given as both of its
                // first two arguments and a missing title passed as empty.
                when (businessCustomBean.busData.getString("type") ?: "") {
                    "video" -> {
                        val url = businessCustomBean.busData.getString("url") ?: ""
                        mMainNavigator.openVideoPlayer(url,url,businessCustomBean.busData.getString("title")?:"", null)
                    }
                    else -> Logs.print("不支持类型播放")
                }
            }
            "bus_showBackBtn" -> {
                // A missing show flag counts as false and hides the whole title bar, not just the
                // back button.
                val showBtn = if (businessCustomBean.busData.has("show")) {
                    businessCustomBean.busData.getBoolean("show")
                } else {
                    false
                }
                view?.findViewById<WebViewTitleBar>(R.id.webTitleBarDistribution)?.run {
                    setVisibleOrGone(showBtn)
                }
            }
            "bus_payNative" -> {
                callbackId = businessCustomBean.callbackID ?: ""
                val orderId = if (businessCustomBean.busData.has("orderId")) {
                    businessCustomBean.busData.getString("orderId")
                } else {
                    ""
                }
                // payType defaults to 3. getPayInfo receives at least 3, so 1 becomes 3 while 4
                // stays 4, but doChannelPay gets the raw value: only 4 goes to WeChatManager, and
                // every other value, including 1 and 3, goes to AliPayManager.
                val payType = if (businessCustomBean.busData.has("payType")) {
                    businessCustomBean.busData.getInt("payType")
                } else {
                    3
                }
                // The network and order ID checks run before the loading indicator appears, so
                // these early returns leave no indicator to dismiss, though callbackId is already
                // stored.
                if (!AppContext.getAppContext().checkNetwork(true)) return
                if (orderId.isEmpty()) {
                    ToastUtil.showToast("订单ID异常")
                    return
                }
                showDefaultLoading()
                mainViewModel.getPayInfo(
                    if (payType >= 3) payType else 3,
                    orderId
                ) {
                    if (!AppContext.getAppContext().checkNetwork(true)) return@getPayInfo
                    // A null pay-info result ends the flow with the indicator dismissed and no
                    // reply sent to the page.
                    if (it == null) {
                        dismissLoading()
                        return@getPayInfo
                    }
                    // Copies the server fields, in constructor order, into the PayInfo that both
                    // channel managers accept.
                    val payInfo = PayInfo(
                        it.appId,
                        it.partnerId,
                        it.prepayId,
                        it.packageVal,
                        it.noncestr,
                        it.timestamp,
                        it.sign,
                        it.outTradeNo
                    )
                    doChannelPay(payType, payInfo, orderId)
                }
            }
            "bus_goService" -> {
                // When WeChatManager reports it is installed, the customer service config is read
                // from stable storage under common_config using DistributionConfigCache's type
                // token; if no entry exists, nothing opens. Otherwise the navigator's own customer
                // service screen opens.
                val result = if (WeChatManager.getInstance().isInstalled()) {
                    val configData = AppContext.getStorageManager().stableStorage()
                        .getEntity<ConfigData>(
                            "common_config",
                            DistributionConfigCache().type
                        )
                    configData?.let {
                        WeChatManager.getInstance().openCustomerService(it.customerService.cropId, it.customerService.url)
                    }
                    WithData(configData)
                } else {
                    Otherwise
                }
                when (result) {
                    is Otherwise -> {
                        mMainNavigator.openCustomerService()
                    }

                    is WithData -> {
                        result.data
                    }
                }
            }
            "bus_toggleNavItemRight" -> {
                // A non-empty title replaces the bar title, while show toggles only the right
                // icon.
                val itemRightImgShow = businessCustomBean.busData.getBoolean("show")
                var title = businessCustomBean.busData.getString("title")
                title.takeIf {
                    it.isNotEmpty()
                }?.apply {
                    view?.findViewById<WebViewTitleBar>(R.id.webTitleBarDistribution)?.setTitle(title)
                }
                view?.findViewById<WebViewTitleBar>(R.id.webTitleBarDistribution)?.run {
                    getRightIcon()?.takeIf { true }
                        ?.apply {
                            setVisibleOrGone(itemRightImgShow)
                        }
                }
            }
            else -> {
                ToastUtil.showToast("不支持的协议")
            }
        }
    }

    /**
     * This name also keys the event channel observed in onViewReady and is passed to every
     * queryOrderLingli call.
     */
    override fun getPageName(): String {
        return "distributionPage"
    }

    /**
     * True opens url as a new web page through WebPageBuilder; false pops the host activity's
     * fragment back stack.
     */
    override fun onUrlOpen(open: Boolean, url: String) {
        if (open){
            val builder = WebPageBuilder()
            builder.setContext(requireContext())
            builder.setUrl(url)
            builder.open()
        }else{
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    override fun setTitle(title: String?) {
        view?.findViewById<WebViewTitleBar>(R.id.webTitleBarDistribution)?.setTitle(title)
    }

    /**
     * Removes the share listener held by the shared injector behavior once this view is destroyed,
     * but only when that behavior is a MainAppBehaviorImpl.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        MainAppInjector.getInstance().behavior.run {
            if (this is MainAppBehaviorImpl) {
                clearShareListener(null)
            }
        }
    }

    /**
     * Dismisses the pay-info loading indicator, starts the chosen channel's payment and observes
     * that channel's result stream for the fragment's lifecycle.
     */
    private fun doChannelPay(payType: Int, payInfo: PayInfo,orderId:String) {
        dismissLoading()
        if (!AppContext.getAppContext().checkNetwork(true)) return
        when (payType) {
            4 -> {
                val installResult = if (WeChatManager.getInstance().isInstalled()) {
                    // Set before pay so the result observer below accepts the next emission.
                    payInProgress = true
                    WeChatManager.getInstance().pay(payInfo)
                    WithData(Unit)
                } else {
                    Otherwise
                }
                when (installResult) {
                    is Otherwise -> showMessage("请安装微信")
                    is WithData -> installResult.data
                }
                // The observer stays registered for the fragment's lifecycle; payInProgress is
                // what keeps results outside an active payment from reaching onPayResult.
                WeChatManager.getInstance().wxPayResultData.observe(this) {
                    if (payInProgress) {
                        onPayResult(it,orderId)
                    }
                }
            }

            else -> {
                val installResult = if (AliPayManager.getInstance().isInstalled(requireContext())) {
                    // AliPayManager receives nonceStr as its first payload argument and out as the
                    // second; an empty nonceStr shows a message and leaves payInProgress false, so
                    // no result is handled.
                    if (payInfo.nonceStr.isNullOrEmpty()) {
                        showMessage("支付数据异常，请退出重试")
                    } else {
                        payInProgress = true
                        AliPayManager.getInstance().pay(payInfo.nonceStr, payInfo.out ?: "", requireActivity())
                    }
                    WithData(Unit)
                } else {
                    Otherwise
                }
                when (installResult) {
                    is Otherwise -> showMessage("请安装支付宝")
                    is WithData -> installResult.data
                }
                AliPayManager.getInstance().payResultData.observe(this) {
                    if (payInProgress) {
                        onPayResult(it,orderId)
                    }
                }
            }
        }
    }

    /**
     * Clears payInProgress first so later channel emissions are dropped. A failed channel result
     * ends here with no reply to the page, while a success shows loading and queries the order.
     */
    private fun onPayResult(result: PayChannelResult<String>,orderId: String) {
        payInProgress = false
        if (result.isSuccess()) {
            showLoadingWithMessage("", true, true)
            mainViewModel.queryOrderLingli(this.getPageName(), orderId) {
                if (it == null) {
                    dismissLoading()
                    ToastUtil.show("支付异常")
                    return@queryOrderLingli
                }
                // Status 2 re-queries after 1000 ms, 3 replies to the page, and any other value
                // shows a toast and then replies with that status.
                when (it.status) {
                    2 -> {//处理中
                        lifecycleScope.launch {
                            delay(1000)
                            queryOrderStatus(orderId)
                        }
                    }
                    3 -> {//成功
                        dismissLoading()
                        sendResponseCode(it.status)
                    }
                    else -> {//其他
                        dismissLoading()
                        ToastUtil.showToast("支付异常")
                        sendResponseCode(it.status)
                    }
                }
            }
        }
    }

    /**
     * Repeats the order query until the status leaves 2, waiting 1000 ms on the lifecycle scope
     * between queries; e.g. statuses 2, 2, 3 mean three queries about two seconds apart and one
     * reply.
     */
    private fun queryOrderStatus(orderId: String) {
        mainViewModel.queryOrderLingli(this.getPageName(), orderId) {
            if (it == null) {
                dismissLoading()
                ToastUtil.showToast("支付异常")
                return@queryOrderLingli
            }
            when (it.status) {
                2 -> {//处理中
                    lifecycleScope.launch {
                        delay(1000)
                        queryOrderStatus(orderId)
                    }
                }
                3 -> {//成功
                    dismissLoading()
                    sendResponseCode(it.status)
                }
                else -> {//其他
                    dismissLoading()
                    ToastUtil.showToast("支付异常")
                    sendResponseCode(it.status)
                }
            }
        }
    }

    /**
     * Returns null once the fragment's view is gone.
     */
    override fun getWebView(): WebView? {
        return view?.findViewById<X5WebView>(R.id.mWebView)
    }

    /**
     * Puts status into responseData.code with responseID set to the stored callbackId, serializes
     * the result with JsonUtils and hands the generated JS invocation to handleJsResult.
     */
    private fun sendResponseCode(status: Int) {
        val h5Result = H5Result().apply {
            responseData = H5Result.ResponseData().apply {
                code = status
            }
            responseID = callbackId
        }
        handleJsResult(Utils.buildInvokeJSCodeStr(JsonUtils.toJson(h5Result)))
    }
}
