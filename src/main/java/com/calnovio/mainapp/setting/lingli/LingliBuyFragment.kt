/*
 * Hosts an H5 page for buying "lingli" in an X5WebView and answers the page's bridge calls with
 * native payment and navigation. The page URL is built from the fragment arguments plus the user's
 * token, mid and app version code. A "bus_payTokens" call fetches payment info for an order,
 * launches WeChat (payType 4) or Alipay, and after a successful payment polls the order status
 * until it settles, then reports the status to the page. A "bus_buyVip" call opens the
 * subscription screen, and a later pay-success event reports the VIP type back. Both calls share
 * the single callbackId field, so a result always goes to the most recent call.
 */
package com.calnovio.mainapp.setting.lingli

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import cn.belnoro.android.l
import com.android.base.app.fragment.tools.FragmentArgumentProperty
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.android.base.utils.android.views.setVisibleOrGone
import com.android.sdk.social.alipay.AliPayManager
import com.android.sdk.social.common.PayResult
import com.android.sdk.social.wechat.PayInfo
import com.android.sdk.social.wechat.WeChatManager
import com.app.base.AppContext
import com.app.base.data.utils.JsonUtils
import com.app.base.widget.dialog.ToastUtil
import com.blankj.utilcode.util.AppUtils
import com.google.gson.reflect.TypeToken
import com.calnovio.mainapp.AppNavigator
import com.calnovio.mainapp.data.MainViewModel
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.event.AppEventBus
import com.calnovio.mainapp.home.data.AgentData
import com.calnovio.mainapp.home.data.AgentLingliData
import com.calnovio.mainapp.home.presentation.dialog.packErrorResponse
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.subscription.data.SubscribeBundleData
import com.calnovio.sysapp.web.MainAppBehaviorImpl
import com.talmevo.jsbridge.JsBridgeBehavior
import com.talmevo.jsbridge.MainAppInjector
import com.talmevo.jsbridge.WebPageBuilder
import com.talmevo.jsbridge.X5WebView
import com.talmevo.jsbridge.bean.BusinessCustomBean
import com.talmevo.jsbridge.bean.H5Result
import com.talmevo.jsbridge.utils.Utils
import com.talmevo.jsbridge.utils.WebViewTitleBar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import javax.inject.Inject

/**
 * Hilt injects mMainNavigator, and the class extends the generated Hilt_LingliBuyFragment base.
 */
@AndroidEntryPoint
class LingliBuyFragment : Hilt_LingliBuyFragment() {

    override fun getContentLayout(): Any = R.layout.fragment_h5_lingli_buy

    @Inject
    lateinit var mMainNavigator: AppNavigator

    val mainViewModel: MainViewModel by viewModels()


    /**
     * Each property reads the fragment argument stored under its key; a null key, contentType,
     * isWarn or voiceKey is written into the URL as the text "null" by string concatenation.
     */
    private var mUrl by FragmentArgumentProperty<String>("lingli_url")

    private var isUserCenter by FragmentArgumentProperty<Boolean>("lingli_isUserCenter")

    private var isWarn by FragmentArgumentProperty<Boolean>("lingli_iswarn")

    private var voiceKey by FragmentArgumentProperty<String>("lingli_voice_key")

    private var key by FragmentArgumentProperty<String>("lingli_key")

    private var contentType by FragmentArgumentProperty<String>("lingli_contentType")

    /**
     * Set to false just before the page loads; the load callback flips it back once, so the title
     * bar is shown and the loading dismissed only on the first callback.
     */
    private var pageReady = true

    /**
     * Holds the callback id of the latest bus_payTokens or bus_buyVip call; sendResultCode uses it
     * as the responseID, and each new call overwrites it.
     */
    private var callbackId: String? = ""


    // 不支持的协议：有回调时回传错误响应
    override fun handleJsonObject(jsonObject: JSONObject?) {
        // optString yields an empty string for a missing key, and a null object leaves both values
        // empty, so no error response is sent and the call is only logged.
        val callBackID = jsonObject?.optString("callbackID") ?: ""
        val handlerName = jsonObject?.optString("handlerName") ?: ""
        if (callBackID.isNotEmpty()) {
            handleJsResult(packErrorResponse(handlerName, callBackID))
        }
        timber.log.Timber.e("不支持的协议")
    }


