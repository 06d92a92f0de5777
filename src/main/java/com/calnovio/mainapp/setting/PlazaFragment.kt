/*
 * Hosts a web page in a fragment and routes messages from its page script to app screens. At view
 * setup the URL comes from the "url" argument or from the stored "common_config" entry, and user
 * token, ID and app version are appended unless "add_token" is explicitly false. Script messages
 * can copy text, open AI chat or AI drawing, or open the complaint page; unknown protocols get an
 * error reply. The back button on the title bar and interceptBackPress both pop the activity's
 * back stack.
 */
package com.calnovio.mainapp.setting

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.log.Logger
import cn.belnoro.android.l0
import com.android.base.app.fragment.tools.FragmentArgumentProperty
import com.android.base.utils.android.views.setGone
import com.app.base.AppContext
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.google.gson.reflect.TypeToken
import com.calnovio.mainapp.AppNavigator
import com.calnovio.mainapp.aichat.data.AIChatBundleData
import com.calnovio.mainapp.aidraw.data.AIDrawBundleData
import com.calnovio.mainapp.data.MainViewModel
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.home.presentation.dialog.packErrorResponse
import com.calnovio.mainapp.main.R
import com.calnovio.sysapp.web.MainAppBehaviorImpl
import com.talmevo.jsbridge.MainAppInjector
import com.talmevo.jsbridge.bean.BusinessCustomBean
import com.talmevo.jsbridge.utils.WebViewTitleBar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_plaza.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

@AndroidEntryPoint
class PlazaFragment : Hilt_PlazaFragment() {

    /**
     * Hands the title bar's back click to the fragment and passes onBackPressed's Boolean result
     * back to the title bar.
     */
    class PlazaBackClickListener(private val mWebViewFragment: PlazaFragment): WebViewTitleBar.BackClickListener{

        override fun onClick(): Boolean = mWebViewFragment.onBackPressed()

    }

    @Inject
    lateinit var mMainNavigator: AppNavigator

    private val mUrl: String? by FragmentArgumentProperty("url")

    /**
     * Nullable on purpose: only an explicit false skips the token query, so a missing argument
     * behaves like true.
     */
    private val addToken: Boolean? by FragmentArgumentProperty("add_token")

    private val viewModel: MainViewModel by viewModels()

    override fun getPageName(): String {
        return "PlazaFragment"
    }


    override fun getContentLayout(): Any {
        return R.layout.fragment_plaza
    }

