/*
 * Login screen that offers WeChat authorization and account/password login, switched by
 * accountMode. setUpLayout reads stored config and flags, wires the views and subscribes three
 * observers: AuthResultObserver completes WeChat logins, ResourceObserver closes loading and shows
 * errors, and FinishOnTrueObserver closes the screen after phone binding succeeds. Both login
 * paths end in handleLoginResponse, which saves and reports the user and then either opens phone
 * binding or finishes. forceLogin is read from storage; when set, it hides the close bar and
 * blocks back.
 */
package com.calnovio.mainapp.login

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.base.utils.android.SoftKeyboardUtils
import com.android.base.utils.android.StatusBarUtils
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setVisibleOrGone
import com.android.base.utils.common.Otherwise
import com.android.base.utils.common.WithData
import com.android.sdk.social.wechat.WeChatManager
import com.app.base.AppContext
import com.app.base.data.models.User
import com.app.base.livedata.base.LiveBusHolder
import com.app.base.widget.dialog.ToastUtil
import com.calnovio.lib.collect.CollectManager
import com.calnovio.lib_data_report.GravityEngineSDKUtil
import com.calnovio.mainapp.AppNavigator
import com.calnovio.mainapp.aichat.db.AIChatDbManager
import com.calnovio.mainapp.data.MainViewModel
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.data.model.LoginResponseData
import com.calnovio.mainapp.event.AppEventBus
import com.calnovio.mainapp.login.receiver.LoginSucBus
import com.calnovio.mainapp.main.R
import com.qmuiteam.qmui.kotlin.onClick
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_wechat_login.*
import javax.inject.Inject

@Route(path = "/app_main/login")
@AndroidEntryPoint
class WechatLoginActivity : Hilt_WechatLoginActivity() {

    /**
     * Filled from the from_position extra by the generated injector; reported by setCollectData
     * and passed on to the bind screen.
     */
    @Autowired(name = "from_position")
    @JvmField
    var fromPosition: String = ""

    @Inject
    lateinit var mMainNavigator: AppNavigator

    private val mainViewModel by viewModels<MainViewModel>()

    /**
     * True shows the account form and false the WeChat button; the value comes from config and the
     * switcher flips it.
     */
    private var accountMode = false

    /**
     * Lets registerGravity register again at most once for each activity instance.
     */
    private var userSaved = false

    // 是否强制登录, 不显示取消
    var forceLogin = false
        private set

    override fun getLayoutId(): Any = R.layout.activity_wechat_login

    override fun getPageName(): String {
        return "wxLoginPage"
    }

    override fun isStatusBarEnabled(): Boolean = false

    override fun onInitStatusBar(savedInstanceState: Bundle?) {
        super.onInitStatusBar(savedInstanceState)
        StatusBarUtils.setTransparentStatusBar(this)
        StatusBarUtils.setStatusBarLightMode(this)
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarLightMode(this)
        // Set here, so setUpLayout, setupNavigationBar and onBackPressed see false unless this has
        // already run.
        forceLogin = AppContext.storageManager.stableStorage().getBoolean("force_login", false)
    }

