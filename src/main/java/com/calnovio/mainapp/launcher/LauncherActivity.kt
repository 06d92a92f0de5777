/*
 * Decides the app's first screen. onCreate drops repeat launches, exits on emulator-like builds,
 * and waits for the stored agreement flag before starting. initApp then fetches the common config,
 * writes its fields into stable storage and CommonConfigUtil, and routes to the guide, the home
 * page or a splash ad. The routing reads back flags written earlier in the same callback, so those
 * writes must come before the navigation checks. On the splash path the ad listener races a
 * three-second timer, and the navigated field decides whether the timer still opens home.
 */
package com.calnovio.mainapp.launcher

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.log.Logger
import com.app.base.AppContext
import com.app.base.socket.listener.MessageListenerHolder
import com.app.base.utils.CommonConfigUtil
import com.app.base.widget.dialog.ToastUtil
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.gson.reflect.TypeToken
import com.lib.ad.GroMoreAdManager
import com.calnovio.mainapp.AppNavigator
import com.calnovio.mainapp.data.MainViewModel
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.socket.SocketMessageDispatcher
import com.calnovio.mainapp.widget.dialog.AppAgreementDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.system.exitProcess
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 启动页
 */
@AndroidEntryPoint
class LauncherActivity : Hilt_LauncherActivity() {

    companion object {
        const val NO_FLAG = 0
    }

    @Inject
    lateinit var mMainNavigator: AppNavigator

    private val viewModel by viewModels<MainViewModel>()

    /**
     * Read by the fallback timer in loadSplashAd, which opens home only while this is still false.
     */
    var navigated = false

    override fun getLayoutId(): Any = R.layout.activity_launcher

