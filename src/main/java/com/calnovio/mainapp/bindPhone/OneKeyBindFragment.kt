/*
 * Binds a phone number in one tap. The fragment gets a carrier login token through the UMVerify
 * helper, passes it to BindPhoneViewModel, and finishes the activity when a bind-success event
 * arrives. Results come back asynchronously over several event channels tied to the fragment's
 * lifecycle. tokenBinding is set only when a token is sent for binding, and it gates the success
 * handling. The use-another-number exits and the failed-token exit lead to PageNavigator, and the
 * success path finishes the activity.
 */
package com.calnovio.mainapp.bindPhone

import com.android.base.data.Resource
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.observe
import cn.belnoro.android.l
import com.android.base.app.fragment.tools.FragmentArgumentProperty
import com.app.base.AppContext
import com.app.base.app.AppConfig
import com.app.base.data.app.AppDataSource
import com.app.base.livedata.base.LiveBusHolder
import com.app.base.widget.AppNavigationBar
import com.app.base.widget.dialog.ToastUtil
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.calnovio.lib.collect.CollectManager
import com.calnovio.lib.collect.utils.MmkvUtils
import com.calnovio.mainapp.bindPhone.config.AuthPageConfig
import com.calnovio.mainapp.bindPhone.config.BaseUIConfig
import com.calnovio.mainapp.bindPhone.config.Constant
import com.calnovio.mainapp.bindPhone.data.BindInfo
import com.calnovio.mainapp.bindPhone.data.BindPhoneViewModel
import com.calnovio.mainapp.bindPhone.bus.BindLiveBus
import com.calnovio.mainapp.bindPhone.collect.BindPhoneCollector
import com.calnovio.mainapp.bindPhone.util.Util
import com.calnovio.mainapp.bindPhone.widget.PageNavigator
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.listener.UMTokenResultListener
import com.umeng.umverify.model.UMTokenRet
import dagger.hilt.android.AndroidEntryPoint
import logging.util.Logger
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 手机号一键绑定页面
 */
@AndroidEntryPoint
class OneKeyBindFragment : Hilt_OneKeyBindFragment() {

    @Inject
    lateinit var bindPhoneNavigator: PageNavigator

    @Inject
    lateinit var appDataSource: AppDataSource

    @Inject
    lateinit var baseService: AppConfig

    /**
     * Created in onViewPrepared and null until then, so every use goes through a safe call.
     */
    private var verifyHelper: UMVerifyHelper? = null
    private var authPageConfig: AuthPageConfig? = null
    private var currentCarrierName: String? = null
    //是否已通过一键登录token发起绑定
    private var tokenBinding = false

    private val authSdkInfo =
        "YOUR_UMVERIFY_AUTH_SDK_INFO"

    private val bindViewModel: BindPhoneViewModel by viewModels()
    
    /**
     * Read from the fragment arguments and may be null. When null, setCollectData leaves out
     * trigger_page and the success event gets an empty string.
     */
    private val triggerPage: String? by FragmentArgumentProperty("trigger_page")

    @SuppressLint("SetTextI18n")
    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        setOpenCollect(false)
        val navigationBar: AppNavigationBar = requireView().findViewById(R.id.oneKeyBindAtl)
        navigationBar.setLeftVisible(true)
        navigationBar.setLeftClickListener(OneKeyClickListener(this))
        // The helper must exist before BaseUIConfig.init, which receives it, and before
        // getLoginToken starts the flow. Token results go to the tokenResultListener field below.
        verifyHelper = UMVerifyHelper.getInstance(context, tokenResultListener)
        verifyHelper?.setAuthSDKInfo(authSdkInfo)
        //构造授权页面UI并配置
        authPageConfig = BaseUIConfig.init(Constant.UI_TYPE.CUSTOM_XML, activity, verifyHelper)
        // This lambda handles the auth page's other-number action. Unlike useOtherPhoneNumber, it
        // navigates without quitting the login page or releasing the config.
        authPageConfig?.configAuthPage {
            trackLeavePage()
            
            BindPhoneCollector.collector.trackClick(
                "quickBindingPage", "use_other_phone_no"
            )
            //使用其他手机号按钮点击事件
            bindPhoneNavigator.showPage(true,triggerPage)
        }
        //启动授权页并获取token
        verifyHelper?.getLoginToken(Utils.getApp(), 3000)
        // Read after the token request has started, and it decides which label is shown below.
        currentCarrierName = verifyHelper?.currentCarrierName

