/*
 * Tears down a signed-in session and opens the app's dialogs through small builder helpers. Logout
 * clears the chat store, the user, the socket and stored flags, then announces completion on a
 * bus. Each show helper creates a settings object, runs the caller's lambda on it, passes it to
 * its dialog and shows the dialog immediately.
 */
package com.calnovio.mainapp.data

import android.app.Dialog
import android.content.Context
import com.android.sdk.cache.TypeFlag
import com.app.base.AppContext
import com.app.base.data.models.User
import com.app.base.socket.WebSocketManager
import com.calnovio.lib_data_report.GravityEngineSDKUtil
import com.calnovio.mainapp.aichat.db.AIChatDbManager
import com.calnovio.mainapp.aichat.i.ChatLiveBus
import com.calnovio.mainapp.data.model.ShowCount
import com.calnovio.mainapp.login.receiver.LoginSucBus
import com.calnovio.mainapp.widget.dialog.ComplainDialog
import com.calnovio.mainapp.widget.dialog.ConfirmDialog
import com.calnovio.mainapp.widget.dialog.IntroduceDialog
import com.calnovio.mainapp.widget.dialog.QRCodeDialog
import com.calnovio.mainapp.widget.dialog.SubscriptConfirmDialog
import com.calnovio.mainapp.widget.dialog.VipServiceQRCodeDialog
import com.calnovio.mainapp.widget.dialog.VoiceBottomSheetDialog

/**
 * Clears local session state before posting the logout event, so listeners of receiver_logout_suc
 * run after the user is blanked and the chat is cleared.
 */
fun doLogout(){
    GravityEngineSDKUtil.logout()
    // Creates the chat database manager if none exists yet, so clearMessage below has an instance
    // to act on.
    if (AIChatDbManager.getInstance() == null) {
        synchronized(AIChatDbManager::class.java) {
            AIChatDbManager.setInstance(AIChatDbManager())
        }
    }
    AIChatDbManager.getInstance().clearMessage()
    ChatLiveBus.channel("receiver_ai_chat_clear_all_msg").postValue(true)
    AppContext.accessor.storageManager.stableStorage().putBoolean("is_gravity_register_called",false)
    // Storing a blank User replaces the saved account.
    AppContext.accessor.appDataSource.saveUser(User())
    if (WebSocketManager.instance == null) {
        synchronized(WebSocketManager::class.java) {
            WebSocketManager.instance = WebSocketManager()
        }
    }
    WebSocketManager.instance!!.close()
    resetInfo()
    LoginSucBus.instance.channel("receiver_logout_suc").postValue(true)
}
// 重置状况
fun resetInfo(){
    // Sets all five fast flags back to false and both show counters back to zero.
    AppContext.accessor.storageManager.stableStorage().putBoolean("fast_chat",false)
    AppContext.accessor.storageManager.stableStorage().putBoolean("fast_voice",false)
    AppContext.accessor.storageManager.stableStorage().putBoolean("fast_draw",false)
    AppContext.accessor.storageManager.stableStorage().putBoolean("fast_music",false)
    AppContext.accessor.storageManager.stableStorage().putBoolean("fast_video",false)
    AppContext.accessor.storageManager.stableStorage().putInt("learning_center_show_count",0)
    AppContext.accessor.storageManager.stableStorage().putInt("home_banner_dialog_show_count",0)
}
/**
 * Returns the shown dialog so the caller can dismiss it; showBg is passed straight to the dialog.
 */
inline fun showBottomSheetDialog(context: Context, showBg: Boolean = true, builder: VoiceItemDialogBuilder.() -> Unit): Dialog {
    val dialogBuilder = VoiceItemDialogBuilder(context)
    builder(dialogBuilder)
    return VoiceBottomSheetDialog(showBg, dialogBuilder).apply {
        show()
    }
}

/**
 * Neither a back press nor an outside touch can cancel this dialog.
 */
inline fun showComplainDialog(context: Context, builder: ConfirmDialogBuilder.() -> Unit) {
    val dialogBuilder = ConfirmDialogBuilder(context)
    builder(dialogBuilder)
    ComplainDialog(dialogBuilder).apply {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        show()
    }
}

/**
 * Only outside touches are blocked; back press still cancels, since setCancelable is left at its
 * default.
 */
inline fun showConfirmDialog(context: Context, builder: ConfirmDialogBuilder.() -> Unit): Dialog {
    val dialogBuilder = ConfirmDialogBuilder(context)
    builder(dialogBuilder)
    return ConfirmDialog(dialogBuilder).apply {
        setCanceledOnTouchOutside(false)
        show()
    }
}

inline fun showIntroduceDialog(context: Context, builder: ConfirmDialogBuilder.() -> Unit) {
    val dialogBuilder = ConfirmDialogBuilder(context)
    builder(dialogBuilder)
    IntroduceDialog(dialogBuilder).apply {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        show()
    }
}

fun showQRCodeDialog(context: Context, builder: QRCodeDialogBuilder.() -> Unit) : Dialog{
    val dialogBuilder = QRCodeDialogBuilder(context)
    builder(dialogBuilder)
    return QRCodeDialog(dialogBuilder).apply {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        show()
    }
}

/**
 * Unlike the other confirm-style helpers, a touch outside closes this dialog.
 */
inline fun showSubscriptConfirmDialog(context: Context, builder: ConfirmDialogBuilder.() -> Unit) {
    val dialogBuilder = ConfirmDialogBuilder(context)
    builder(dialogBuilder)
    SubscriptConfirmDialog(dialogBuilder).apply {
        setCanceledOnTouchOutside(true)
        show()
    }
}

/**
 * Shows the QR code dialog when no ShowCount was stored or its count is above zero. For example, a
 * stored count of 0 suppresses it, while a count of 3 or a missing entry shows it. isCount is only
 * forwarded to the dialog's settings.
 */
fun checkShowQRCodeDialog(context: Context, isCount: Boolean = false) {
    val showCount: ShowCount? = AppContext.accessor.storageManager.stableStorage().getEntity("dialog_show_count", object :
        TypeFlag<ShowCount>() {
    }.getType())
    if (showCount == null || showCount.count > 0) {
        showQRCodeDialog(context){
            this.isCount = isCount
        }
    }
}

/**
 * Returns the concrete dialog type rather than Dialog; the dialog cannot be cancelled by back
 * press or outside touch.
 */
inline fun showVipServiceQRCodeDialog(context: Context, builder: VipServiceQRCodeDialogBuilder.() -> Unit): VipServiceQRCodeDialog {
    val dialogBuilder = VipServiceQRCodeDialogBuilder(context)
    builder(dialogBuilder)
    return VipServiceQRCodeDialog(dialogBuilder).apply {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        show()
    }
}