    override fun shouldAdaptScreen(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        setOpenCollect(false)
        super.onCreate(savedInstanceState)
        // 已有任务被带到前台时直接关闭自己
        if ((intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            supportFinishAfterTransition()
            // Returning here skips the emulator check and the agreement flow, so a repeat launch
            // only closes this page and leaves the running task as it is.
            return
        }

        // 模拟器检测
        var simulatorHits = 0
        // A single hit is enough: for example, CPU_ABI "x86_64" gives simulatorHits = 1, and the
        // process ends before any config is loaded.
        for (f in arrayOf(Build.CPU_ABI, Build.DEVICE, Build.PRODUCT, Build.MODEL, Build.BOARD)) {
            if (!TextUtils.isEmpty(f)) {
                // Both checks lowercase the value first, so "Goldfish" and "X86" also count; empty
                // or null fields are skipped.
                if (f.toLowerCase().contains("x86") || f.toLowerCase().contains("goldfish")) {
                    simulatorHits++
                }
            }
        }
        if (simulatorHits > 0) {
            finish()
            exitProcess(0)
        }

        if (!AppContext.appAccessor.storageManager.stableStorage().getBoolean("is_read_agreement", false)) {
            val dialog = AppAgreementDialog()
            dialog.show(supportFragmentManager, "agreement")
            // The dialog stores the flag on confirm and closes this page on disagree; the SDKs
            // start once the user accepts.
            dialog.setOnConfirmClickListener {
                AppContext.appContext.initSdks()
                initApp()
            }
        } else {
            initApp()
        }
    }

    internal fun initApp() {
        // If the network check fails, no config is fetched and no navigation happens, but the two
        // steps after this block still run.
        if (AppContext.appAccessor.networkChecker.checkNetwork(true)) {
            viewModel.loadCommonConfig { data ->
                if (data == null || data.isError) {
                    ToastUtil.show("配置数据异常，请稍后重试")
                    return@loadCommonConfig
                }

                // The locally stored token is copied onto the fetched user before both saves, so
                // the stored config and the saved user both keep the current login token.
                data.user?.token = AppContext.appAccessor.appDataSource.user().token
                AppContext.appAccessor.storageManager.stableStorage().put("common_config", data)
                data.user?.let { AppContext.appAccessor.appDataSource.saveUser(it) }

                data.channelConfig.let {
                    AppContext.appAccessor.storageManager.stableStorage().putBoolean("show_music_entry", it.music_entry)
                    AppContext.appAccessor.storageManager.stableStorage().putBoolean("show_video_entry", it.video_entry)
                    AppContext.appAccessor.storageManager.stableStorage().putBoolean("show_right_img", it.right_image)
                    AppContext.appAccessor.storageManager.stableStorage().putBoolean("force_login", it.force_login)
                }
                // show_account_login is written only when appUpgrade is present; otherwise the
                // value stored on an earlier launch stays.
                data.appUpgrade?.let { upgrade ->
                    AppContext.appAccessor.storageManager.stableStorage().putBoolean("show_account_login", upgrade.switch)
                }

                // If any block here throws, the error is logged and routing continues; values
                // assigned before the throw are kept.
                try {
                    data.subscribe.let {
                        CommonConfigUtil.showBalanceSwitch = it.showBalanceSwitch
                        CommonConfigUtil.showHomeFirst = it.showHomeFirst
                        CommonConfigUtil.isShowRetainDlg = it.showKeep
                    }
                    data.communityGuide.let {
                        viewModel.saveShareDlgShowCount(it.dayMaxShowCount)
                        CommonConfigUtil.isShowCommunityGuide = it.is_open
                    }
                    //权限提醒
                    data.permissionTips.let {
                        AppContext.appAccessor.storageManager.stableStorage().put("permission_tips_config", it)
                    }

                    data.speech.let {
                        CommonConfigUtil.AZURESDK_KEY = it.azuresdk_speech_key
                        CommonConfigUtil.AZURESDK_REGION = it.azuresdk_service_region
                    }
                } catch (e: Exception) {
                    Logger.error("error: $e")
                }

                if (AppContext.appAccessor.storageManager.stableStorage().getBoolean("is_guide_shown", false) == false) {
                    // 首次安装
                    AppContext.appAccessor.storageManager.stableStorage().putBoolean("is_guide_shown", true)
                    if (AppContext.appAccessor.networkChecker.checkNetwork(true)) {
                        val showAccountLogin = AppContext.appAccessor.storageManager.stableStorage().getBoolean("show_account_login", false)
                        val forceLoginOnly = AppContext.appAccessor.storageManager.stableStorage().getBoolean("force_login", false)
                        // Either flag sends the user straight home and closes this page. Otherwise
                        // the guide opens without finish, so this page stays in the back stack.
                        if (showAccountLogin || forceLoginOnly) {
                            mMainNavigator.openHomeOnLaunch()
                            finish()
                        } else {
                            mMainNavigator.openGuide()
                        }
                    }
                } else {
                    val adConfigType = object : TypeToken<ConfigData?>() {}.type
                    val configData = AppContext.appAccessor.storageManager.stableStorage().get<ConfigData>("common_config", adConfigType)
                    // A missing config or ad section gives false here. For example, switch true
                    // with an empty open value still goes home after 300 ms.
                    val adEnable = configData?.ad?.switch ?: false
                    val adConfig = object : TypeToken<ConfigData?>() {}.type
                    val open = AppContext.appAccessor.storageManager.stableStorage().get<ConfigData>("common_config", adConfig)?.ad?.open
                    if (adEnable && !open.isNullOrEmpty()) {
                        // 开屏广告
                        loadSplashAd(open)
                    } else {
                        // 跳主页
                        lifecycleScope.launch {
                            // The coroutine runs in lifecycleScope, so it is cancelled if the
                            // activity is destroyed before the delay ends.
                            delay(300)
                            mMainNavigator.openHome()
                            finish()
                        }
                    }
                }
            }
        }

        // Set on every initApp call, whatever the network check returned.
        MessageListenerHolder.listener = SocketMessageDispatcher

        AppContext.appAccessor.storageManager.stableStorage().putBoolean("show_reset_tip", false)
    }

    private fun loadSplashAd(open: String) {
        // 广告未及时展示时兜底跳主页
        lifecycleScope.launch {
            // If no ad shows within 3000 ms and navigated is still false, this timer opens home;
            // it is cancelled if the activity is destroyed first.
            delay(3000L)
            if (!navigated) {
                mMainNavigator.openHome()
                finish()
            }
        }

        GroMoreAdManager.instance.loadSplashAd2(
            this@LauncherActivity, open, ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight(),
            LauncherAdListener(this@LauncherActivity)
        )
    }

    /**
     * Back on this page closes every activity and then kills the process.
     */
    override fun superOnBackPressed() {
        ActivityUtils.finishAllActivities()
        Process.killProcess(Process.myPid())
    }

    override fun onDestroy() {
        // Ad resources are released before the base class's onDestroy runs.
        GroMoreAdManager.instance.destroy()
        super.onDestroy()
    }

}
