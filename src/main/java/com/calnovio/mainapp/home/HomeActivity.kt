/*
 * Runs the app's home screen: a bottom bar of five tabs whose pages MainTabManager hosts in
 * flMainContainer, a left drawer with HomeDrawerFragment, and the startup, upgrade, bind-phone and
 * subscription prompts. initView subscribes the event channels, creates the tab manager and posts
 * its setup, then relabels tabs from the stored "common_config" entry. onCreate restarts through
 * LauncherActivity when state is being restored; otherwise it opens the chat database, subscribes
 * to network and app-state streams, adds the drawer fragment and decides which dialogs or guide to
 * show. onResume re-checks phone binding and the subscribe entry on every return. The drawerOpen
 * flag is shared state: touch swipes, the back key, the drawer listener and the open/close helpers
 * all read or write it, and the selected bottom tab decides whether drawer gestures apply at all.
 */
package com.calnovio.mainapp.home

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.view.Gravity
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.logging.Logger
import cn.belnoro.android.l
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.base.app.AnimationConfig
import com.android.base.app.fragment.tools.FragmentInfo
import com.android.base.app.fragment.tools.TabManager
import com.android.base.imageloader.ImageLoader
import com.android.base.receiver.NetworkState
import com.android.base.utils.android.StatusBarUtils
import com.android.base.utils.android.views.createMarginParams
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.visible
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setVisible
import com.app.base.AppContext
import com.app.base.livedata.base.LiveBusHolder
import com.app.base.widget.dialog.ToastUtil
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.calnovio.mainapp.AppNavigator
import com.calnovio.mainapp.aichat.db.AIChatDbManager
import com.calnovio.mainapp.aidraw.presentation.draw.AIDrawViewModel
import com.calnovio.mainapp.aimusic.AIMusicViewModel
import com.calnovio.mainapp.aimusic.presentation.AIMusicFilterKeys
import com.calnovio.mainapp.bindPhone.data.BindPhoneViewModel
import com.calnovio.mainapp.data.MainViewModel
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.data.model.HomeDialogItemData
import com.calnovio.mainapp.data.model.PhoneBindConfig
import com.calnovio.mainapp.event.AppEventBus
import com.calnovio.mainapp.home.presentation.apply.ApplyFragment
import com.calnovio.mainapp.home.presentation.assistant.AssistantTagFragment
import com.calnovio.mainapp.home.presentation.creator.CreatorTabFragment
import com.calnovio.mainapp.home.presentation.dialog.incrementLearningCenterShowCount
import com.calnovio.mainapp.home.presentation.dialog.isSubscriptionActive
import com.calnovio.mainapp.home.presentation.dialog.isSubscriptionStatus5
import com.calnovio.mainapp.home.presentation.dialog.FreeExperienceDialog
import com.calnovio.mainapp.home.presentation.dialog.MessageDialogBuilder
import com.calnovio.mainapp.home.presentation.dialog.HomeAssembleBuilder
import com.calnovio.mainapp.home.presentation.dialog.HomeAssembleDialog
import com.calnovio.mainapp.home.presentation.home.HomeDrawerFragment
import com.calnovio.mainapp.home.presentation.home.HomeFragment
import com.calnovio.mainapp.home.presentation.inspiration.InspirationFragment
import com.calnovio.mainapp.home.presentation.learning.LearningCenterNew2Fragment
import com.calnovio.mainapp.home.util.Util
import com.calnovio.mainapp.launcher.LauncherActivity
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.setting.PlazaFragment
import com.calnovio.mainapp.setting.UserCenterFragment
import com.calnovio.mainapp.socket.SocketMessageDispatcher
import com.calnovio.mainapp.upgrade.AppUpgradeChecker
import com.calnovio.mainapp.upgrade.AppUpgradeInteractor
import com.calnovio.mainapp.widget.dialog.ActionDialog
import com.calnovio.mainapp.widget.dialog.BindPhoneNoticeDialog
import com.calnovio.mainapp.widget.drawer.HomeDrawerLayout
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Hilt injects mainNavigator during super.onCreate, and the route annotation lets the router open
 * this activity by its path.
 */
@AndroidEntryPoint
@Route(path = "/app_main/home")
class HomeActivity: Hilt_HomeActivity() {

    companion object {
        /**
         * Index that selectTab maps to the creation tab.
         */
        const val TAB_INDEX_CREATION = 0
    }

