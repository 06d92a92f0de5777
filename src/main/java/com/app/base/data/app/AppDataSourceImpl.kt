/*
 * Keeps one cached User behind a lock: user() loads it from stable storage on first use, and
 * saveUser() writes through to both cache and storage. Each time a user is set up or saved, the
 * token and uid headers are published again. A save that drops the token of a logged-in user also
 * clears the user storage. The debug calls turn failed HttpResults into errors.
 */
package com.app.base.data.app

import com.app.base.data.api.ApiServiceFactory
import com.app.base.data.api.HttpResult
import com.app.base.data.models.AddBalanceRequest
import com.app.base.data.models.AddMemberRequest
import com.app.base.data.models.User
import com.app.base.data.storage.StorageManager
import com.app.base.router.AppRouter
import com.calnovio.library.net.Config
import com.calnovio.library.net.exception.ApiErrorException
import io.reactivex.Completable
import io.reactivex.Flowable

/**
 * [AppDataSource] that keeps the user as JSON in the stable storage and puts the user's
 * credentials into the network library's public headers, so every request carries them.
 */
class AppDataSourceImpl(
    private val storageManager: StorageManager,
    private val router: AppRouter
) : AppDataSource {

    /**
     * Guards the load-and-store of current, so a storage read in user() and a write in saveUser()
     * cannot interleave.
     */
    private val lock = Any()

    /**
     * Volatile so the lock-free fast path in user() sees a user set by another thread.
     */
    @Volatile
    private var current: User? = null

    init {
        // Headers are set at construction, so requests sent before any save already carry a stored
        // user's credentials.
        publishCredentials(user())
    }

    override fun user(): User {
        // Fast path without the lock; once current is set, storage is not read again.
        current?.let { return it }
        synchronized(lock) {
            // A fresh default user rather than User.NOT_LOGIN: callers change the returned user's
            // fields before saving it, which must not alter the shared constant.
            val user = current
                ?: storageManager.stableStorage().getEntity<User>(KEY_USER, User::class.java)
                ?: User()
            // The default user is cached too, so a missing entry is looked up in storage once per
            // instance.
            current = user
            return user
        }
    }

    override fun userLogined(): Boolean = !user().token.isNullOrEmpty()

    override fun saveUser(user: User) {
        val wasLogined: Boolean
        synchronized(lock) {
            // Read under the same lock as the write, so it describes the user being replaced.
            // Example: a stored user with token "t" saved again with a null token gives wasLogined
            // true, and the clear below runs; a tokenless save when nobody was logged in clears
            // nothing.
            wasLogined = userLogined()
            current = user
            storageManager.stableStorage().putEntity(KEY_USER, user)
        }
        publishCredentials(user)
        if (wasLogined && user.token.isNullOrEmpty()) {
            // Logged out: the previous user's data goes with them.
            storageManager.userStorage().clearAll()
        }
    }

    override fun checkLogin(openLogin: Boolean): Boolean {
        if (userLogined()) {
            return true
        }
        if (openLogin) {
            // Still returns false after opening the login page, so the caller's action does not go
            // on now.
            router.build(LOGIN_PAGE).navigation()
        }
        return false
    }

    override fun checkUserLogin(openLogin: Boolean): Boolean = checkLogin(openLogin)

    /**
     * With no stored force-login flag, the dialog is shown.
     */
    override fun isShowExpiredDlg(): Boolean =
        !storageManager.stableStorage().getBoolean(KEY_FORCE_LOGIN, false)

    override fun addMember(request: AddMemberRequest): Completable =
        successOrError(api().addMember(request))

    override fun addBalance(request: AddBalanceRequest): Completable =
        successOrError(api().addBalance(request))

    override fun saveDrawPromptModels(models: Any?) {
        storageManager.drawMJPromptStorage().putEntity(KEY_DRAW_PROMPT_MODELS, models)
    }

    override fun saveDrawPromptModelsCustom(models: Any?) {
        storageManager.drawMJPromptStorage().putEntity(KEY_DRAW_PROMPT_MODELS_CUSTOM, models)
    }

    /**
     * The service comes from the factory at each call and is not held in a field.
     */
    private fun api(): AppApi = ApiServiceFactory.create(AppApi::class.java)

    /**
     * Maps each emitted HttpResult to completion or to an ApiErrorException with the server's code
     * and message; transport errors pass through unchanged.
     */
    private fun successOrError(call: Flowable<out HttpResult<*>>): Completable =
        call.flatMapCompletable { result ->
            if (result.isSuccess) {
                Completable.complete()
            } else {
                Completable.error(ApiErrorException(result.code, result.message))
            }
        }

    private fun publishCredentials(user: User) {
        // An empty token or uid is passed as null, the same as a missing one.
        Config.putPublicHead(HEAD_TOKEN, user.token?.takeIf { it.isNotEmpty() })
        Config.putPublicHead(HEAD_UID, user.user_id.takeIf { it.isNotEmpty() })
    }

    private companion object {
        /**
         * Changing KEY_USER would leave a user stored under the old key unread, so everyone would
         * appear logged out.
         */
        const val KEY_USER = "app_user"
        const val KEY_FORCE_LOGIN = "force_login"
        const val KEY_DRAW_PROMPT_MODELS = "draw_prompt_models"
        const val KEY_DRAW_PROMPT_MODELS_CUSTOM = "draw_prompt_models_custom"
        const val HEAD_TOKEN = "token"
        const val HEAD_UID = "uid"
        const val LOGIN_PAGE = "/app_main/login"
    }
}
