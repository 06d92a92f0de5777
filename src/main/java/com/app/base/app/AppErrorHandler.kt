/*
 * Handles global errors on the UI scheduler. Only an ApiErrorException reporting expired
 * authentication while a user is logged in causes a reaction: either a re-login dialog or
 * navigation to /app_main/home with action_key -100, chosen by isShowExpiredDlg. The dialog is
 * kept weakly, cleared through AppErrorDismissListener and dismissed when the hosting activity is
 * destroyed.
 */
package com.app.base.app

import android.app.Dialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import cn.belnoro.android.l
import com.app.base.AppContext
import com.app.base.data.api.ApiHelper
import com.blankj.utilcode.util.ActivityUtils
import com.calnovio.library.net.exception.ApiErrorException
import java.lang.ref.WeakReference

class AppErrorHandler : AppConfig {
    private var confirmDialog: WeakReference<Dialog>? = null

    override fun handleGlobalError(throwable: Throwable) {
        AppContext.getInstance().schedulerProvider.ui().scheduleDirect {
            if (throwable is ApiErrorException) {
                // Other throwables, and expiry while no user is logged in, are ignored.
                if (ApiHelper.isAuthenticationExpired(throwable) && AppContext.accessor.appDataSource.userLogined()) {
                    if (AppContext.accessor.appDataSource.isShowExpiredDlg()) {
                        showReLoginDialog(
                                "登录状态已过期，请重新登录",
                                {}
                        )
                    } else {
                        AppContext.accessor.appRouter.build("/app_main/home").withInt("action_key", -100).navigation()
                    }
                }
            }
        }
    }

    /**
     * Called by AppErrorDismissListener so that a later expiry can show the dialog again.
     */
    internal fun clearConfirmDialog() {
        confirmDialog = null
    }

    /**
     * Returns false when there is no top activity or it implements ActivityWithoutDialog. It
     * returns true, without building anything, when a dialog is still referenced.
     */
    private fun showReLoginDialog(message: String, onClick: () -> Unit): Boolean {
        val topActivity = ActivityUtils.getTopActivity()
        topActivity ?: return false
        if (topActivity is ActivityWithoutDialog) {
            return false
        }

        if (confirmDialog?.get() == null) {
            val dialog: Dialog = l.W0(topActivity) {
                setMessage(message)
                disableNegative();
                setPositiveText("去登录")
                setPositiveListener { onClick() }
            }
            dialog.setCancelable(false)
            // The dismiss listener runs both on user dismissal and on the ON_DESTROY dismissal
            // below.
            dialog.setOnDismissListener(AppErrorDismissListener(this))
            confirmDialog = WeakReference(dialog)
            if (topActivity is LifecycleOwner) {
                (topActivity as? LifecycleOwner)?.lifecycle?.addObserver(object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            confirmDialog?.get()?.dismiss()
                        }
                    }
                })
            }
        }
        return true
    }
}
