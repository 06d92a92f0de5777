/*
 * Drives the settings screen: it wires each setting row to an action and reads and writes shared
 * app state through AppContext's stable storage and data source. The voice picker writes
 * "voice_role" and then calls updateVoiceText, which reads it back to label the row. Log-off and
 * consent withdrawal both go through MainViewModel.logOff and then end the process or wipe app
 * data. Document rows route to the browser with a url_key, and other rows open dialogs or the
 * injected navigator. updateVoiceText uses requireView, so it works only while the fragment's view
 * exists.
 */
package com.calnovio.mainapp.setting

import com.android.base.app.fragment.BaseFragment
import android.app.ActivityManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.log.Logger
import cn.belnoro.android.l
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setVisibleOrGone
import com.android.base.utils.android.views.visible
import com.android.sdk.cache.CacheTypeToken
import com.app.base.AppContext
import com.app.base.data.models.User
import com.app.base.widget.AppNavigationBar
import com.app.base.widget.dialog.ToastUtil
import com.calnovio.lib_data_report.GravityEngineSDKUtil
import com.calnovio.mainapp.AppNavigator
import com.calnovio.mainapp.aichat.db.AIChatDbManager
import com.calnovio.mainapp.data.MainViewModel
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.data.showBottomSheetDialog
import com.calnovio.mainapp.event.AppEventBus
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.setting.dialog.AlgorithmFilingDialog
import com.calnovio.mainapp.setting.dialog.RecommendAppAndAssistantDialog
import com.calnovio.mainapp.setting.dialog.RecommendDialogBuilder
import com.calnovio.mainapp.widget.SettingItemView
import com.calnovio.mainapp.widget.dialog.SettingCommonDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.HashMap
import javax.inject.Inject

/**
 * The Hilt-generated base class performs field injection, so mMainNavigator is set before any
 * click handler can use it.
 */