        // "unknown" falls back to the mobile label. Any other value leaves the text as the layout
        // set it.
        when (currentCarrierName) {
            "CMCC" -> {
                //中国移动弹窗需要展示"中国移动"
                requireView().findViewById<TextView>(R.id.phoneOnekeyPhoneAuthenticationTv).text =
                    resources.getText(R.string.china_mobile_authentication) as String
            }
            "CUCC" -> {
                //中国联通弹窗需要展示"中国联通"
                requireView().findViewById<TextView>(R.id.phoneOnekeyPhoneAuthenticationTv).text =
                    resources.getText(R.string.china_unicom_authentication) as String
            }
            "CTCC" -> {
                //中国电信弹窗需要展示"中国电信"
                requireView().findViewById<TextView>(R.id.phoneOnekeyPhoneAuthenticationTv).text =
                    resources.getText(R.string.china_telecom_authentication) as String
            }
            "unknown" -> {
                //未知运营商展示"中国移动认证"
                requireView().findViewById<TextView>(R.id.phoneOnekeyPhoneAuthenticationTv).text =
                    resources.getText(R.string.china_mobile_authentication) as String
            }
        }

        verifyHelper?.setUIClickListener(OneKeyUiControlListener(fragment = this))

        // API errors for this page arrive here. Both the fragment's loading dialog and the auth
        // page's loading are cleared before the error is shown.
        LiveBusHolder.EventChannelBus.channel("quickBindingPage").observe(this) {
            dismissLoading()
            @Suppress("UNCHECKED_CAST")
            Util.showApiError(it as Resource<Any>)
            verifyHelper?.hideLoginLoading()
        }

        LiveBusHolder.EventChannelBus.channel("receiver_bind_success").observe(this) {
            val isBindSuccessed = it as Boolean
            // Success is handled only when this fragment started the bind with a token, so success
            // events from another bind flow do nothing here. A failure always hides the auth page
            // loading.
            if (isBindSuccessed && tokenBinding) {
                ToastUtil.show(getString(R.string.bind_phone_bind_success))
                BindPhoneCollector.collector.trackBindSuccess(
                    "quickBindingPage", triggerPage.orEmpty()
                )
                verifyHelper?.quitLoginPage()
                authPageConfig?.release()
                AppContext.accessor.storageManager.stableStorage().putBoolean("is_phone_bind", true)
                val user = AppContext.accessor.appDataSource.user()
                // If the cached user has no phone yet, the user is reloaded first and the activity
                // finishes in that callback. Otherwise it finishes at once.
                if (user.phone.isEmpty()) {
                    refreshUser()
                } else {
                    trackLeavePage()
                    requireActivity().finish()
                }
            }
            if (!isBindSuccessed) {
                verifyHelper?.hideLoginLoading()
            }
        }
        // The key joins the page name with the class name. bindLifecycle ties that channel to this
        // fragment before it is observed.
        val key = "quickBindingPage" + BindInfo::class.java.name
        LiveBusHolder.EventChannelBus.bindLifecycle(key, this)
        LiveBusHolder.EventChannelBus.mutableLiveData<BindInfo>(key).observe(this) {
            if (it != null) {
                if (it.phone_num.isNotEmpty()) {
                    try {
                        // A phone_num of "0" is ignored. Otherwise the number is set on the
                        // current user and also saved as a copy. Any exception is only logged.
                        if ("0" != it.phone_num) {
                            appDataSource.user().phone = it.phone_num
                            appDataSource.saveUser(appDataSource.user().copy(phone = it.phone_num))
                        }
                    } catch (e: Exception) {
                        Logger.logError("error: $e")
                    }

                }
            }
        }

