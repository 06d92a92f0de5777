/*
 * Hosts an X5WebView that loads the URL from the add_teacher_url argument, under a web title bar
 * that stays hidden until the setWebViewConfig callback first runs. JS bridge messages that reach
 * handleJsonObject are answered with packErrorResponse when they carry a callbackID. Link opens
 * are sent to a new page built with WebPageBuilder. onDestroyView clears the share listener of the
 * injector's behavior. The webReady flag tracks loading, and wasStopped makes the fragment call
 * l.V on any resume that follows a stop.
 */
package com.calnovio.mainapp.setting

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.viewModels
import cn.belnoro.android.l
import com.android.base.app.fragment.tools.FragmentArgumentProperty
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.calnovio.mainapp.data.MainViewModel
import com.calnovio.mainapp.home.presentation.dialog.packErrorResponse
import com.calnovio.mainapp.home.presentation.dialog.packExitResponse
import com.calnovio.mainapp.main.R
import com.calnovio.sysapp.web.MainAppBehaviorImpl
import com.talmevo.jsbridge.MainAppInjector
import com.talmevo.jsbridge.WebPageBuilder
import com.talmevo.jsbridge.X5WebView
import com.talmevo.jsbridge.utils.WebViewTitleBar
import dagger.hilt.android.AndroidEntryPoint
import logging.util.Logger
import org.json.JSONObject

@AndroidEntryPoint
class AddTeacherFragment : Hilt_AddTeacherFragment() {
    private val viewModel: MainViewModel by viewModels()
    private var mUrl: String? by FragmentArgumentProperty("add_teacher_url")
    /**
     * This is set false at the start of the block passed to l.l0 and set back to true the first
     * time the setWebViewConfig callback runs.
     */
    private var webReady = true
    private var wasStopped = false  // 记录是否曾经被stop过

    override fun getContentLayout() = R.layout.fragment_h5_add_teacher

    override fun setTitle(title: String?) {
        view?.findViewById<WebViewTitleBar>(R.id.webTitleBarAddTeacher)
            ?.setTitle(title ?: "Brightleaf")
    }

    override fun handleJsonObject(data: JSONObject?) {
        // A null data object or a missing callbackID both yield an empty id, and then no response
        // is sent. The log line is written in every case.
        val callbackId = data?.optString("callbackID") ?: ""
        val handler = data?.optString("handlerName") ?: ""
        if (callbackId.isNotEmpty())
            handleJsResult(
                packErrorResponse(
                    handler,
                    callbackId
                )
            )
        Logger.log("不支持的协议")
    }

    /**
     * Only open == true is handled: the URL is shown in a new page built from this fragment's
     * context. Calls with false do nothing.
     */
    override fun onUrlOpen(open: Boolean, url: String) {
        if (open) {
            val builder = WebPageBuilder()
            builder.setContext(requireContext())
            builder.setUrl(url)
            builder.open()
        }
    }

    /**
     * The view is looked up on every call, so this returns null when the fragment has no view.
     */
    override fun getWebView(): WebView? {
        return view?.findViewById<X5WebView>(R.id.mWebViewAddTeacher)
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        requireView().findViewById<WebViewTitleBar>(R.id.webTitleBarAddTeacher).apply {
            setTitle("添加老师")
            // The bar starts hidden and is made visible only by the setWebViewConfig callback
            // below.
            setGone()
            setOnBackClickListener {
                if (webReady) return@setOnBackClickListener
                if (requireView().findViewById<X5WebView>(R.id.mWebViewAddTeacher).canGoBack()) {
                    requireView().findViewById<X5WebView>(R.id.mWebViewAddTeacher).goBack()
                } else {
                    l.V(this@AddTeacherFragment, false, 1)
                }
            }
            // The right button sends packExitResponse with an empty argument through the bridge
            // before calling l.V.
            setOnRightClickListener {
                handleJsResult(packExitResponse(""))
                l.V(this@AddTeacherFragment, false, 1)
            }
        }
        l.l0(requireView().findViewById<WebViewTitleBar>(R.id.webTitleBarAddTeacher)) {
            showDefaultLoading()
            webReady = false
            setWebViewConfig(requireView().findViewById(R.id.webTitleBarAddTeacher), true) {
                // The !webReady check makes showing the bar and dismissing the loading indicator
                // happen once, even if the callback fires again.
                if (!webReady) {
                    webReady = true
                    getView()?.findViewById<WebViewTitleBar>(R.id.webTitleBarAddTeacher)
                        ?.setVisible()
                    dismissLoading()
                }
            }
            // When no URL argument was given, nothing is loaded into the web view.
            mUrl?.let {
                getView()?.findViewById<X5WebView>(R.id.mWebViewAddTeacher)?.loadUrl(it)

            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The share listener is cleared only when the injector's behavior is a
        // MainAppBehaviorImpl; any other behavior is left untouched.
        val injector = MainAppInjector.getInstance()
        injector.behavior.let {
            if (it is MainAppBehaviorImpl) {
                it.clearShareListener(null)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        wasStopped = true  // 标记该fragment曾被暂停
    }

    /**
     * wasStopped is never reset, so every resume after the first stop calls l.V. The first resume,
     * which comes before any stop, leaves the page open.
     */
    override fun onResume() {
        super.onResume()
        // 只有当fragment曾经被stop过时才关闭
        if (wasStopped) {
            l.V(this@AddTeacherFragment, false, 1)
        }
    }
}
