/*
 * Shows a web page of purchased member codes in a fragment. It builds the page address from
 * fragment arguments and the current user, loads it into an X5WebView, and answers the page's
 * bridge calls. The title bar starts hidden behind a loading indicator, and the `busy` flag lets
 * the web view config callback reveal the bar and dismiss loading once. Unsupported bridge calls
 * get an error reply. Link opens either launch a new web page or pop the back stack, and the share
 * listener is cleared when the view is destroyed.
 */
package com.calnovio.mainapp.setting.vipcode

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import cn.belnoro.android.l
import com.android.base.app.fragment.tools.FragmentArgumentProperty
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.visible
import com.app.base.AppContext
import com.blankj.utilcode.util.AppUtils
import com.calnovio.mainapp.home.presentation.dialog.packErrorResponse
import com.calnovio.mainapp.main.R
import com.calnovio.sysapp.web.MainAppBehaviorImpl
import com.talmevo.jsbridge.MainAppInjector
import com.talmevo.jsbridge.WebPageBuilder
import com.talmevo.jsbridge.X5WebView
import com.talmevo.jsbridge.utils.WebViewTitleBar
import common.log.Logger
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

@AndroidEntryPoint
class VipCodeBuyFragment : Hilt_VipCodeBuyFragment() {

    /**
     * Fragment arguments: mUrl is the base page address that the query string is added to, and
     * mAction is an optional action parameter.
     */
    private val mUrl by FragmentArgumentProperty<String>("vip_code_url")
    private val mAction by FragmentArgumentProperty<String>("vip_code_action")

    /**
     * Starts true and is cleared only when loading starts below. The config callback sets it
     * again, so the bar reveal and dismissLoading run once per loading start.
     */
    private var busy: Boolean = true

    override fun provideLayout(): Any {
        return R.layout.fragment_h5_vip_code_buy
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        this.view?.findViewById<WebViewTitleBar>(R.id.webTitleBarVipCode)?.run {
            setTitle("已购会员码")

            // Stays hidden until the web view config callback first runs with busy false.
            gone()

            // 关闭
            setOnBackClickListener { activity?.onBackPressed() }

            // 刷新
            setOnRightClickListener { getWebView()?.reload() }
        }

        this.view?.findViewById<WebViewTitleBar>(R.id.webTitleBarVipCode)?.let { titleBar ->
            l.l0(titleBar) {

                //显示加载指示器
                showDefaultLoading()
                busy = false

                setWebViewConfig(
                    requireView().findViewById(R.id.webTitleBarVipCode),
                    true
                ) {
                    // Later callbacks find busy true and do nothing until the block above runs
                    // again.
                    if (!busy) {
                        busy = true
                        lifecycleScope.launch {
                            requireView().findViewById<WebViewTitleBar>(R.id.webTitleBarVipCode)
                                .visible()

                            delay(500L)
                        }
                        dismissLoading()
                    }
                }

                // Example: mUrl "page" with an empty action gives
                // "page?token=T&mid=M&plat=android&ver=V"; action "a" adds "&action=a" before ver.
                // A null mUrl loads an empty string.
                val urlStr = mUrl?.let {
                    val user = AppContext.appDataSource.user()

                    val actionStr =
                        mAction.takeIf { action -> !action.isNullOrEmpty() }?.let { action -> "&action=$action" } ?: ""

                    "$it?token=${user.token}&mid=${user.mid}&plat=android$actionStr&ver=${AppUtils.getAppVersionCode()}"
                } ?: ""

                this@VipCodeBuyFragment.view?.findViewById<X5WebView>(R.id.mWebViewVipCode)?.loadUrl(urlStr)
            }
        }
    }

    override fun getWebView(): WebView? {
        return view?.findViewById<X5WebView>(R.id.mWebViewVipCode)
    }

    /**
     * 不支持的协议
     */
    override fun handleJsonObject(json: JSONObject?) {
        // optString returns "" for a missing key, so a call without callbackID gets no reply and
        // is only logged.
        val id = json?.optString("callbackID") ?: ""
        val name = json?.optString("handlerName") ?: ""
        if (id.isNotEmpty()) {
            // Replies to the page's callback with an error built from the handler name and
            // callback id.
            handleJsResult(packErrorResponse(name, id))
        }
        Logger.log("不支持的协议")
    }

    /**
     * @param openTarget 是否打开新的hybrid窗口
     * @param url 原生将要打开的目标链接
     */
    override fun onUrlOpen(openTarget: Boolean, url: String) {
        // When true, the URL opens in a new web page. When false, the URL is not loaded and the
        // activity's fragment back stack is popped.
        if (openTarget) {
            WebPageBuilder().run {
                setContext(requireContext())
                setUrl(url)
                open()
            }
        } else {
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        MainAppInjector.getInstance().run {
            /**
             * 解除绑定
             */
            (behavior as? MainAppBehaviorImpl)?.clearShareListener(null)
        }
    }
}