        BindLiveBus.EventBus.channel("RECEIVER_BIND_BY_UM_TOKEN").observe(this) {
            if (it as Boolean) {
                verifyHelper?.hideLoginLoading()
            }
        }

    }

    override fun getContentLayout(): Any =
        R.layout.bind_phone_activity_onekey_bind_layout

    //重设提交按钮尺寸
    override fun onScaleChanged(scaleLevel: Float) {
        val commitView: View = requireView().findViewById<TextView>(R.id.phone_onekey_phone_commit_tv)
        val width = l.Q(300)
        val height = l.Q(56)
        // New params are made when the view has none yet, so the width and height can still be
        // applied.
        val layoutParams = commitView.layoutParams ?: ViewGroup.LayoutParams(0, 0)
        layoutParams.width = width
        layoutParams.height = height
        commitView.layoutParams = layoutParams
    }

    //埋点数据
    override fun setCollectData(): Map<String, String>? {
        // The map always holds from_page, and trigger_page is added only when the argument is
        // present.
        val map = HashMap<String, String>()
        map["from_page"] = getFromPage()
        triggerPage?.let { map["trigger_page"] = it }
        return map
    }

    //调取一键登录监听器
    private val tokenResultListener: UMTokenResultListener = object : UMTokenResultListener {
        override fun onTokenSuccess(s: String) {
            // Posted in both the success and the failure callback, before the result is parsed.
            BindLiveBus.EventBus.mutableChannel("receiver_loading").postValue(true)
            try {
                val umTokenRet = Gson().fromJson(s, UMTokenRet::class.java)
                Logger.log("获取token成功：$s")
                // With a non-empty token and a network, binding starts and tokenBinding is set.
                // With no network nothing more happens. An empty token instead records the page
                // entry after a 50 ms delay on the lifecycle scope.
                if (!TextUtils.isEmpty(umTokenRet.token)) {
                    val token = umTokenRet.token
                    if (AppContext.accessor.appContext.checkNetwork(true)) {
                        tokenBinding = true
                        bindViewModel.bindPhoneByUMToken(token)
                    }
                } else {
                    lifecycleScope.launch {
                        delay(50)
                        CollectManager.enterFragment(
                            "quickBindingPage",
                            "enter_page",
                            setCollectData(),
                            null,
                            false,
                            this@OneKeyBindFragment
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onTokenFailed(s: String) {
            BindLiveBus.EventBus.mutableChannel("receiver_loading").postValue(true)
            try {
                Logger.log("获取token失败：$s")
                val umTokenRet = Gson().fromJson(s, UMTokenRet::class.java)
                // Any code other than 700000 closes the auth page, pops the back stack and opens
                // the navigator page with false. A parse failure is only printed.
                if (!TextUtils.equals(umTokenRet?.code, "700000")) {
                    verifyHelper?.quitLoginPage()
                    authPageConfig?.release()
                    //强制返回
                    requireActivity().supportFragmentManager.popBackStack()
                    bindPhoneNavigator.showPage(false,triggerPage)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Both back overrides return true, so this fragment consumes the back press.
     */
    override fun interceptBackPress() = true

    override fun getPageName(): String = "quickBindingPage"

    override fun onBackPressed(): Boolean = true

    /**
     * 跳转到选择手机号界面
     */
    internal fun useOtherPhoneNumber() {
        // The auth page is closed and its config released before navigating, so it does not stay
        // over the next page.
        verifyHelper?.quitLoginPage()
        authPageConfig?.release()
        trackLeavePage()
        //使用其他手机号点击埋点
        BindPhoneCollector.collector.trackClick(
            "quickBindingPage", "use_other_phone_no"
        )
        bindPhoneNavigator.showPage(true,triggerPage)
    }

    /**
     * Records the leave event and also stores this page's name under from_page in MMKV.
     */
    private fun trackLeavePage() {
        CollectManager.leaveFragment(
            "quickBindingPage",
            "leave_page",
            setCollectData(),
            null,
            false,
            this@OneKeyBindFragment
        )
        MmkvUtils.encode("from_page","quickBindingPage")
    }

    private fun refreshUser() {
        // The activity finishes only inside the getUser callback.
        bindViewModel.getUser {
            trackLeavePage()
            requireActivity().finish()
        }
    }

}
