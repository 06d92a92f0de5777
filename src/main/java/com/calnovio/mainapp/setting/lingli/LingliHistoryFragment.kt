/*
 * Shows lingli history in a web view inside a fragment, with a title bar that stays hidden until
 * the page first finishes loading. onViewPrepared sets up the title bar, shows a loading
 * indicator, registers a web view callback and then loads the page URL with the user's token, mid
 * and platform attached. The remaining overrides connect the web bridge to this screen: they find
 * the web view, open or close pages on request, update the title and answer unsupported script
 * messages with an error. onDestroyView clears the share listener on the app behavior.
 */
package com.calnovio.mainapp.setting.lingli

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.logging.Logger
import cn.belnoro.android.l0
import com.android.base.app.fragment.tools.FragmentArgumentProperty
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.visible
import com.app.base.AppContext
import com.calnovio.mainapp.data.MainViewModel
import com.calnovio.mainapp.home.presentation.dialog.packErrorResponse
import com.calnovio.mainapp.main.R
import com.calnovio.sysapp.web.MainAppBehaviorImpl
import com.talmevo.jsbridge.MainAppInjector
import com.talmevo.jsbridge.WebPageBuilder
import com.talmevo.jsbridge.X5WebView
import com.talmevo.jsbridge.bean.BusinessCustomBean
import com.talmevo.jsbridge.utils.WebViewTitleBar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

@AndroidEntryPoint
class LingliHistoryFragment : Hilt_LingliHistoryFragment() {
    /**
     * Read from the fragment argument "lingli_url". When it is null, an empty string is loaded
     * instead.
     */
    private var mUrl by FragmentArgumentProperty<String>("lingli_url")
    /**
     * Set to false when loading starts. The load callback sets it back to true, so its body runs
     * only once for each time it is reset.
     */
    private var firstLoad: Boolean = true

    private val viewModel by viewModels<MainViewModel>()

    override fun getContentLayout(): Any {
        return R.layout.fragment_h5_lingli_history
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        val titleBar = requireView().findViewById<WebViewTitleBar>(R.id.webTitleBarLingliHistory)
        titleBar.setTitle("灵力明细")
        // Kept hidden until the first load callback makes it visible.
        titleBar.gone()
        titleBar.setOnBackClickListener(View.OnClickListener { _: View? ->
            activity?.finish()
        })
        titleBar.setOnRightClickListener(View.OnClickListener { _: View? ->
            val user = AppContext.appDataSource().user()
            "$mUrl?token=${user.token}&mid=${user.mid}&plat=android"
        })
        view.findViewById<WebViewTitleBar?>(R.id.webTitleBarLingliHistory)?.let {
            it.run {
                l0 {
                    showDefaultLoading()
                    firstLoad = false
                    val webTitleBar = requireView().findViewById<WebViewTitleBar>(R.id.webTitleBarLingliHistory)
                    setWebViewConfig(
                        titleBar = webTitleBar,
                        replaceTitle = true,
                        callback = {
                            if (!firstLoad) { //首次加载WebView完成后显示TitleBar并关闭加载动效
                                firstLoad = true
                                lifecycleScope.launch {
                                    val titleBar = requireView().findViewById<WebViewTitleBar>(R.id.webTitleBarLingliHistory)
                                    titleBar.visible()
                                    delay(500)
                                }
                                dismissLoading()
                            }
                        })
                    val webView = view.findViewById<X5WebView?>(R.id.mWebViewLingliHistory)
                    // For example, with mUrl "/h", token T and mid M, this builds
                    // "/h?token=T&mid=M&plat=android".
                    val url = mUrl?.let {
                        val user = AppContext.appDataSource().user()
                        "$it?token=${user.token}&mid=${user.mid}&plat=android"
                    } ?: ""
                    webView?.loadUrl(url)
                }
            }
        }
    }

    /**
     * The web bridge calls this to reach the web view. It returns null once the fragment's view
     * has been destroyed.
     */
    override fun getWebView(): WebView? {
        return view?.findViewById<X5WebView?>(R.id.mWebViewLingliHistory)
    }

    /**
     * When open is true, the URL opens as a new page through WebPageBuilder. When it is false, the
     * activity's back stack is popped instead.
     */
    override fun onUrlOpen(open: Boolean, url: String) {
        if (open) {
            val pageBuilder = WebPageBuilder()
            pageBuilder.setContext(requireContext())
            pageBuilder.setUrl(url)
            pageBuilder.open()
        } else {
            activity?.supportFragmentManager?.popBackStack();
        }
    }

    override fun setTitle(title: String?) {
        val titleBar = view?.findViewById<WebViewTitleBar>(R.id.webTitleBarLingliHistory)
        // A null title falls back to the default lingli title.
        titleBar?.setTitle(title ?: "灵力明细")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only a MainAppBehaviorImpl has its share listener cleared. Any other behavior type is
        // left untouched.
        MainAppInjector.getInstance().behavior.let {
            if (it is MainAppBehaviorImpl) {
                it.clearShareListener(null)
            }
        }
    }


    /**
     * An error response goes back to the page only when the message has a callbackID to reply to.
     * Missing fields become empty strings, and the unsupported-protocol log is written in every
     * case.
     */
    override fun handleJsonObject(jsonObject: JSONObject?) {
        val callbackId = jsonObject?.optString("callbackID") ?: ""
        val handlerName = jsonObject?.optString("handlerName") ?: ""
        if (callbackId.isNotEmpty()) {
            handleJsResult(packErrorResponse(handlerName, callbackId))
        }
        Logger.log("不支持的协议")
    }

    override fun handleBusinessCustom(businessCustomBean: BusinessCustomBean?) {
        when (businessCustomBean?.handlerName) {

        }
    }
}
