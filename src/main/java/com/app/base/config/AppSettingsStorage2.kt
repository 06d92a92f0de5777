package com.app.base.config

import com.android.base.utils.android.storage.PreferencesStorage
import com.android.base.utils.android.storage.Storage
import com.app.base.AppContext

/**
 * The preferences file that keeps the app settings ("app_settings").
 */
internal class AppSettingsStorage2 : Storage by PreferencesStorage(AppContext.appContext, "app_settings", false)