    override fun handleBusinessCustom(businessCustomBean: BusinessCustomBean?) {
        businessCustomBean ?: return
        when (businessCustomBean.handlerName) {
            "bus_payTokens" ->{
                callbackId = businessCustomBean.callbackID ?: ""
                // Without "orderId" the flow stops with a toast after the network check; without
                // "payType" the channel defaults to 3, which doPay routes to Alipay.
                var orderId = ""
                if (businessCustomBean.busData.has("orderId")) {
                    orderId = businessCustomBean.busData.getString("orderId")
                }
                var payType = 3
                if (businessCustomBean.busData.has("payType")) {
                   payType = businessCustomBean.busData.getInt("payType")
                }
                if (!AppContext.appAccessor.appContext.checkNetwork(true)) return
                if (orderId.isEmpty()) {
                    ToastUtil.show("订单ID异常")
                    return
                }
                showDefaultLoading()
                // 查询支付信息时渠道值至少为 3，支付时仍使用原始渠道值
                mainViewModel.getPayInfo(
                    payType = payType.coerceAtLeast(3),
                    orderId = orderId
                ) {
                    // The network is checked again when the info arrives; a null result only hides
                    // the loading, and the page gets no response.
                    if (!AppContext.appAccessor.appContext.checkNetwork(true)) return@getPayInfo
                    if (it == null) {
                        dismissLoading()
                        return@getPayInfo
                    }
                    doPay(
                        info = PayInfo(
                            it.appId,
                            it.partnerId,
                            it.prepayId,
                            it.packageVal,
                            it.noncestr,
                            it.timestamp,
                            it.sign,
                            it.outTradeNo
                        ),
                        orderId = orderId,
                        payType = payType
                    )
                }
            }
            "bus_buyVip" ->{
                callbackId = businessCustomBean.callbackID ?: ""
                mMainNavigator.openSubscribe(
                    SubscribeBundleData(
                        targetPage = 1,
                        fromPosition = "设置",
                        firstStart = false
                    )
                )
            }
        }
    }

    /**
     * Wraps the code and callbackId in an H5Result, serializes it to JSON and sends it as a JS
     * invocation string, for example code 3 after a successful order.
     */
    private fun sendResultCode(code: Int) {
        val result = H5Result()
        result.responseData = H5Result.ResponseData()
        result.responseData.code = code
        result.responseID = callbackId
        handleJsResult(Utils.buildInvokeJSCodeStr(JsonUtils.toJson(result)))
    }

    /**
     * Set only when a payment app is actually launched and cleared in onPayResult; the result
     * observers drop any value that arrives while it is false.
     */
    private var payPending: Boolean = false

    private fun doPay(
        info: PayInfo,
        orderId: String,
        payType: Int
    ) {
        // The loading is hidden before the external payment app opens, and onPayResult shows a new
        // one only for a successful result.
        dismissLoading()
        if (!AppContext.appAccessor.appContext.checkNetwork(true)) return
        // 4 为微信支付，其余渠道走支付宝
        when (payType) {
            4 -> {
                when {
                    WeChatManager.getInstance().isInstalled() -> {
                        payPending = true
                        WeChatManager.getInstance().pay(info)
                    }
                    else -> showMessage("请安装微信")
                }
                // 支付结果
                WeChatManager.getInstance().wxPayResultData.observe(this) {
                    if (!payPending) {
                        return@observe
                    }
                    onPayResult(
                        payResult = it,
                        orderId = orderId
                    )
                }
            }

            else -> {
                when {
                    AliPayManager.getInstance().isInstalled(requireContext()) -> {
                        // The Alipay order string comes from info.nonceStr; if it is empty,
                        // payPending stays false and only a message is shown.
                        val order = info.nonceStr
                        if (order.isNullOrEmpty()) {
                            showMessage("支付数据异常，请退出重试")
                        } else {
                            payPending = true
                            AliPayManager.getInstance().pay(order, info.out ?: "", requireActivity())
                        }
                    }
                    else -> showMessage("请安装支付宝")
                }
                // 支付结果
                AliPayManager.getInstance().payResultData.observe(this) {
                    if (!payPending) {
                        return@observe
                    }
                    onPayResult(
                        payResult = it,
                        orderId = orderId
                    )
                }
            }
        }
    }
    /**
     * Polls the order: status 2 re-queries after one second, status 3 reports success and
     * refreshes the balance, and any other status reports that code after a toast. For the
     * statuses 2, 2, 3 the method queries three times, about two seconds apart in total, then
     * sends 3. The retries run in lifecycleScope, so they stop when the fragment is destroyed.
     */
    private fun queryOrder(orderId: String) {
        mainViewModel.queryOrderLingli("", orderId, {
            if (it == null) {
                dismissLoading()
                ToastUtil.show("支付异常")
                return@queryOrderLingli
            }
            when (it.status) {
                2 -> {
                    // 轮询结果
                    lifecycleScope.launch {
                        delay(1_000)
                        queryOrder(orderId)
                    }
                }
                3 -> {
                    // 成功
                    dismissLoading()
                    sendResultCode(it.status)
                    refreshBalance()
                }
                else -> {
                    dismissLoading()
                    ToastUtil.show("支付异常")
                    sendResultCode(it.status)
                }
            }

        })
    }
    /**
     * A failed or cancelled payment only clears payPending and sends the page no code.
     */
    private fun onPayResult(payResult: PayResult, orderId: String) {
        payPending = false
        if (payResult.isSuccess()) {
            // 等待订单结果
            showLoadingWithMessage("", true, true)
            queryOrder(orderId)
        }
    }

