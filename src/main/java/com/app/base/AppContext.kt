package com.app.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.ConnectivityManager
import com.android.base.app.AnimationConfig
import com.app.base.app.ApiErrorHandler
import com.app.base.app.AppErrorHandler
import com.app.base.config.AppSettings
import com.app.base.data.DataContext
import com.app.base.data.api.ApiErrorDataAdapter
import com.app.base.data.app.AppDataSource
import com.app.base.data.app.AppDataSourceImpl
import com.app.base.data.storage.StorageManager
import com.app.base.debug.LoggerInitializer
import com.app.base.push.PushManager
import com.app.base.router.AppRouter
import com.app.base.router.RouterManager
import com.app.base.voice.VoiceRecognizer
import com.app.base.widget.dialog.LoadingDialogHelper
import com.app.base.widget.dialog.ToastUtil
import com.calnovio.lib_data_report.GravityEngineSDKUtil
import com.calnovio.library.net.HttpClientUtil
import com.calnovio.library.net.NetLibary
import com.lib.ad.GroMoreAdManager

/**
 * Base of the app's Application. It builds the app-wide services on creation (storage, user data,
 * environments, network library, router, logger) and makes them available to the rest of the code
 * through its companion, the "accessor" (AppContext.accessor / appAccessor / AppAccessor are the same
 * object; its members go by several names, all pointing at the one service).
 *
 * The third-party SDKs start in [initSdks], only once the user has accepted the privacy
 * agreement: at creation when it was accepted before, else when the code that records the
 * acceptance calls initSdks().
 */
abstract class AppContext : Application() {

    @JvmField
    val schedulerProvider = SchedulerProvider()

    @JvmField
    val appEventCenter = AppEventCenter()

    private lateinit var storageManagerService: StorageManager
    private lateinit var appDataSourceService: AppDataSource
    private val appRouterService = AppRouter()

    @Volatile
    private var sdksInitialized = false

    /**
     * Whether the user has accepted the privacy agreement (the subclass reads the stored flag).
     */
    abstract fun isDebugBuild(): Boolean

    /**
     * Starts the app anew from its launch page; [activity] is the page asking for it.
     */
    abstract fun showMissingImplementation(activity: Activity)

    override fun onCreate() {
        super.onCreate()
        current = this
        storageManagerService = StorageManager(this)
        LoggerInitializer.init(this)
        DataContext.init(storageManagerService.stableStorage(), AppErrorHandler())
        HttpClientUtil.logEnabled = isDebuggable()
        NetLibary.getInstance().init(this, PRODUCT, channel(), ApiErrorHandler(), ApiErrorDataAdapter())
        appDataSourceService = AppDataSourceImpl(storageManagerService, appRouterService)
        initRouter()
        // Pages show their loading state through the app's loading dialog.
        AnimationConfig.LoadingViewFactory.setLoadingViewCreator { LoadingDialogHelper(it) }
        AnimationConfig.LoadingViewFactory.init(this)
        if (isDebugBuild()) {
            initSdks()
        }
    }

    /**
     * Starts the SDKs that may only run after the privacy agreement was accepted; later calls do
     * nothing. A failing SDK is logged and does not keep the others from starting.
     */
    fun initSdks() {
        if (sdksInitialized) {
            return
        }
        sdksInitialized = true
        val channel = channel()
        runSafely("push") { PushManager.getInstance().init(this) }
        runSafely("analytics") { GravityEngineSDKUtil.initSdk(this, channel) }
        runSafely("speech") { VoiceRecognizer.instance.createRecognizer(this) }
        runSafely("ads") {
            GroMoreAdManager.instance.init(this, DataContext.selected(DataContext.CATEGORY_AD_KEY))
        }
    }

    /**
     * Whether a network connection is up; when it is not and [showWifiSetting] is true, tells the
     * user to check the connection.
     */
    fun checkNetwork(showWifiSetting: Boolean): Boolean {
        val connected = isConnected()
        if (!connected && showWifiSetting) {
            ToastUtil.show(getString(R.string.base_error_network_unavailable))
        }
        return connected
    }

    @Suppress("DEPRECATION")
    fun isConnected(): Boolean {
        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }

    /**
     * Restarts the app from its launch page.
     */
    fun relaunch(activity: Activity) {
        showMissingImplementation(activity)
    }

    private fun initRouter() {
        runSafely("router") { RouterManager.init(this, isDebuggable()) }
    }

    private fun isDebuggable(): Boolean =
        (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    /**
     * The distribution channel of this build.
     */
    private fun channel(): String = AppSettings.channel ?: ""

    private inline fun runSafely(what: String, block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            android.util.Log.e(TAG, "init of $what failed", e)
        } catch (e: LinkageError) {
            android.util.Log.e(TAG, "init of $what failed", e)
        }
    }

    /**
     * The accessor: static handles to the application and its services.
     */
    companion object {

        private const val TAG = "AppContext"

        /**
         * Product name the network library sends with every request.
         */
        private const val PRODUCT = "example-app"

        @Volatile
        private var current: AppContext? = null

        // The application.

        @JvmStatic
        fun requireContext(): AppContext =
            current ?: throw IllegalStateException("The application has not been created yet")

        @JvmStatic
        fun get(): AppContext = requireContext()

        @JvmStatic
        fun getInstance(): AppContext = requireContext()

        @JvmStatic
        fun getAppContext(): AppContext = requireContext()

        val instance: AppContext
            @JvmName("instanceValue") get() = requireContext()

        val appContext: AppContext
            @JvmName("appContextValue") get() = requireContext()

        val context: AppContext
            get() = requireContext()

        // The accessor itself.

        val accessor: Companion
            @JvmName("accessorValue") get() = this

        val appAccessor: Companion
            @JvmName("appAccessorValue") get() = this

        @Suppress("PropertyName")
        val AppAccessor: Companion
            @JvmName("appAccessorObject") get() = this

        fun getAccessor(): Companion = this

        fun getAppAccessor(): Companion = this

        // Storage.

        val storageManager: StorageManager
            @JvmName("storageManagerValue") get() = requireContext().storageManagerService

        @JvmStatic
        fun getStorageManager(): StorageManager = storageManager

        fun storageManager(): StorageManager = storageManager

        val storageMgr: StorageManager
            get() = storageManager

        val storage: StorageManager
            get() = storageManager

        fun dataContext(): StorageManager = storageManager

        fun getAppModule(): StorageManager = storageManager

        // User data.

        val appDataSource: AppDataSource
            @JvmName("appDataSourceValue") get() = requireContext().appDataSourceService

        @JvmStatic
        fun getAppDataSource(): AppDataSource = appDataSource

        fun appDataSource(): AppDataSource = appDataSource

        // Network state.

        val networkChecker: AppContext
            get() = requireContext()

        fun networkChecker(): AppContext = requireContext()

        val networkMonitor: AppContext
            get() = requireContext()

        // Router and schedulers.

        val appRouter: AppRouter
            @JvmName("appRouterValue") get() = requireContext().appRouterService

        @JvmStatic
        fun getAppRouter(): AppRouter = appRouter

        @JvmStatic
        fun getSchedulerProvider(): SchedulerProvider = requireContext().schedulerProvider
    }
}
