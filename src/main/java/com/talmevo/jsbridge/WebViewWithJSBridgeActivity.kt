/*
 * Hosts a generic H5 container. The activity places a BrowserFragment in android.R.id.content and
 * hands it the URL extra; the fragment builds a title bar above a WebView and loads that URL. Back
 * on the title bar walks WebView history before falling back to the activity. Close finishes the
 * activity. onUrlOpen either stacks another container through WebPageBuilder or finishes this one.
 */
package com.talmevo.jsbridge

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.base.app.activity.BaseActivity
import com.calnovio.sysapp.web.WebViewWithJSBridgeFragment
import com.talmevo.jsbridge.utils.WebViewTitleBar

/**
 * 通用 H5 容器页：加载 extra [KEY_URL] 指向的网页，网页可通过 JS 桥调用原生能力
 */
@Route(path = "/app_browser/browser")
class WebViewWithJSBridgeActivity : BaseActivity() {

    companion object {
        /**
         * Intent extra key for the URL, reused as the fragment argument key.
         */
        const val KEY_URL = "url_key"
    }

    /**
     * Looked up on every access, never cached. The non-null cast throws if no BrowserFragment is
     * in the content container yet, so jsInteractHandler needs the fragment to be added first.
     */
    private val fragment: BrowserFragment
        get() = supportFragmentManager.findFragmentById(android.R.id.content) as BrowserFragment

    val jsInteractHandler: JsInteractHandler
        get() = fragment.jsBridge

    override fun initView(savedInstanceState: Bundle?) {
        // 重建时 FragmentManager 会恢复原来的页面
        if (savedInstanceState == null) {
            val page = BrowserFragment()
            // Copies the URL from the intent into the fragment arguments, which survive recreation
            // along with the fragment.
            page.arguments = Bundle().apply { putString(KEY_URL, intent.getStringExtra(KEY_URL)) }
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, page)
                .commit()
        }
    }

    /**
     * 标题栏 + WebView，加载参数中的 url
     */
    class BrowserFragment : WebViewWithJSBridgeFragment() {
        private var webView: X5WebView? = null
        private var titleBar: WebViewTitleBar? = null

        /**
         * Builds the layout in code: the bar keeps its wrap height, and the WebView gets height 0
         * with weight 1 so it fills the rest.
         */
        override fun getContentLayout(): Any {
            val context = requireContext()
            val root = LinearLayout(context)
            root.orientation = LinearLayout.VERTICAL
            val bar = WebViewTitleBar(context)
            root.addView(bar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            val web = X5WebView(context)
            root.addView(web, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            titleBar = bar
            webView = web
            return root
        }

        /**
         * Returns the view created in getContentLayout, so it is null before that call and after
         * onDestroyView.
         */
        override fun getWebView(): WebView? = webView

        override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
            super.onViewPrepared(view, savedInstanceState)
            val bar = titleBar ?: return
            bar.setBackClickListener(object : WebViewTitleBar.BackClickListener {
                // Returning false makes the title bar fall back to the activity's onBackPressed.
                override fun onClick(): Boolean {
                    val web = webView ?: return false
                    if (web.canGoBack()) {
                        web.goBack()
                        return true
                    }
                    return false
                }
            })
            // Passing a non-null listener also makes the close icon visible.
            bar.setOnCloseClickListener { activity?.finish() }
            setWebViewConfig(bar, true, null)
            // Missing arguments or a missing URL become an empty string, and then nothing is
            // loaded.
            val url = arguments?.getString(KEY_URL).orEmpty()
            if (url.isNotEmpty()) {
                webView?.loadUrl(url)
            }
        }

        override fun setTitle(title: String?) {
            titleBar?.setTitle(title)
        }

        override fun onUrlOpen(open: Boolean, url: String) {
            if (open) {
                // When open is true, a new container is stacked on top; this WebView does not
                // navigate.
                WebPageBuilder().setContext(requireContext()).setUrl(url).open()
            } else {
                activity?.finish()
            }
        }

        /**
         * Destroys the WebView and drops both view references before the base teardown. Afterwards
         * getWebView returns null and setTitle does nothing.
         */
        override fun onDestroyView() {
            webView?.destroy()
            webView = null
            titleBar = null
            super.onDestroyView()
        }
    }
}
