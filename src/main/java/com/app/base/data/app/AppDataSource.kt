package com.app.base.data.app

import com.app.base.data.models.AddBalanceRequest
import com.app.base.data.models.AddMemberRequest
import com.app.base.data.models.User
import io.reactivex.Completable

/**
 * The signed-in user and the app-level data around it. One instance lives in AppContext
 * (AppContext.appDataSource); dependency injection hands out that same instance.
 */
interface AppDataSource {

    /**
     * The stored user; a user with default values when nobody is stored (after logout).
     */
    fun user(): User

    /**
     * True while the stored user carries a login token.
     */
    fun userLogined(): Boolean

    /**
     * Stores [user] as the current user; a user without token logs the previous one out.
     */
    fun saveUser(user: User)

    /**
     * True when a user is logged in; otherwise, when [openLogin] is true, opens the login page.
     */
    fun checkLogin(openLogin: Boolean): Boolean

    fun checkUserLogin(openLogin: Boolean): Boolean

    /**
     * Whether an expired login is announced with a dialog; when the app is in forced-login mode
     * the user is sent to the login page instead.
     */
    fun isShowExpiredDlg(): Boolean

    /**
     * Debug tool: grants the membership plan to the account with the given phone number.
     */
    fun addMember(request: AddMemberRequest): Completable

    /**
     * Debug tool: sets the balance of the account with the given phone number.
     */
    fun addBalance(request: AddBalanceRequest): Completable

    /**
     * Keeps the default prompts of each drawing model.
     */
    fun saveDrawPromptModels(models: Any?)

    /**
     * Keeps the custom prompt variables of each drawing model.
     */
    fun saveDrawPromptModelsCustom(models: Any?)
}
