/*
 * Turns API error callbacks from the network library into app-level reactions: an error code
 * forwarded on an event channel, a re-login dialog or an upgrade dialog. handleApiError moves onto
 * the network library's handler before choosing a reaction, and isLoginExpired hands an
 * authentication-expired exception to DataContext instead. The two dialog methods share the one
 * weakly held confirmDialog, so a new dialog is only built when no earlier one is still
 * referenced. That reference is cleared when the dialog is dismissed, and the dialog is dismissed
 * when its hosting activity is destroyed.
 */
package com.app.base.app

import android.app.Dialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import cn.belnoro.android.l
import com.android.base.app.activity.BaseActivity
import com.android.base.utils.common.NoData
import com.android.base.utils.common.WithData
import com.android.sdk.upgrade.AppUpgradeChecker
import com.android.sdk.upgrade.UpgradeService
import com.app.base.data.DataContext
import com.app.base.data.api.ApiHelper
import com.app.base.livedata.base.LiveBusHolder
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ServiceUtils
import com.calnovio.library.net.NetLibary
import com.calnovio.library.net.callbacks.ApiHandler
import common.log.Logger
import java.lang.ref.WeakReference

/**
 * 处理网络层回调的接口错误
 */
class ApiErrorHandler: ApiHandler {
    /**
     * Held weakly so this handler does not keep a dialog, and with it its activity, alive; a null
     * field or a cleared referent both mean that no dialog is showing.
     */
    private var confirmDialog: WeakReference<Dialog>? = null

    override fun handleApiError(code: Int, messageType: Int, message: String?) {
        Logger.info("handleApiError-> code:%d message:%s messageType:%d", code, message, messageType)

        // The branch runs later on that handler's thread, not on the thread that reported the
        // error.
        NetLibary.getInstance().handler.post {
            // Message types not listed here, such as 3 or 4, are ignored.
            when(messageType) {
                // 普通错误：转发错误码
                0 -> {
                    // Only the code is posted, yet a null message still suppresses the post.
                    message?.let {
                        LiveBusHolder.EventChannelBus.channel("receiver_error_code").postValue(code)
                    }
                }
                // 需要重新登录
                1 -> {
                    message?.let {
                        showReLoginDialog(message = it, onClick = {})
                    }
                }
                // 强制升级
                5 -> {
                    showUploadDialog(isForceUpload = true)
                }
                // 可选升级
                2 -> {
                    showUploadDialog(isForceUpload = false)
                }
            }
        }
    }

    /**
     * Reports expiry through DataContext rather than showing a dialog here.
     */
    override fun isLoginExpired() {
        DataContext.getInstance()
                .publishLoginExpired(ApiHelper.buildAuthenticationExpiredException())
    }

    /**
     * Returns false when there is no top activity or it implements ActivityWithoutDialog. It also
     * returns true when an earlier dialog is still referenced and no new one is built.
     */
    private fun showReLoginDialog(message: String, onClick: () -> Unit): Boolean {
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity == null) {
            return false
        }

        if (topActivity is ActivityWithoutDialog) {
            return false
        }

        if (confirmDialog?.get() == null) {
            val dialog = l.W0(topActivity) {
                setMessage(message)
                disableNegative()
                setPositiveText("去登录")
                setPositiveListener { onClick() }
            }.apply {
                setCancelable(false)
                // Clearing the reference on dismiss lets the next error build a dialog again.
                setOnDismissListener { confirmDialog = null }
            }

            confirmDialog = WeakReference(dialog)

            // Dismissing on ON_DESTROY also runs the dismiss listener above, which clears
            // confirmDialog.
            if (topActivity is LifecycleOwner) {
                (topActivity as LifecycleOwner).lifecycle.addObserver(object : LifecycleEventObserver {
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

    /**
     * Uses the same guards and the same shared confirmDialog as showReLoginDialog, so an open
     * re-login dialog keeps this one from appearing.
     */
    private fun showUploadDialog(isForceUpload: Boolean): Boolean {
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity == null) {
            return false
        }

        if (topActivity is ActivityWithoutDialog) {
            return false
        }

        if (confirmDialog?.get() == null) {
            val dialog = l.W0(topActivity) {
                setMessage("升级提醒")
                setCancelable(isForceUpload)
                // 强制升级时不显示取消按钮文字
                val negativeState = if (isForceUpload) WithData(null) else NoData
                val negativeText = when (negativeState) {
                    is NoData -> "暂不升级"
                    is WithData<*> -> negativeState.data
                }
                setNegativeText(negativeText as CharSequence?)
                setPositiveText("立即升级")
                setNegativeListener { it.dismiss() }
                setPositiveListener {
                    // A new state holder is created on every click. It gets a value only if
                    // UpgradeService is already running, and that value reaches
                    // UpgradeStateObserver, which calls startUpgrade.
                    val baseActivity = topActivity as BaseActivity
                    val upgradeState = MutableLiveData<AppUpgradeChecker.UpgradeState>()
                    if (ServiceUtils.isServiceRunning(UpgradeService::class.java.name)) {
                        upgradeState.postValue(AppUpgradeChecker.UpgradeState(isChecking = true))
                    }
                    upgradeState.observe(baseActivity, UpgradeStateObserver<AppUpgradeChecker.UpgradeState>())
                }
            }.apply {
                setCancelable(false)
                setOnDismissListener { confirmDialog = null }
            }

            confirmDialog = WeakReference(dialog)
            if (topActivity is LifecycleOwner) {
                (topActivity as LifecycleOwner).lifecycle.addObserver(object : LifecycleEventObserver {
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