    override fun setUpLayout(savedInstanceState: Bundle?) {
        super.setUpLayout(savedInstanceState)
        var showSwitch = false
        (AppContext.storageManager.stableStorage().getEntity("common_config", ConfigDataTypeToken().type) as ConfigData?)?.run {
            this.appUpgrade?.run {
                accountMode = isAccountLogin()
                // Example: with forceLogin true, the switcher shows even when the config allows
                // only one login type.
                showSwitch = isWxAndAccountLogin() || forceLogin
            }
        }
        updateLoginLayout(showSwitch)
        tvLoginSwitcher.setVisibleOrGone(showSwitch)
        // showSwitch is captured once, so toggling only swaps the forms and the switcher's
        // visibility never changes.
        tvLoginSwitcher.onDebouncedClick {
            accountMode = !accountMode
            updateLoginLayout(showSwitch)
        }
        rootLogin.onDebouncedClick {
            SoftKeyboardUtils.hideSoftInput(this)
        }
        clWechatLogin.onDebouncedClick {
            // validateInput runs first, so empty credentials or an unchecked agreement never reach
            // login.
            if (validateInput()) {
                this@WechatLoginActivity.runOnUiThread { login(this@WechatLoginActivity) }
            }
        }
        tvAccountLogin.onDebouncedClick {
            if (validateInput()) {
                login(this@WechatLoginActivity)
            }
        }
        // The whole row toggles the agreement checkbox that validateInput requires.
        llAccountCb.onClick {
            accountCb.isChecked = !accountCb.isChecked
        }
        accountWxTvDes1.onDebouncedClick(EulaClickHandler)
        accountWxTvDes2.onClick { PrivacyClickHandler(it) }
        accountWxTvDes3.onDebouncedClick(ChildrenClickHandler)

        setupNavigationBar()

        // The WeChat login continues here after sendAuthRequest. Because this activity is the
        // lifecycle owner, delivery stops once it is destroyed.
        WeChatManager.getInstance().authResult().observe(this, AuthResultObserver(this))

        // Posted after phone binding succeeds; handleLoginResponse leaves this screen open while
        // the bind page is shown.
        LiveBusHolder.EventChannelBus.channel("receiver_bind_success").observe(this, FinishOnTrueObserver<Any>(this))

        // The channel is named after the page, which is the same "wxLoginPage" string given to the
        // login calls.
        LiveBusHolder.EventChannelBus.channel(getPageName()).observe(this, ResourceObserver<Any>(this))
    }

    override fun onBackPressed() {
        // Under forceLogin, back is swallowed; otherwise the screen closes and receive_login_back
        // is posted with true.
        if (!forceLogin) {
            super.onBackPressed()
            AppEventBus.mutableLiveData<Any?>("receive_login_back").postValue(true)
        }
    }

    // 判断是否为账号登录
    private fun isAccountLogin(): Boolean {
        return accountMode
    }

    // 获取 MainViewModel
    internal fun getViewModel(): MainViewModel {
        return mainViewModel
    }

    // 更新登录视图
    private fun updateLoginLayout(showSwitch: Boolean) {
        clAccountLogin.setVisibleOrGone(accountMode)
        clWechatLogin.setVisibleOrGone(!accountMode)
        tvLoginSwitcher.setVisibleOrGone(showSwitch)
        tvLoginSwitcher.text =
            if (accountMode) "微信登录"
            else "账号登录"
    }

    // 统一处理登录响应
    internal fun handleLoginResponse(data: LoginResponseData) {
        // Posts login success first, then stores the response user: sk is copied over from the
        // stored user before saveUser replaces it, and the token gets the "Bearer " prefix.
        LoginSucBus.instance.channel("receiver_login_suc").postValue(true)
        val localUser = AppContext.appDataSource.user()
        data.user?.also {
            it.sk = localUser.sk
            it.token = "Bearer ${data.token}"
            AppContext.appDataSource.saveUser(it)
            AppEventBus.mutableLiveData<Any?>("receive_user_login").postValue(it)
            registerGravity(it)
        }
        mainViewModel.getTagList {
            // Example: a phone of "" in WeChat mode opens binding and leaves this screen for
            // FinishOnTrueObserver to close. A null phone, or account mode, finishes instead,
            // opening home first when forceLogin is set.
            if (data.user?.phone?.isEmpty() == true && !isAccountLogin()) {
                mMainNavigator.openBind(fromPosition)
            } else {
                if (forceLogin) {
                    mMainNavigator.openHome()
                }
                finish()
            }
        }
    }

    // 向 Gravity 注册用户：拿到 clientId 时上报，否则用 mid 登录并按需上报注册
    private fun registerGravity(user: User) {
        // Example: a first callback with clientId "a" uploads "a", sets userSaved and calls
        // register again. That second callback uploads once more and then stops, because userSaved
        // is now true.
        GravityEngineSDKUtil.register(user.mid.toString(), user.nick) { clientId ->
            if (!TextUtils.isEmpty(clientId)) {
                getViewModel().uploadLog(clientId!!, "gravity")
                if (!userSaved) {
                    userSaved = true
                    registerGravity(user)
                }
            } else {
                AppContext.storageManager.stableStorage().putBoolean("is_gravity_register_called", true)
                GravityEngineSDKUtil.login(user.mid.toString())
                if (user.isNew) {
                    GravityEngineSDKUtil.trackCustomRegister()
                }
            }
        }
    }