    /**
     * A true open request starts a new plaza page without token parameters; false closes this one
     * by popping the back stack.
     */
    override fun onUrlOpen(open: Boolean, url: String) {
        if(open) {
            mMainNavigator.openPlaza(url, false)
        } else{
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    override fun getWebView(): WebView? {
        return mWebView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the share listener only when the injected behavior is MainAppBehaviorImpl; any
        // other behavior is left untouched.
        MainAppInjector.getInstance().behavior.let { if (it is MainAppBehaviorImpl) it.clearShareListener(null) }
    }

    override fun handleJsonObject(jsonObject: JSONObject?) {
        val cb = jsonObject?.optString("callbackID") ?: ""
        val handlerName = jsonObject?.optString("handlerName") ?: ""
        // An error reply is sent only when the message carries a callback ID; the warning below is
        // logged either way.
        if (cb.isNotEmpty()) {
            handleJsResult(
                    packErrorResponse(
                            handlerName,
                            cb
                    )
            )
        }
        Logger.w("不支持的协议")
    }

    override fun handleBusinessCustom(funcCommon: BusinessCustomBean?) {
        Logger.d("busCustomHand")
        val handName = funcCommon?.handlerName

        // A null bean does nothing, and handler names not matched below are ignored.
        funcCommon?.let {
            when (handName) {
                "bus_copyText" -> {
                    // Missing keys read as empty strings here and in the other branches.
                    val copyText = if (it.busData.has("text")) it.busData.getString("text") else ""
                    ClipboardUtils.copyText(copyText)
                }
                "bus_goChat" -> {
                    //跳转创作页优先级从高到底 AI聊天 -> ai文生图
                    val type = if(it.busData.has("type")) it.busData.getString("type") else ""
                    //个性词
                    val prompt =  if(it.busData.has("prompt")) it.busData.getString("prompt") else ""
                    //反向词
                    val nagtive_prompt = if(it.busData.has("nagtive_prompt")) it.busData.getString("nagtive_prompt") else ""
                    // Only a type of exactly "text" opens chat; anything else, including a missing
                    // type, opens drawing with the two prompts joined by a space, e.g. "cat" and
                    // "blurry" give "cat blurry", and two empty values give " ".
                    if("text" == type) {
                        //ai聊天
                        mMainNavigator.openAiChat(data = AIChatBundleData(
                            prompt = prompt
                        ))
                    } else {
                        val wholePrompt = "$prompt $nagtive_prompt"
                        mMainNavigator.openAiDraw(data = AIDrawBundleData(
                            prompt = wholePrompt
                        ))
                    }
                }
                "bus_goPage" -> {
                    val pageName = if(it.busData.has("pageName")) it.busData.getString("pageName") else ""
                    val postId = if(it.busData.has("postId")) it.busData.getString("postId") else ""
                    // Only "complaint" leads anywhere, opening the complaint page with type 2;
                    // other page names are ignored.
                    if("complaint" == pageName) {
                        //举报
                        mMainNavigator.openComplain(type = 2)
                    }
                }
            }
        }
    }

    public override fun interceptBackPress(): Boolean {
        // The back stack is popped every time; the result is true only when addToken is explicitly
        // false.
        requireActivity().supportFragmentManager.popBackStack()
        return addToken == false
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        applyStatusBarPadding(webTitleBar)
        webTitleBar?.let {
            it.setTitleBarBackground("#F5EEFA")
            it.setBackClickListener(PlazaBackClickListener(this))
        }
        webTitleBar?.l0 {
            showDefaultLoading()
            // Reset so the first load callback runs; setting it true makes later callbacks do
            // nothing, so the mask is hidden only once, 500 ms later, on the fragment's
            // lifecycleScope.
            loading = false
            setWebViewConfig(webTitleBar, true)
            {
                if(!loading){
                    loading=true
                    lifecycleScope.launch{
                        delay(500)
                        // hide the mask shortly after loading finishes
                        vMask.setGone()}
                    dismissLoading()
                }
            }
            val currentUser = AppContext.accessor.appDataSource.user()
            // An argument that is null or empty falls back to the config's plaza_home_url. If
            // there is no stored config, an empty URL is loaded. With the token appended, base
            // "b", token "t", mid 5 and version 12 give "b?token=t&userId=5&ver=12".
            val url = if (mUrl.isNullOrEmpty()) {
                val configData = AppContext.accessor.storageManager
                    .stableStorage().getEntity<ConfigData>(
                        "common_config",
                        object : TypeToken<ConfigData>() {}.type
                    )
                if (configData != null) {
                    if (addToken == false) {
                        //不需要拼装Token
                        configData.home.plaza_home_url
                    } else {
                        //需要拼装Token
                        "${configData.home.plaza_home_url}?token=${currentUser.token}&userId=${currentUser.mid}&ver=${AppUtils.getAppVersionCode()}"
                    }
                } else {
                    ""
                }
            } else if(addToken == false) {
                //不需要拼装Token
                mUrl!!
            } else {
                //需要拼装Token
                "$mUrl?token=${currentUser.token}&userId=${currentUser.mid}&ver=${AppUtils.getAppVersionCode()}"
            }
            mWebView.loadUrl(url)
        }
    }

    /**
     * Starts as true, but onViewPrepared sets it to false before the page loads.
     */
    private var loading = true
}