    /**
     * The title bar starts hidden and is shown once the page is ready; in user-center mode it gets
     * a white title, a white back icon and the app_main background.
     */
    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        requireView().findViewById<WebViewTitleBar>(R.id.webTitleBarLingli)?.run {
            setTitle("我的灵力")
            setGone()
            if (getUserCenterFlag() == true) {
                setTitleTextColor("#FFFFFF")
                getLeftIcon().setImageResource(R.drawable.app_base_icon_back_white)
            }
            setOnBackClickListener {
                goBack()
            }
            setOnCloseClickListener {
            }
            if (getUserCenterFlag() == true){
                setBackgroundColor(l.a0(this, R.color.app_main))
            }
        }
        // The history link is shown only in user-center mode. On click it reads the cached
        // "common_config" entry, does nothing if the entry is missing, and otherwise opens the
        // agent screen with fromType 8 and the profile's lingliHistoryUrl.
        requireView().findViewById<TextView>(R.id.tvLingliHistory).setVisibleOrGone(getUserCenterFlag() == true)
        requireView().findViewById<TextView>(R.id.tvLingliHistory).onDebouncedClick {
            val configData = AppContext.appAccessor.storageManager.stableStorage().getEntity(
                "common_config",
                object : TypeToken<ConfigData>() {}.type
            ) as ConfigData?
            if (configData == null) {
                return@onDebouncedClick
            }
            val lingliData = AgentLingliData().apply {
                url = configData.profile.lingliHistoryUrl
            }

            mMainNavigator.openAgent(
                data = AgentData(
                    fromType = 8,
                    lingliData = lingliData
                )
            )
        }
        // The balance label and its refresh need isUserCenter to be exactly false; a missing
        // argument hides the label and skips the refresh.
        requireView().findViewById<TextView>(R.id.tvLingliBuyBalance).setVisibleOrGone(getUserCenterFlag() == false)
        if (getUserCenterFlag() == false) {
            refreshBalance()
        }
        // 初始化JsBridge
        try {
            // Any exception thrown while the bridge and page are set up is only logged, which
            // leaves the web view empty.
            l.l0(requireView().findViewById<WebViewTitleBar>(R.id.webTitleBarLingli)) { titleBar ->
                showDefaultLoading()
                pageReady = false
                setWebViewConfig(titleBar, true){
                    if (!pageReady) {
                        pageReady = true
                        this@LingliBuyFragment.view?.findViewById<WebViewTitleBar>(R.id.webTitleBarLingli)?.setVisible()
                        dismissLoading()
                    }
                }
                // 加载页面
                val url = mUrl?.run {
                    val user = AppContext.appAccessor.appDataSource.user()
                    this + "?token=" + user.token + "&mid=" + user.mid + "&plat=android" + "&isusercenter=" + getUserCenterFlag() + "&key=" + key + "&type=" + contentType + "&iswarn=" + isWarn + "&voice_key=" + voiceKey + "&ver=" + AppUtils.getAppVersionCode()
                } ?: ""
                requireView().findViewById<X5WebView>(R.id.mWebViewLingli)?.loadUrl(url)
            }
        } catch (e: Exception) {
            timber.log.Timber.e("error: $e")
        }
    }

    override fun onViewReady() {
        // After a pay-success event, vipType is the value passed to sendResultCode under the
        // current callbackId; if the user has no subscriptions, nothing is sent.
        AppEventBus.observePaySuccess().observe(this) {
            val vipInfo = AppContext.appAccessor.appDataSource.user().subscriptions
            if (vipInfo != null) {
                l.l0(vipInfo.vipType) { vipType ->
                    sendResultCode(vipType)
                }
            }
        }
    }

    /**
     * 打开页面
     */
    override fun onUrlOpen(open: Boolean, url: String) {
        // true opens the URL as a new web page through WebPageBuilder; false pops the activity's
        // fragment back stack.
        when (open) {
            true -> {
                WebPageBuilder().apply {
                    setContext(requireContext())
                    setUrl(url)
                }.open()
            }

            else -> {
                activity?.supportFragmentManager?.popBackStack()
            }
        }
    }

    override fun getWebView(): WebView? = view?.findViewById<X5WebView>(R.id.mWebViewLingli)


    override fun setTitle(title: String?) {
        view?.findViewById<WebViewTitleBar>(R.id.webTitleBarLingli)?.run {
            setTitle(title ?: "我的灵力")
        }
    }

    /**
     * The share listener is cleared only when the injected behavior is a MainAppBehaviorImpl.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val behavior: JsBridgeBehavior? = MainAppInjector.getInstance().behavior
        if (behavior is MainAppBehaviorImpl) {
            behavior.clearShareListener(null)
        }
    }

    /**
     * Waits 300 ms before requesting the balance, then fills the label from the stored user's
     * integral.balance rather than from a callback value.
     */
    protected fun refreshBalance(){
        lifecycleScope.launch {
            delay(300)
            mainViewModel.getLingliBalance{
                requireView().findViewById<TextView>(R.id.tvLingliBuyBalance).text = "${AppContext.appAccessor.appDataSource.user().integral.balance}"
            }
        }
    }

    /**
     * The result is nullable, and callers compare it with == true or == false, so a missing
     * argument matches neither mode.
     */
    private fun getUserCenterFlag(): Boolean?{
        return isUserCenter
    }
}