@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {

    /**
     * viewModels() scopes one lazily created MainViewModel to this fragment, so the log-off,
     * withdrawal and tag-list calls all share it.
     */
    private val viewModel: MainViewModel by viewModels()

    @Inject
    lateinit var mMainNavigator: AppNavigator

    /**
     * Holds a default ConfigData until onViewPrepared's last step replaces it with the cached
     * "common_config" object, if one is stored.
     */
    private var config: ConfigData = ConfigData()

    /**
     * Does nothing when checkNetwork(true) fails; otherwise the cleanup in the callback runs on
     * both success and failure, and only the analytics logout depends on success.
     */
    private fun doLogOff() {
        if (AppContext.appContext.checkNetwork(true)) {
            viewModel.logOff {
                ToastUtil.showToast(if (it) "注销成功" else "注销失败")
                if (it) {
                    GravityEngineSDKUtil.logout()
                }
                // getInstance makes sure an instance exists.
                AIChatDbManager.getInstance().clearMessage()
                AppContext.storageManager.stableStorage()
                    .putBoolean("is_gravity_register_called", false)
                // Overwrites the stored account with a default-constructed User before the process
                // ends.
                AppContext.appDataSource.saveUser(User())
                // Ends the process right after the local cleanup, so no UI state from this session
                // survives.
                System.exit(0)
            }
        }
    }

    /**
     * The object subclass captures the ConfigData generic type, and its .type lets getObject
     * rebuild the stored config.
     */
    private object ConfigDataType : CacheTypeToken<ConfigData>()

    override fun getPageName() = "settingsPage"

    override fun getContentLayout() = R.layout.fragment_settings

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        view.findViewById<AppNavigationBar>(R.id.appNavBar).apply {
            applyStatusBarPadding(this)
            setLeftVisible(true)
            setBarBackgroundColor(Color.TRANSPARENT)
            setTitleColor(R.color.font_f17)
            restoreBackIcon()
            setLeftClickListener {
                // The back arrow pops the activity's back stack, which matches interceptBackPress.
                requireActivity().supportFragmentManager.popBackStack()
            }
        }

        updateVoiceText()
        view.findViewById<SettingItemView>(R.id.changeVoice)
            .onDebouncedClick {
                showBottomSheetDialog(requireContext(), false){
                    item1Text = "男声"
                    item2Text = "女声"
                    // Item 1 maps to "xiaoyu" and any other item to "xiaoyan". For example,
                    // tapping item 2 stores "xiaoyan", and updateVoiceText then shows 女声.
                    itemListener = {
                        val role = if (it == 1) {
                            pageEvent("gentle")
                            "xiaoyu"
                        } else {
                            pageEvent("lady")
                            "xiaoyan"
                        }
                        AppContext.storageManager.stableStorage().putString("voice_role", role)
                        updateVoiceText()
                    }
                }
                // Fires when the picker opens, whatever the user later picks.
                pageEvent("switch_sound")
            }
        view.findViewById<SettingItemView>(R.id.logoff)
            .also {
                // Visibility is decided once at setup, so the click handler below checks login
                // again.
                it.setVisibleOrGone(AppContext.appDataSource.userLogined())
            }
            .onDebouncedClick {
                pageEvent("user_logout")
                if (!AppContext.appDataSource.userLogined()) {
                    ToastUtil.showToast("您还未登录，无需注销")
                } else {
                    val fragmentManager = requireActivity().supportFragmentManager
                    // The left button only cancels, and the right button triggers doLogOff.
                    SettingCommonDialog("取消", "注销")
                        .apply {
                            try {
                                // Dispatchers.Main dispatches rather than running inline, so the
                                // right-button listener below is set before show runs; the launch
                                // is bound to the fragment's lifecycle.
                                lifecycleScope.launch(Dispatchers.Main) {
                                    show(fragmentManager, "LogOutDialog")
                                }
                            } catch (e: Exception) {
                                Logger.error("error: $e")
                            }
                            setOnRightActionClickListener {
                                doLogOff()
                            }
                        }
                }
            }
        view.findViewById<SettingItemView>(R.id.userAgreement)
            .onDebouncedClick {
                pageEvent("user_agreement")
                // Every document row uses this same browser route and differs only in its url_key.
                AppContext.appRouter.build("/app_browser/browser")
                    .withString("url_key", "https://www.app-site.example/protocol/eula.html")
                    .navigation()
            }
        view.findViewById<SettingItemView>(R.id.privacyPolicy)
            .onDebouncedClick {
                pageEvent("privacy_policy")
                AppContext.appRouter.build("/app_browser/browser")
                    .withString("url_key", "https://www.app-site.example/protocol/privacy_android.html")
                    .navigation()
            }
        view.findViewById<SettingItemView>(R.id.cancelPrivacyPolicy)
            .onDebouncedClick {
                if (AppContext.appContext.checkNetwork(true)) {
                    l.X0(requireActivity()) {
                        setButtonText("温馨提示")
                        message = ("如果您撤回隐私政策的同意，我们将会停止收集您的个人信息，并将自动退出APP、自动退出登录，撤销会员身份和权益，届时您将无法体验Lumen完整功能。\r\n请谨慎操作！！！")
                        setPositiveText("撤销")
                        // Shows loading and issues logOff without waiting for its result. Then,
                        // 500 ms later, it calls clearApplicationUserData, which wipes the app's
                        // data and stops the process.
                        positiveListener = {
                            showDefaultLoading()
                            try {
                                GravityEngineSDKUtil.logout()
                                viewModel.logOff {
                                }
                                lifecycleScope.launch {
                                    delay(500L)
                                    (this@X0.context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).clearApplicationUserData()
                                }
                            } catch (e: Exception) {
                                Logger.error("error: $e")
                            }
                        }
                    }
                }
            }
        view.findViewById<SettingItemView>(R.id.privacyChildren)
            .onDebouncedClick {
                AppContext.appRouter.build("/app_browser/browser")
                    .withString("url_key", "https://www.app-site.example/protocol/children.html")
                    .navigation()
            }
        view.findViewById<SettingItemView>(R.id.aboutUs)
            .onDebouncedClick {
                // Navigation is handled by the injected AppNavigator.
                mMainNavigator.openAboutUs()
            }
        val recommendSetting = view.findViewById<SettingItemView>(R.id.recommendSetting)
        recommendSetting
            .onDebouncedClick {
                val recommendDialogBuilder = RecommendDialogBuilder(requireContext())
                // When the dialog reports back, the tag list is refreshed. Only after that
                // completes does true go out on the "receive_show_recommend" channel for its
                // observers.
                recommendDialogBuilder.listener = {
                    viewModel.getTagList {
                        AppEventBus.channel("receive_show_recommend").postValue(true)
                    }
                }
                val dialog = RecommendAppAndAssistantDialog(recommendDialogBuilder)
                // Tapping outside the dialog closes it.
                dialog.setCanceledOnTouchOutside(true)
                dialog.show()
            }
        // TextUtils.isEmpty is true for null, so the !! below is reached only with a non-empty
        // value. Otherwise the title from the layout stays.
        if (!TextUtils.isEmpty(config.setting.recommendText)) {
            recommendSetting.findViewById<TextView>(R.id.tvTitle).text = config.setting.recommendText!!
        }
        view.findViewById<SettingItemView>(R.id.privacyPerson)
            .onDebouncedClick {
                AppContext.appRouter.build("/app_browser/browser")
                    .withString("url_key", "https://www.app-site.example/protocol/personal_collect_android.html")
                    .navigation()
            }
        view.findViewById<SettingItemView>(R.id.privacyThird)
            .onDebouncedClick {
                AppContext.appRouter.build("/app_browser/browser")
                    .withString("url_key", "https://www.app-site.example/protocol/info_3rd_share.html")
                    .navigation()
            }
        view.findViewById<SettingItemView>(R.id.vipService)
            .onDebouncedClick {
                AppContext.appRouter.build("/app_browser/browser")
                    .withString("url_key", "https://www.app-site.example/protocol/subscription.html")
                    .navigation()
            }
        view.findViewById<SettingItemView>(R.id.algorithmFiling)
            .onDebouncedClick {
                // The dialog is attached to the activity's fragment manager under a fixed tag.
                AlgorithmFilingDialog().show(requireActivity().supportFragmentManager, "AlgorithmFilingDialog")
            }
        // Keeps the default config when nothing is stored under "common_config".
        val configData = AppContext.storageManager.stableStorage().getObject<ConfigData>("common_config", ConfigDataType.type)
        if (configData != null) {
            config = configData
        }
    }

    /**
     * 返回键拦截
     */
    public override fun interceptBackPress(): Boolean {
        // Returning true after popping tells the caller the back press was consumed.
        requireActivity().supportFragmentManager.popBackStack()
        return true
    }

    private fun updateVoiceText() {
        // Defaults to "xiaoyu" when nothing is stored, so before any choice the row reads 男声.
        val role = AppContext.storageManager.stableStorage().getString("voice_role", "xiaoyu")
        val text = if (TextUtils.equals(
                "xiaoyu",
                role
        )) "男声" else "女声"
        // tvValue is the value slot inside the voice SettingItemView.
        val tvValue = requireView().findViewById<SettingItemView>(R.id.changeVoice)
            .findViewById<TextView>(R.id.tvValue)
        tvValue.text = text
        // The value is right-aligned and made visible on every call.
        tvValue.gravity = Gravity.END
        tvValue.visible()
    }

    // Builds the button-click event parameters of the settings page
    private fun pageEvent(name: String) {
        // Each event carries three keys: a fixed page, a fixed type of "button", and the given
        // name.
        val params = HashMap<String, String>()
        params["page"] = "settingsPage"
        params["type"] = "button"
        params["name"] = name
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Does nothing, because all setup happens in onViewPrepared.
     */
    override fun onViewReady() {
    }

}
