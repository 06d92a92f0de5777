/*
 * Lets the user paint over an image whose URL comes from an intent extra, saves the painted view
 * as a JPEG, posts the file path on a live bus channel and closes. The draw button goes to reDraw
 * directly on Android 10 and above. Below that, it first checks or requests storage permission.
 * The first refusal is only recorded in stable storage, and later refusals show a prompt that
 * leads to system settings. reDraw runs on the main dispatcher: it prepares the view, shows
 * loading, waits briefly, writes the file and then goes back or shows an error toast.
 */
package com.calnovio.mainapp.aidraw.presentation.edit

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import cn.belnoro.android.l
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.StatusBarUtils
import com.android.base.utils.android.views.isGone
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.AppContext
import com.app.base.upload.img.impl.ImageUtil
import com.app.base.utils.NotificationsUtils
import com.app.base.widget.dialog.ToastUtil
import com.app.base.widget.mosaic.DrawingView
import com.calnovio.common.permission.PermissionRequester
import com.calnovio.mainapp.aidraw.f.AIDrawLiveBus
import com.calnovio.mainapp.aidraw.presentation.draw.AIDrawViewModel
import com.calnovio.mainapp.main.R
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import dagger.hilt.android.AndroidEntryPoint
import app.log.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File

@AndroidEntryPoint
@Route(path = "/app_main/ai_draw_local_redraw")
class AIDrawImgLocalReDrawActivity : Hilt_AIDrawImgLocalReDrawActivity() {
    private var imgUrl = ""

    override fun getLayoutId(): Any = R.layout.activity_ai_draw_local_redraw

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate, so imgUrl is already set when the base class setup inside it
        // runs.
        imgUrl = intent.getStringExtra("ai_draw_data_local_redraw_img_url") ?: ""
        overridePendingTransition(NO_ANIMATION, NO_ANIMATION)
        super.onCreate(savedInstanceState)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(NO_ANIMATION, NO_ANIMATION)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        StatusBarUtils.removeNavigationBar(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        ImageLoader.getInstance().display(
            findViewById<ImageView>(R.id.ivEditImg),
            imgUrl, MosaicImageCallback(this)
        )
        findViewById<ImageView>(R.id.ivLast).onDebouncedClick {
            // The safe call makes undo a no-op if the view isn't found.
            findViewById<DrawingView>(R.id.viewMosaic)?.undo()
        }
        findViewById<ImageView>(R.id.ivClose).onDebouncedClick { onBackPressed() }
        findViewById<TextView>(R.id.btnDraw).onDebouncedClick {
            val last = findViewById<ImageView>(R.id.ivLast)
            // Drawing goes ahead only while the undo button is shown, so a hidden ivLast makes the
            // click do nothing.
            if (last.isGone())
                return@onDebouncedClick
            // On Android 10 and above, reDraw writes to the app's filesDir, which needs no storage
            // permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // 安卓 10 及以上使用对应 app 内部目录，安卓 10 以下需要申请权限后使用
                reDraw()
            } else {
                // The request is skipped when the view model reports that permission is already
                // held.
                if (viewModel.hasSDPermission()) {
                    reDraw()
                } else {
                    val permissions = arrayOf(
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                    )
                    PermissionRequester.requestFromActivity(
                        this@AIDrawImgLocalReDrawActivity,
                        permissions,
                        object : PermissionRequester.ResultCallback {
                            override fun result(success: Boolean) {
                                if (success) {
                                    reDraw()
                                } else {
                                    // Refusal is handled only when this returns true; otherwise
                                    // the denied result is silently ignored.
                                    if (viewModel.isRefuseSDPermission(
                                            this@AIDrawImgLocalReDrawActivity
                                        )
                                    ) {
                                        // The flag separates first from later refusals: the first
                                        // denial finds false and stores true without showing
                                        // anything, and the next denial finds true and shows the
                                        // prompt.
                                        if (AppContext.getStorageManager().stableStorage()
                                                .getBoolean("isRefuseSDPermission", false)
                                        ) {
                                            // 已记录过拒绝，提示前往系统设置开启
                                            l.X0(this@AIDrawImgLocalReDrawActivity) {
                                                // Both cancel flags are false, so the prompt is set
                                                // up to close through its two buttons.
                                                cancelableTouchOutside = false
                                                cancelable = false
                                                buttonText = "无法保存局部重绘"
                                                message =
                                                    "建议前往系统设置，\r\n在 \"权限管理\" 中打开 \"存储权限\" "
                                                positiveText = "去开启"
                                                // Dismisses before opening the settings screen, so
                                                // the prompt isn't left open when the user comes
                                                // back.
                                                positiveListener = { dialog: Dialog ->
                                                    dialog.dismiss()
                                                    NotificationsUtils.openSetScreen(
                                                        this@AIDrawImgLocalReDrawActivity
                                                    )
                                                }
                                                negativeListener =
                                                    { dialog: Dialog ->
                                                        dialog.dismiss()
                                                    }
                                            }
                                        } else {
                                            // 首次拒绝，仅做记录
                                            AppContext.getStorageManager().stableStorage()
                                                .putBoolean("isRefuseSDPermission", true)
                                        }
                                    }
                                }
                            }
                        })
                }
            }
        }
    }

    /**
     * Created lazily on first access, which happens only inside click handlers after the activity
     * exists.
     */
    val viewModel by viewModels<AIDrawViewModel>()

    private fun reDraw() {
        // Runs on Main because it touches views and the loading state; delay suspends without
        // blocking that thread.
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                findViewById<DrawingView>(R.id.viewMosaic)?.let {
                    it.prepareSave()
                    showLoading()

                    // The 100 ms pause lets pending UI frames run after prepareSave and
                    // showLoading, before the view is captured.
                    delay(100)

                    // On Android 9 and below the file goes to <external root>/DCIM/IMG_EDIT.
                    var path =
                        Environment.getExternalStorageDirectory().absolutePath + File.separator + Environment.DIRECTORY_DCIM + File.separator + "IMG_EDIT"

                    // 安卓 10 及以上使用内部目录
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        path =
                            AppContext.get().filesDir.absolutePath
                    }
                    // The name is the current epoch millis, so a save at 1234567 ms is named
                    // "1234567.jpg".
                    val name = "${System.currentTimeMillis()}.jpg"
                    val filePath = "$path/$name"
                    // The mosaic view goes through l.h0 and is written at JPEG quality 90; the
                    // boolean result alone decides success.
                    val saveToLocal =
                        ImageUtil.saveBitmapToSDCardJPEG(
                            l.h0(findViewById<DrawingView>(R.id.viewMosaic)),
                            filePath,
                            90
                        )
                    if (saveToLocal) {
                        // Listeners on this channel receive the saved file's path before this
                        // screen closes.
                        AIDrawLiveBus.channel("receiver_ai_draw_open_home_drawer")
                            .postValue(filePath)
                        dismissLoading()
                        // Closes through onBackPressed so the close also uses no animation, and
                        // the return skips the failure toast.
                        onBackPressed()
                        return@launch
                    }
                    // Reached only when the save returns false.
                    ToastUtil.show("保存重绘失败")
                }
            } catch (e: Exception) {
                // Any exception in the save flow is only logged.
                Logger.error("error: $e")
            }
        }
    }

    companion object {
        /**
         * Passed as both transition resources; zero means no animation.
         */
        const val NO_ANIMATION = 0
    }
}
