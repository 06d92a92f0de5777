package com.app.base.data

import com.android.base.utils.android.storage.Storage
import com.app.base.app.AppConfig
import com.app.base.debug.EnvironmentRegistry

/**
 * The data layer's view of the current environment: the server addresses come from the entries
 * selected in [EnvironmentRegistry] (ENVS.kt registers them; the debug screen switches them), and
 * errors that concern the whole app go to the installed [AppConfig].
 */
object DataContext {

    const val CATEGORY_API = "接口环境"
    const val CATEGORY_WEB_SOCKET = "web_socket环境"
    const val CATEGORY_AD_KEY = "广告KEY"

    /**
     * Written by the debug screen's "use the test server" switch; true selects the test entry of
     * every category, false the production one.
     */
    const val KEY_USE_TEST_ENVIRONMENT = "debug_config_environment_key"

    @Volatile
    private var errorHandler: AppConfig? = null

    @JvmStatic
    fun getInstance(): DataContext = this

    /**
     * Registers the environments and installs the global error handler. The test-server switch,
     * when it has been set, decides the selection of every category; otherwise the entries chosen
     * one by one on the debug screen (or the first, production ones) stay selected.
     */
    @JvmStatic
    fun init(stableStorage: Storage, errorHandler: AppConfig) {
        this.errorHandler = errorHandler
        addEnvironmentValues()
        if (stableStorage.contains(KEY_USE_TEST_ENVIRONMENT)) {
            val tag = if (stableStorage.getBoolean(KEY_USE_TEST_ENVIRONMENT, false)) ENV_TAG_TEST else ENV_TAG_PRO
            EnvironmentRegistry.getEnvironments().keys.forEach { category ->
                EnvironmentRegistry.select(category, tag)
            }
        }
    }

    /**
     * Base address of the HTTP API, ending with "/".
     */
    @JvmStatic
    fun baseApiUrl(): String = selected(CATEGORY_API)

    @JvmStatic
    fun webSocketURL(): String = selected(CATEGORY_WEB_SOCKET)

    @JvmStatic
    fun selected(category: String): String = EnvironmentRegistry.getSelected(category).value

    /**
     * Reports that the login has expired (the server refused the credentials).
     */
    fun publishLoginExpired(error: Throwable) {
        errorHandler?.handleGlobalError(error)
    }
}