    /**
     * Reset to false in onCreate and set to true after the base class saves state in
     * onSaveInstanceState.
     */
    private var stateSaved = false
    /**
     * Assigned in initView; reading it before that throws UninitializedPropertyAccessException,
     * and both onSaveInstanceState and showNoticeDialog read it.
     */
    lateinit var tabManager: MainTabManager
    /**
     * The stored common_config read once in initView; null when nothing has been stored.
     */
    internal var config: ConfigData? = null
    /**
     * viewModels() scopes each of these view models to this activity, so they outlive
     * configuration changes.
     */
    internal val mainViewModel : MainViewModel by viewModels()
    private val bindPhoneViewModel : BindPhoneViewModel by viewModels()
    private val aiDrawViewModel : AIDrawViewModel by viewModels()
    private val aiMusicViewModel : AIMusicViewModel by viewModels()
    @Inject
    lateinit var mainNavigator: AppNavigator
    /**
     * Written only by setDrawerEnabled; while false, dispatchTouchEvent ignores drawer swipes in
     * both directions.
     */
    private var drawerEnabled = true
    /**
     * Cleared at the start of every onResume, so it is true only until the first resume.
     */
    var firstResume = true // 标记是否是第一次 onResume

    /**
     * Extra gate for swipe-to-open only; swiping the drawer closed and openDrawer do not check it.
     */
    var canOpenDrawer = true
    /**
     * True for 1000 ms after the first back press on a main tab page; a second press inside that
     * window exits the app.
     */
    private var exitPending = false
    /**
     * Kept in step by hand rather than read from the layout: swipes, openDrawer, closeDrawerIfOpen
     * and updateDrawerState write it, and onKeyDown and dispatchTouchEvent read it.
     */
    var drawerOpen = false
        private set

    /** Follows the drawer's open and closed events (see HomeDrawerListener). */
    internal fun updateDrawerState(open: Boolean) {
        drawerOpen = open
    }
    /**
     * Cleared by onVipDialogDismissed; nothing in this class sets it back to true.
     */
    var allowVipDialog = true
    /** True while the app is in the foreground (see handleAppState). */
    internal var isHomeVisible = true
    /** Set while a lost-network notice is pending; a reconnect waits until it is cleared. */
    internal var isNetworkAlerted = false
    //屏幕滑动手势
    private var swipeLeft: Boolean = false
    private var swipeRight: Boolean =false
    /**
     * Start point of the current gesture, recorded on ACTION_DOWN and reset to 0 on ACTION_UP;
     * swipe distances are measured from it.
     */
    private var touchStartX: Float = 0f
    private var touchStartY: Float = 0f

    /**
     * Last bind-phone notice from showNoticeDialog; while it shows, no second notice opens, and
     * onResume dismisses it once the user has a phone number.
     */
    var currentDialog: Dialog? = null
        private set

    /**
     * Fixed to false for this screen.
     */
    fun isSwipeBackEnabled(): Boolean = false

