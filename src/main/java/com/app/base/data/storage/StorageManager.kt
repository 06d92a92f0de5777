package com.app.base.data.storage

import android.content.Context
import com.android.base.utils.android.storage.PreferencesStorage
import com.android.base.utils.android.storage.Storage

/**
 * The app's key-value stores, each in a preferences file of its own so that one can be cleared
 * without touching the others:
 * - stable: settings, flags and the common config, kept across logins;
 * - user: data of the signed-in user, cleared when the user logs out;
 * - home: the cached home page;
 * - drawMJPrompt / drawMJParams: the cached prompts and parameters of the MJ drawing model.
 */
class StorageManager(context: Context) {

    private val appContext: Context = context.applicationContext ?: context

    private val stable by lazy { open("app_stable_storage") }
    private val user by lazy { open("app_user_storage") }
    private val home by lazy { open("app_home_storage") }
    private val drawMJPrompt by lazy { open("app_draw_mj_prompt_storage") }
    private val drawMJParams by lazy { open("app_draw_mj_params_storage") }

    fun stableStorage(): Storage = stable

    fun userStorage(): Storage = user

    fun homeStorage(): Storage = home

    fun drawMJPromptStorage(): Storage = drawMJPrompt

    fun drawMJParamsStorage(): Storage = drawMJParams

    private fun open(name: String): Storage = PreferencesStorage(appContext, name, false)
}