    override fun setCollectData(): Map<String, String>? {
        // Collect data for this page carries only fromPosition, under from_page.
        return hashMapOf("from_page" to fromPosition)
    }

    // 初始化用户的 AI 聊天数据库
    internal fun initAIChatDb(activity: Activity) {
        // Creates the manager only when none is registered, then opens the database for the stored
        // user's user_id. Both callers run this after handleLoginResponse has saved the new user.
        if (AIChatDbManager.getInstance() == null) {
            synchronized(AIChatDbManager::class.java) {
                AIChatDbManager.setInstance(AIChatDbManager())
            }
        }
        AIChatDbManager.getInstance()!!.initDatabase(activity, AppContext.appDataSource.user().user_id)
    }

    // 验证输入
    private fun validateInput(): Boolean {
        // Credentials are checked only in account mode; the agreement checkbox is required in both
        // modes.
        if (isAccountLogin()) {
            if (etAccount.text.toString().isEmpty()) {
                ToastUtil.show("账号密码不可为空")
                return false
            }
            if (etPwd.text.toString().isEmpty()) {
                ToastUtil.show("账号密码不可为空")
                return false
            }
        }
        if (!accountCb.isChecked) {
            ToastUtil.show("请阅读并同意用户协议和隐私政策")
            return false
        }
        return true
    }

    /**
     * 设置导航栏
     */
    private fun setupNavigationBar() {
        appNavBar.setLeftVisible(true)
        appNavBar.setLeftIcon(R.drawable.app_base_icon_close_black)
        appNavBar.setBarBackgroundColor(Color.TRANSPARENT)
        appNavBar.setLeftClickListener { finish() }
        // Under forceLogin the whole bar is hidden, close button included.
        appNavBar.setVisibleOrGone(!forceLogin)
    }

    companion object {

        /**
         * 登录：账号模式下走账号登录，否则发起微信授权登录
         */
        fun login(activity: WechatLoginActivity) {
            // Hides the keyboard and goes on only if checkNetwork(true) passes. Account mode calls
            // accountLogin and, on success, saves the user, opens the chat database and finishes.
            // WeChat mode sends an auth request, or shows a prompt when WeChat is not installed.
            SoftKeyboardUtils.hideSoftInput(activity)
            val context = AppContext.getAppContext()
            if (context.checkNetwork(true)) {
                // 账号登录
                if (activity.isAccountLogin()) {
                    // A non-numeric account gives null here and is sent as 0; a Long holds an
                    // 11-digit phone number.
                    val phoneNumber = activity.etAccount.text.toString().toLongOrNull()
                    val pwd = activity.etPwd.text.toString()
                    // Example: an account of "abc" with password "x" passes this check because the
                    // password is non-empty, and it logs in with 0.
                    if (phoneNumber != null || pwd.isNotEmpty()) {
                        activity.getViewModel().accountLogin(
                            "wxLoginPage",
                            phoneNumber ?: 0,
                            pwd
                        ) {
                            // Same order as the WeChat path: the user is saved before the database
                            // is opened for its user_id.
                            activity.handleLoginResponse(it)
                            activity.initAIChatDb(activity)
                            activity.finish()
                        }
                    } else {
                        ToastUtil.show("账号输入有误")
                    }
                } else {
                    val result = if (WeChatManager.getInstance().isInstalled()) {
                        val entries = hashMapOf("entries" to activity.fromPosition)
                        val props = hashMapOf("page" to "wxLoginPage", "type" to "button")
                        props["name"] = "wx_login"
                        if (entries.isNotEmpty()) {
                            props.putAll(entries)
                        }
                        val collectMode = CollectManager.DEFAULT_INDEX
                        // Nothing else happens here; the login continues only when authResult,
                        // observed in setUpLayout, emits a successful result.
                        WeChatManager.getInstance().sendAuthRequest("sys_wechat_auth_token")
                        WithData(Unit)
                    } else {
                        Otherwise
                    }
                    when (result) {
                        is Otherwise -> activity.showMessage("请安装微信")
                        is WithData<*> -> result.data
                    }
                }

            }
        }

    }
}