    override fun getLayoutId(): Any = R.layout.activity_home

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Registers the interactor AppUpgradeChecker uses, then sets up the navigation bar and
        // switches the status bar to light mode.
        AppUpgradeChecker.setInteractor(AppUpgradeInteractor())
        StatusBarUtils.NavigationBarUtils.setup(this)
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarLightMode(this)
    }

    /** Event observers of the home screen, one per channel subscribed in initView. */
    private fun showMiddleObserver() = HomeActivityObserver1(this)
    private fun logoutObserver() = HomeActivityObserver2(this)
    private fun userLoginObserver() = HomeActivityObserver3(this)
    private fun paySuccessObserver() = HomeActivityObserver4(this)
    private fun schemeObserver() = HomeActivityObserver5(this)
    private fun configModelChangeObserver() = HomeActivityObserver6(this)

    /** Restores or creates the tab pages once tabManager exists. */
    private fun initViewTask1(savedInstanceState: Bundle?) {
        // Hands the saved bundle, null on a fresh start, to the tab manager's setup.
        tabManager.setup(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // 订阅事件
        AppEventBus.mutableLiveData<Int>("receive_show_middle").observe(this, showMiddleObserver())

        AppEventBus.observeLogout().observe(this, logoutObserver())

        AppEventBus.observeUserLogin().observe(this, userLoginObserver())
        AppEventBus.observePaySuccess().observe(this, paySuccessObserver())

        LiveBusHolder.EventChannelBus.channel("receiver_scheme").observe(this, schemeObserver())

        AppEventBus.mutableLiveData<Boolean>("receive_config_model_change").observe(this, configModelChangeObserver())

        // The manager must exist before the coroutine below calls setup on it.
        tabManager = MainTabManager(this, getSupportFragmentManager(), R.id.flMainContainer)
        // Dispatchers.Main is not the immediate dispatcher, so the block is posted and setup runs
        // after the rest of initView has finished rather than inline.
        lifecycleScope.launch(Dispatchers.Main) {
            initViewTask1(savedInstanceState)
        }

        // 设置底部导航栏视图
        var view: BottomNavigationView = findViewById(R.id.mainBottomBar)
        // A null tint list keeps each icon's own drawable colours instead of tinting them with the
        // bar's selected and unselected colours.
        view.setItemIconTintList(null)
        // 监听底部导航栏的选择事件
        findViewById<BottomNavigationView>(R.id.mainBottomBar).setOnNavigationItemSelectedListener(MainTabSelectListener(this))
       lifecycleScope.launch(block = HomeTabSelector(this))
        // The same stored common_config entry is read several times in this class, each through
        // its own type token; each read yields null when nothing is stored.
        config = AppContext.accessor.getStorageManager().stableStorage().getEntity("common_config", ConfigDataTypeC().getType()) as ConfigData?
        (AppContext.accessor.getStorageManager().stableStorage().getEntity("common_config", ConfigDataTypeB().getType()) as ConfigData?)?.run {
            // The upgrade prompt appears only when the stored config carries an appUpgrade with
            // isUpgrade set.
            appUpgrade?.let {
                if (it.isUpgrade) {
                    AppUpgradeChecker.showUpgrade(
                        it
                    )
                }
            }
            // Any failure while fetching the community QR code into the cache directory is only
            // logged, so it cannot stop the screen from starting.
            try {
                var qrCodeImg = communityGuide.qrCode
                var destPath: String = cacheDir.toString()
                Util.downloadQrCode(qrCodeImg, destPath)
            } catch (e: Exception) {
                Logger.error("error: $e")
            }
        }
        // Runs only when a config was stored; without one the tab labels keep their layout
        // defaults and updateVipTab is not called from here.
        config?.run {
            // With show_account_login true the promotion tab takes the user-page icon and label,
            // otherwise the inspiration look; either way it still hosts InspirationFragment.
            val show = AppContext.accessor.getStorageManager().stableStorage().getBoolean("show_account_login", false)
            var view: BottomNavigationView = findViewById(R.id.mainBottomBar)
            var menu: Menu = view.menu
            // 是否显示广场
            if (home.showPlaza()) {
                var menuItem: MenuItem = menu.findItem(R.id.main_tab_promotion)
                if (show) {
                    menuItem.setIcon(R.drawable.selector_icon_tab_user_center)
                    menuItem.setTitle("我的")
                } else {
                    menuItem.setIcon(R.drawable.selector_icon_tab_inspiration)
                    menuItem.setTitle("灵感")
                }
            }
            updateVipTab()
        }
        // 初始化并定位学习红点（根据底部tab位置动态设置 leftMargin）
        run {
            // Places the dot near the right edge of the second of five equal tab slots: on a 1080
            // px wide screen 1080 / 5 * 2 = 432, less the value of l.Q(28). Integer division drops
            // the remainder first, so a 1084 px screen also gives 432.
            val leftMargin = ScreenUtils.getAppScreenWidth()/ 5 * 2 - l.Q(28)
            val learningRed = findViewById<View>(R.id.ivLearningRed)
            val layoutParams = learningRed.layoutParams
            // Reuses the existing params when they already carry margins; otherwise fresh margin
            // params replace them.
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.leftMargin = leftMargin
            } else {
                val lp = createMarginParams()
                lp.leftMargin = leftMargin
                learningRed.layoutParams = lp
            }
            findViewById<ImageView>(R.id.ivLearningRed).setVisible()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bundle.getInt returns 0 for a missing key, so this test holds for any non-null saved
        // state: a restored instance always goes back through LauncherActivity and finishes
        // without running the rest of onCreate.
        if ((savedInstanceState?.getInt("main_tab_id")) != null) {
            startActivity(Intent(this, LauncherActivity::class.java))
            finish()
            return
        }
        stateSaved = false
        // Creates the chat database manager under a class lock when no instance exists yet, then
        // opens it for the current user's id.
        AIChatDbManager.getInstance()?:run {
            synchronized(AIChatDbManager::class.java) {
                AIChatDbManager.setInstance(AIChatDbManager())
            }
        }
        // The non-null assertion relies on the block above having set an instance.
        AIChatDbManager.getInstance()!!.initDatabase(this, AppContext.accessor.getAppDataSource().user().user_id)
        mainViewModel.refreshToken()
        // Both subscriptions are disposed at ON_DESTROY, so NetworkStateConsumer and
        // AppStateConsumer stop receiving once the activity is destroyed.
        NetworkState.observableState()
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(NetworkStateConsumer(this))
        AnimationConfig.LoadingViewFactory.observeState()
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(AppStateConsumer(this))
        SocketMessageDispatcher.connect(this)
        mainViewModel.getTagList()
        // 预加载静态参数与提示词列表
        aiDrawViewModel.run {
            loadDrawAllParamsNew()
            loadDrawPrompt()
        }
        (AppContext.accessor.getStorageManager().stableStorage().getEntity("common_config", ConfigDataTypeD().getType()) as ConfigData?)?.home?.let { home ->
            if(
                !AppContext.accessor.getStorageManager().stableStorage().getBoolean("key_home_show_free_experience", false) &&
                home.show_free_experience_dialog &&
                home.free_experience_img_url.isNotEmpty()
            ) {
                // Shown at most once while the stored flag persists: the check above needs the
                // flag unset, the config switch on and an image URL present, and the flag is
                // written right after show().
                val builder = MessageDialogBuilder(this)
                FreeExperienceSetup(home, this).invoke(builder)
                val dialog = FreeExperienceDialog(builder)
                dialog.setCanceledOnTouchOutside(true)
                dialog.show()
                AppContext.accessor.getStorageManager().stableStorage().putBoolean("key_home_show_free_experience", true)
            }
        }
        // Unlocks the drawer at start; setDrawerEnabled changes the lock later as tabs switch.
        findViewById<HomeDrawerLayout>(R.id.common_container_id)?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        findViewById<HomeDrawerLayout>(R.id.common_container_id)?.addDrawerListener(HomeDrawerListener(this))
        findViewById<View>(R.id.viewLeftMask).onDebouncedClick(DrawerClickListener(this))
        // The drawer content fragment goes into flHistoryList; commitAllowingStateLoss lets the
        // commit proceed even if state was already saved.
        supportFragmentManager.beginTransaction().add(R.id.flHistoryList, HomeDrawerFragment()).commitAllowingStateLoss()
        // Must run before the first-use flag is cleared below: on the very first launch
        // is_guide_first_use_home is still true, so no startup dialog appears over the guide.
        showStartupDialogs()
        // 首次引导
        if (AppContext.accessor.getStorageManager().stableStorage().getBoolean("is_guide_first_use_home", true)) {
            // The flag is cleared before the guide is shown, so the guide appears only once even
            // if the user leaves it midway.
            AppContext.accessor.getStorageManager().stableStorage().putBoolean("is_guide_first_use_home", false)
            findViewById<ConstraintLayout>(R.id.containerHomeFirstGuide).setVisible()
            findViewById<ImageView>(R.id.ivHomeGuideHistoryNext).onDebouncedClick(HomeActivityShowFirstGuideLambda(this))
        }
        // 预加载第一页音乐
        aiMusicViewModel.listMusicByTag(1, 0, AIMusicFilterKeys.defaultTag(), false) { }
    }

    override fun onResume() {
        super.onResume()
        firstResume = false
        // Phone binding is checked only when the stored upgrade config does not report account
        // login; a missing config or appUpgrade counts as false.
        val accountLogin = (AppContext.accessor.getStorageManager().stableStorage().getEntity("common_config", ConfigDataTypeE().getType()) as ConfigData?)?.appUpgrade?.isAccountLogin() ?: false
        if (!accountLogin) {
            val user = AppContext.accessor.getAppDataSource().user()
            if (AppContext.accessor.getAppDataSource().userLogined()) {
                // A logged-in user with no phone gets a binding check whose result goes to
                // BindPhoneCheck; once a phone is present, a notice still showing from
                // showNoticeDialog is closed.
                if (user.phone.isEmpty()) {
                    bindPhoneViewModel.isBindPhoneNum(l.q0(this), BindPhoneCheck(this))
                } else if (currentDialog?.isShowing == true) {
                    currentDialog?.dismiss()
                }
            }
        }
        // Refreshes the user on every resume; the result is not used here.
        mainViewModel.getUser { }
        // 订阅入口
        (AppContext.accessor.getStorageManager().stableStorage().getEntity("common_config", ConfigDataTypeF().getType()) as ConfigData?)?.also { data ->
            val home = data.home
            // The entry shows only when the config switch is on and isSubscriptionStatus5() is
            // false; with no stored config the entry is left as it was.
            if (home.show_subscribe_entry && !isSubscriptionStatus5()) {
                findViewById<ConstraintLayout>(R.id.containerSubscribeEntry)?.visible()
                findViewById<ImageView>(R.id.ivCloseSubscribeEntry)?.onDebouncedClick(HomeActivityShowSubscribeEntryHideLambda(this))
                findViewById<ImageView>(R.id.ivSubscribeEntry)?.onDebouncedClick(HomeActivityShowSubscribeEntryOpenLambda(this))
                // An empty URL keeps whatever image the layout already has.
                if (home.subscribe_entry_img_url.isNotEmpty()) {
                    ImageLoader.getInstance().display(findViewById<ImageView>(R.id.ivSubscribeEntry), home.subscribe_entry_img_url)
                }
            } else {
                findViewById<ConstraintLayout>(R.id.containerSubscribeEntry)?.gone()
            }
        }
    }

    override fun onDestroy() {
        // Removes the soft-input listener from this window before the base class tears down.
        KeyboardUtils.unregisterSoftInputChangedListener(getWindow())
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // action_key defaults to 0 when the extra is missing; a null intent gives a null key,
        // which is still passed on with the callback.
        val actionKey = intent?.getIntExtra("action_key", 0)
        l.l0(actionKey, ProcessActionCallback(this, actionKey))
    }

    /** HomeActivity onKeyDown 处理, 只有在Home tab 且 Drawer 打开时处理返回按键关闭Drawer */
    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent?
    ): Boolean {
        // Back closes the drawer only on the home tab while drawerOpen is set; every other case
        // falls through to the default key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && drawerOpen) {
            val bottom = findViewById<BottomNavigationView>(R.id.mainBottomBar)
            if(bottom.selectedItemId == R.id.main_tab_home) {
                closeDrawerIfOpen()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when(ev.action){
            MotionEvent.ACTION_DOWN -> {
                // Every new touch asks open pop-ups to dismiss, then records the start point and
                // clears the previous gesture's swipe flags.
                LiveBusHolder.EventChannelBus.channel("receiver_select_pop_dismiss").postValue(true)
                touchStartX = ev.x
                touchStartY = ev.y
                swipeLeft = false
                swipeRight = false
            }
            MotionEvent.ACTION_MOVE -> {
                val endX = ev.x
                val endY = ev.y
                // Example: down at (50, 300), move to (180, 310): vertical drift 10 < 20 and 180 -
                // 50 = 130 > 100, so swipeRight is true and swipeLeft false.
                val isHorizontalSwipe = Math.abs(endY - touchStartY) < 20 // Ignore vertical swipes
                swipeLeft = (touchStartX - endX) > 100
                swipeRight = (endX - touchStartX) > 100
                // Drawer gestures apply only for a logged-in user, with the drawer enabled and the
                // home tab selected.
                if(AppContext.accessor.getAppDataSource().userLogined() && drawerEnabled) {
                    val bottom = findViewById<BottomNavigationView>(R.id.mainBottomBar)
                    if(bottom.selectedItemId == R.id.main_tab_home) {
                        // Returning true consumes the move, so child views do not also handle the
                        // swipe that closed or opened the drawer.
                        if(drawerOpen && swipeLeft && isHorizontalSwipe) {
                            drawerOpen = false
                            closeDrawerIfOpen()
                            return true
                        }
                        if(canOpenDrawer) {
                            // Opening also needs a closed drawer, so it fires once per gesture;
                            // later moves already see drawerOpen set.
                            if (!drawerOpen && swipeRight && isHorizontalSwipe) {
                                drawerOpen = true
                                findViewById<HomeDrawerLayout>(R.id.common_container_id)?.openDrawer(Gravity.START)
                                return true
                            }
                        }
                    }
                }
            }
            // Clears gesture state so the next gesture starts fresh.
            MotionEvent.ACTION_UP -> {
                swipeLeft = false
                swipeRight = false
                touchStartX = 0f
                touchStartY = 0f
            }
        }
        // Every event not consumed above, including all DOWN and UP events, still reaches the
        // views.
        return super.dispatchTouchEvent(ev)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        stateSaved = true
        // Tab state is written into the same bundle after the base class has saved its own.
        tabManager.onSaveInstanceState(outState)
    }

    /** 主 Tab 页面位于栈顶时，连按两次返回键退出 app */
    override fun superOnBackPressed() {
        // Only the last fragment in the manager's list is checked; if it is one of the seven main
        // pages listed, the double-press exit applies, otherwise the base class handles back.
        val list: MutableList<Fragment> = getSupportFragmentManager().getFragments()
        val fragment: Fragment? = list.lastOrNull()
        val flag: Boolean = (fragment != null && (fragment.javaClass.name == HomeFragment::class.java.name
                || fragment.javaClass.name == ApplyFragment::class.java.name
                || fragment.javaClass.name == LearningCenterNew2Fragment::class.java.name
                || fragment.javaClass.name == AssistantTagFragment::class.java.name
                || fragment.javaClass.name == CreatorTabFragment::class.java.name
                || fragment.javaClass.name == InspirationFragment::class.java.name
                || fragment.javaClass.name == PlazaFragment::class.java.name))
        if (!flag) {
            super.superOnBackPressed()
            return
        }
        // Second press inside the window: every activity is finished and the process is killed.
        if (exitPending) {
            ActivityUtils.finishAllActivities()
            Process.killProcess(Process.myPid())
        }
        if (exitPending) {
            return
        }
        // First press: arm the window and show the hint; the runnable posted on the decor view
        // disarms it 1000 ms later.
        exitPending = true
        ToastUtil.show("再按一次退出app")
        window.decorView.postDelayed({ exitPending = false }, 1000L)
    }

    /**
     * 更新订阅tab
     */
    internal fun updateVipTab() {
        val show = AppContext.accessor.getStorageManager().stableStorage().getBoolean("show_account_login", false)
        val view = findViewById<BottomNavigationView>(R.id.mainBottomBar)
        val menu = view.menu
        val menuItem = menu.findItem(R.id.main_tab_my)
        // The last tab takes the member look when the user is logged out, isSubscriptionStatus5()
        // is false, or show_account_login is set; only a logged-in user with that status true and
        // the flag off sees the user page, for example logged in, status true, flag false gives
        // "我的".
        if (!AppContext.accessor.getAppDataSource().userLogined() || !isSubscriptionStatus5() || show) {
            menuItem.setIcon(R.drawable.selector_icon_tab_subscribe)
            menuItem.setTitle("会员")
            findViewById<ImageView>(R.id.ivVipTabTip).setVisible()
            // The tip image comes from the stored config's vipTabTipUrl; with no config a null URL
            // is passed to the loader.
            val config = AppContext.accessor.getStorageManager().stableStorage().getEntity("common_config", ConfigCache1().getType()) as ConfigData?
            ImageLoader.getInstance().display(findViewById<ImageView>(R.id.ivVipTabTip), config?.home?.vipTabTipUrl)
        } else {
            menuItem.setIcon(R.drawable.selector_icon_tab_user_center)
            menuItem.setTitle("我的")
            findViewById<ImageView>(R.id.ivVipTabTip).gone()
        }
    }

    /**
     * 显示绑定手机号提醒弹窗，已有弹窗在显示时不再重复弹出。
     */
    internal fun showNoticeDialog(config: PhoneBindConfig) {
        // bindType 2 records the offer time even when an open dialog below stops this one from
        // showing.
        if (config.bindType == 2) {
            AppContext.accessor.getStorageManager().stableStorage().putLong("show_bind_notice_time", System.currentTimeMillis())
        }
        if (currentDialog?.isShowing == true) {
            return
        }
        // bindType 1 makes the notice forced: it stays open and neither touch-outside nor back can
        // cancel it.
        val force = config.bindType == 1
        val title = config.title
        val message = config.message
        // Page name from the current tab: home gives chatPage, creation gives creationPage, any
        // other tab, or -1 from getTabId, gives assistantPage.
        val fromPage = when (tabManager.getTabId(tabManager.getCurrentPosition())) {
            R.id.main_tab_home -> "chatPage"
            R.id.main_tab_creation -> "creationPage"
            else -> "assistantPage"
        }
        // The lambda configures the builder first; keep-open, lifecycle owner, title, hint and
        // message are applied after it.
        val builder = ActionDialog(this)
        HomeActivityShowNoticeDialogLambda(this).invoke(builder)
        builder.setKeepOpen(force)
        builder.setLifecycleOwner(this)
        builder.setTitle(title)
        // The dialog shows the hint as its subtitle and reports the message as the page name.
        builder.setHint(message)
        builder.setMessage(fromPage)
        val dialog = BindPhoneNoticeDialog(builder)
        dialog.setCanceledOnTouchOutside(!force)
        dialog.setCancelable(!force)
        dialog.show()
        // Stored so the next call and onResume can see this dialog.
        currentDialog = dialog
    }

    /**
     * 主 Tab 容器管理器。
     *
     * - 管理 [R.id.main_tab_creation]、[R.id.main_tab_learning]、[R.id.main_tab_home]、
     *   [R.id.main_tab_promotion]、[R.id.main_tab_my] 等 5 个主 Tab；
     * - 提供 [getTabId] 将逻辑索引映射为对应的 tab id。
     */
    class MainTabManager(
        context: Context,
        manager: FragmentManager,
        containerId: Int
    ) : TabManager(context, manager, DefaultTabFactory(), containerId) {
        /**
         * Order matches the registration order in DefaultTabFactory: 0 creation, 1 learning, 2
         * home, 3 promotion, 4 my.
         */
        private val tabIds = intArrayOf(
            R.id.main_tab_creation,
            R.id.main_tab_learning,
            R.id.main_tab_home,
            R.id.main_tab_promotion,
            R.id.main_tab_my
        )

        /**
         * 根据逻辑索引获取对应的 tab id。
         * @param index 逻辑索引（0~4）
         * @return 对应的 tab resource id，索引越界返回 -1
         */
        fun getTabId(index: Int): Int {
            // Example: getTabId(2) returns R.id.main_tab_home; getTabId(5) and getTabId(-1) both
            // return -1.
            return if (index < tabIds.size && index >= 0) tabIds[index] else -1
        }

        /**
         * 注册各主 Tab 对应的页面
         */
        private class DefaultTabFactory : TabManager.Tabs() {
            /**
             * Each page is added with toStack(false), tagged with its class name and bound to its
             * bottom-bar item id.
             */
            init {
                add(
                    FragmentInfo.Builder().apply {
                        clazz(ApplyFragment::class.java)
                        tag(ApplyFragment::class.java.name)
                        toStack(false)
                        pageId(R.id.main_tab_creation)
                    }.build()
                )
                add(
                    FragmentInfo.Builder().apply {
                        clazz(LearningCenterNew2Fragment::class.java)
                        tag(LearningCenterNew2Fragment::class.java.name)
                        toStack(false)
                        pageId(R.id.main_tab_learning)
                    }.build()
                )
                add(
                    FragmentInfo.Builder().apply {
                        clazz(HomeFragment::class.java)
                        tag(HomeFragment::class.java.name)
                        toStack(false)
                        pageId(R.id.main_tab_home)
                    }.build()
                )
                add(
                    FragmentInfo.Builder().apply {
                        clazz(InspirationFragment::class.java)
                        tag(InspirationFragment::class.java.name)
                        toStack(false)
                        pageId(R.id.main_tab_promotion)
                    }.build()
                )
                add(
                    FragmentInfo.Builder().apply {
                        clazz(UserCenterFragment::class.java)
                        tag(UserCenterFragment::class.java.name)
                        toStack(false)
                        // The user page receives a fixed source label, pay model id 1 and
                        // subscribe_first_start set to false.
                        arguments(Bundle().apply { putString("from_position", "订阅Tab"); putInt("pay_model_id", 1); putBoolean("subscribe_first_start", false) })
                        pageId(R.id.main_tab_my)
                    }.build()
                )
            }
            /**
             * Must equal the five add calls above.
             */
            override fun getTabCount(): Int = 5
        }

    }

    /**
     * 根据是否启用设置左右两侧抽屉的锁定模式。
     */
    internal fun setDrawerEnabled(enabled: Boolean) {
        // The stored flag gates swipe handling in dispatchTouchEvent; the lock mode gates the
        // layout's own edge drags.
        drawerEnabled = enabled
        findViewById<HomeDrawerLayout>(R.id.common_container_id)?.let { drawerLayout ->
            val lockMode = if (enabled) DrawerLayout.LOCK_MODE_UNLOCKED else DrawerLayout.LOCK_MODE_LOCKED_CLOSED
            // Both sides get the same mode; LOCK_MODE_LOCKED_CLOSED also keeps the drawer shut
            // while disabled.
            drawerLayout.setDrawerLockMode(lockMode, Gravity.LEFT)
            drawerLayout.setDrawerLockMode(lockMode, Gravity.RIGHT)
        }
    }

    /**
     * 显示首页组装弹窗：
     * - 需开启配置开关且未处于账号登录展示状态；
     * - 展示次数达到 2 次后改用第二组弹窗数据。
     */
    private fun showHomeAssembleDialog() {
        // Nothing is shown once the activity is finishing or destroyed.
        if (isDestroyed || isFinishing) return

        val accessor = AppContext.accessor
        val storage = accessor.getStorageManager().stableStorage()

        // 先检查配置开关
        val configList = (accessor.getStorageManager().stableStorage().getEntity("common_config", ConfigCache2().getType()) as ConfigData?)?.home?.homeDialog
        // Three gates: the local show_home_assemble flag (default true), the config's
        // homeDialog.open (false when missing), and show_account_login being off.
        val shouldShowDialog = storage.getBoolean("show_home_assemble", true) &&
            (configList?.open ?: false) &&
            !storage.getBoolean("show_account_login", false)
        if(!shouldShowDialog) return
       // Count example: 0 uses the first list and becomes 1, 1 uses the first list and becomes 2,
       // 2 or more uses homeDialogList2; a missing list counts as empty.
       val dialogList: List<HomeDialogItemData> = if (storage.getInt("home_banner_dialog_show_count",0) >= 2) {
            (accessor.getStorageManager().stableStorage().getEntity("common_config", ConfigCache3().getType()) as ConfigData?)?.home?.homeDialog?.homeDialogList2 ?: emptyList()
        } else {
            ((accessor.getStorageManager().stableStorage().getEntity("common_config", ConfigCache4().getType()) as ConfigData?)?.home?.homeDialog?.homeDialogList) ?: emptyList()
        }
        // An empty list returns before the count is raised, so it does not use up a showing.
        if (dialogList.isEmpty()) return
        val context = l.d0()
        storage.putInt("home_banner_dialog_show_count", storage.getInt("home_banner_dialog_show_count", 0) + 1)
        val builder = HomeAssembleBuilder(context, dialogList)
        // Item clicks go through ShowAssembleDialogCallback, which is handed the builder as well.
        builder.onItemClick = AssembleDialogItemClick(ShowAssembleDialogCallback(this), builder)

        val dialog = HomeAssembleDialog(builder)
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }

    /**
     * 显示启动时的弹窗（首次使用引导期间不显示）：
     * 满足 [DialogUtils.isSubscriptionActive] 时显示组装弹窗，否则显示 vip 弹窗。
     */
    internal fun showStartupDialogs() {
        // Nothing shows while the first-use guide flag is still set; it defaults to true.
        if (AppContext.accessor.getStorageManager().stableStorage().getBoolean("is_guide_first_use_home", true)) {
            return
        }

        // When isSubscriptionActive() is true the assemble dialog shows; otherwise
        // showGetVipDialog runs in the lifecycle scope, which cancels it if the activity is
        // destroyed.
        if (isSubscriptionActive()) {
            showHomeAssembleDialog()
        } else {
            lifecycleScope.launch {
                showGetVipDialog()
            }
        }
    }

    /** The app went to the foreground (true) or background (false); the network consumer reconnects only in the foreground. */
    internal fun handleAppState(foreground: Boolean) {
        isHomeVisible = foreground
    }

    /** The AI class dialog was closed: it is not offered again while this home screen lives. */
    internal fun onVipDialogDismissed() {
        allowVipDialog = false
    }

    /** Brings back the learning tab's red dot after a logout, unless the learning tab is selected. */
    internal fun refreshMenuBadges() {
        // GONE when the learning tab is selected and VISIBLE for any other selection.
        val selected = findViewById<BottomNavigationView>(R.id.mainBottomBar).selectedItemId
        findViewById<View>(R.id.ivLearningRed)?.visibility =
            if (selected == R.id.main_tab_learning) View.GONE else View.VISIBLE
    }

    /** 关闭左侧抽屉（若已打开） */
    fun closeDrawerIfOpen() {
        val drawer = findViewById<HomeDrawerLayout>(R.id.common_container_id)
        // Checks both the flag and the layout, so the drawer is closed even when the two disagree.
        if (drawer != null && (drawerOpen || drawer.isDrawerOpen(Gravity.START))) {
            drawerOpen = false
            drawer.closeDrawers()
        }
    }

    /** 打开左侧抽屉 */
    fun openDrawer() {
        // The flag is set before the call, so touch and key handling treat the drawer as open at
        // once.
        drawerOpen = true
        findViewById<HomeDrawerLayout>(R.id.common_container_id)?.openDrawer(Gravity.START)
    }

    /** 根据目标索引选择底部 Tab，并同步 Drawer 状态。 */
    fun selectTab(targetIndex: Int) {
        // Index mapping: 0 is creation, 1 is learning, and anything else, such as 2, -1 or 7, is
        // home.
        val targetId = when(targetIndex) {
            0 -> R.id.main_tab_creation
            1 -> R.id.main_tab_learning
            else -> R.id.main_tab_home
        }
        val tabId = when(targetIndex) {
            1 -> {
                // Choosing learning also hides its red dot and raises the learning center show
                // count.
                R.id.main_tab_learning.also {
                    findViewById<ImageView>(R.id.ivLearningRed)?.run { gone() }
                    incrementLearningCenterShowCount()
                }
            }
            else -> targetId
        }
        // Setting selectedItemId selects the item as a tap would, which runs the item-selected
        // listener set in initView.
        findViewById<NavigationBarView>(R.id.mainBottomBar).run {
            selectedItemId = tabId
        }
        // The drawer is usable only on the home tab; every other tab locks it closed.
        setDrawerEnabled(tabId == R.id.main_tab_home)
    }
}
