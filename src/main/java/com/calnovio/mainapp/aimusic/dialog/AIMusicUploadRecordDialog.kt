/*
 * Runs a full-height bottom-sheet dialog that records audio, shows elapsed time on a label and a
 * progress ring, and passes the accepted recording's file Uri to the builder's uriCallback.
 * startRecording checks microphone permission, switches the views to the recording state, starts a
 * coroutine timer and starts the shared RecordManager with a listener. stopRecording clears the
 * recording flag, cancels the timer and stops the recorder library. The listener's onFinished
 * picks the outcome: restart, error tip, or delivery. The recording and restartPending flags are
 * shared by the click handlers, the timer coroutine and that listener.
 */
package com.calnovio.mainapp.aimusic.dialog

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import cn.belnoro.android.I0
import cn.belnoro.android.d1
import com.android.base.utils.android.StatusBarUtils
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setHeight
import com.android.base.utils.android.views.setVisible
import com.app.base.record.RecordListener
import com.app.base.record.RecordManager
import com.app.base.widget.dialog.ToastUtil
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.calnovio.mainapp.main.R
import com.zlw.main.recorderlib.recorder.RecordHelper
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 支持上传的录音弹窗
 */
class AIMusicUploadRecordDialog(
    private val builder: AIMusicUploadRecordBuilder
) : BottomSheetDialog(builder.context, R.style.bottom_sheet_dialog_full) {

    /**
     * Handle of the running timer coroutine; each showTimerView(true) call replaces it, and
     * stopRecording cancels it.
     */
    private var timerJob: Job? = null
    /**
     * Reset to 0 on each timer start and also used as the raw progress value of
     * progressMusicRecord.
     */
    private var timerSeconds = 0

    /**
     * True from startRecording until stopRecording; the timer loop polls it, and stopRecording
     * returns early while it is false, so repeated stops do nothing.
     */
    private var recording = false

    /**
     * Set only by onFinished for a clip of 6 to 120 seconds; notifyRecordFinished does nothing
     * while it is null.
     */
    private var recordFile: File? = null

    // 标记是否需要自动重新开始录制
    private var restartPending = false

    init {
        setContentView(R.layout.dialog_ai_music_upload_record)
        // Screen height minus status bar height, so the sheet fills the screen below the status
        // bar.
        findViewById<ConstraintLayout>(R.id.rootUploadRecord)!!
            .setHeight(ScreenUtils.getScreenHeight() - StatusBarUtils.getStatusBarHeight(context))
        findViewById<FrameLayout>(R.id.containerUploadRecordStop)!!.apply {
            // Runs RecordCallbackRunnable(builder) on the UI thread 300 ms after setup.
            postDelayed(RecordCallbackRunnable(builder), 300)
        }.onDebouncedClick {
            stopRecording()
        }
        findViewById<ImageView>(R.id.ivUploadRecordReStart)!!.onDebouncedClick {
            // Set before stopping so that onFinished, on receiving the stopped clip, starts a new
            // recording instead of checking and delivering it.
            restartPending = true
            stopRecording()
            startRecording()
        }
        findViewById<ImageView>(R.id.ivUploadRecordDel)!!.onDebouncedClick {
            // On confirm the dialog is dismissed before stopping, so an onFinished that arrives
            // afterwards fails the isShowing check and the clip is not delivered.
            context.I0 {
                this.message = "确定删除已录制的音频？"
                this.onConfirm = {
                    this@AIMusicUploadRecordDialog.dismiss()
                    stopRecording()
                }
            }
        }
    }

    /**
     * With false, only hides the timer label; with true, resets the label to 00:00 and the ring to
     * 0 and starts a new ticking coroutine.
     */
    private fun showTimerView(show: Boolean) {
        if (!show) {
            findViewById<TextView>(R.id.tvUploadRecordUploadTimer)!!.setGone()
            return
        }
        timerSeconds = 0
        findViewById<TextView>(R.id.tvUploadRecordUploadTimer)!!.text = "00:00"
        findViewById<TextView>(R.id.tvUploadRecordUploadTimer)!!.setVisible()
        findViewById<CircularProgressIndicator>(R.id.progressMusicRecord)!!.progress = 0
        // Ticks once per second on the IO dispatcher and switches to Main for view updates; for
        // example, after 75 ticks the label reads 01:15 and the progress is 75.
        timerJob =
            CoroutineScope(Dispatchers.IO).launch {
                if (!recording) return@launch
                delay(1000)
                while (recording) {
                    timerSeconds++
                    val formattedTime = "%02d:%02d".format(timerSeconds / 60, timerSeconds % 60)
                    withContext(Dispatchers.Main) {
                        findViewById<TextView>(R.id.tvUploadRecordUploadTimer)?.text = formattedTime
                        findViewById<CircularProgressIndicator>(R.id.progressMusicRecord)!!.progress =
                            timerSeconds
                    }
                    // Checked again after the UI update so a stop during the switch ends the loop
                    // without another one-second delay.
                    if (!recording) break
                    delay(1000)
                }
            }
    }

    /**
     * isMax selects the over-120-second message, otherwise the under-6-second one; showing a tip
     * also restores the idle icon and hides the timer.
     */
    private fun showErrorTip(show: Boolean, isMax: Boolean) {
        if (show) {
            findViewById<TextView>(R.id.tvUploadRecordUploadErrorTip)!!.setVisible()
            findViewById<TextView>(R.id.tvUploadRecordUploadErrorTip)!!.text =
                if (isMax) "录音不可超过120秒，请重新录制" else "录音不足6秒，请重新录制"
            findViewById<ImageView>(R.id.gifUploadRecord)!!.setImageResource(R.drawable.icon_record_default)
            showTimerView(false)
        } else {
            findViewById<TextView>(R.id.tvUploadRecordUploadErrorTip)!!.setGone()
        }
    }

    /**
     * Without RECORD_AUDIO permission, only a toast is shown, and neither the flags nor the views
     * change.
     */
    fun startRecording() {
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ToastUtil.show("请开启录音权限")
            return
        }
        recording = true
        restartPending = false
        context.d1().asGif()
            .load(R.drawable.gif_record)
            .into(findViewById<ImageView>(R.id.gifUploadRecord)!!)
        findViewById<FrameLayout>(R.id.containerUploadRecordStop)!!.setVisible()
        showErrorTip(false, false)
        showTimerView(true)
        // 懒加载录音管理器单例
        if (RecordManager.getInstance() == null) {
            synchronized(RecordManager::class.java) {
                if (RecordManager.getInstance() == null) {
                    RecordManager.setInstance(RecordManager())
                }
            }
        }
        RecordManager.getInstance()!!
            .startRecording(context, object : RecordListener {
                override fun onStateChanged(state: RecordHelper.RecordState) {
                }

                // Checks run in order: dialog no longer showing, restart pending, shorter than
                // 6000 ms, longer than 120000 ms; only a clip passing all four is stored and
                // delivered.
                override fun onFinished(file: File, duration: Long) {
                    if (!isShowing) {
                        return
                    }
                    if (restartPending) {
                        startRecording()
                        return
                    }
                    if (duration < 6000) {
                        showErrorTip(true, false)
                        return
                    }
                    if (duration > 120000) {
                        showErrorTip(true, true)
                        return
                    }
                    recordFile = file
                    notifyRecordFinished()
                }

                // Stops the recorder and timer, then returns the views to the idle state;
                // recordFile is left as it was.
                override fun onError(error: String) {
                    ToastUtil.show("录音异常")
                    stopRecording()
                    resetRecordView()
                }
            })
    }

    /**
     * The recording is not returned here; the stopped clip reaches the listener's onFinished.
     */
    fun stopRecording() {
        if (!recording) {
            return
        }
        recording = false
        timerJob?.cancel()
        // 懒加载录音管理器单例
        if (RecordManager.getInstance() == null) {
            synchronized(RecordManager::class.java) {
                if (RecordManager.getInstance() == null) {
                    RecordManager.setInstance(RecordManager())
                }
            }
        }
        RecordManager.getInstance()!!
        com.zlw.main.recorderlib.RecordManager.getInstance().stop()
    }

    /**
     * Idle state: default icon, stop button, error tip and timer hidden.
     */
    private fun resetRecordView() {
        findViewById<ImageView>(R.id.gifUploadRecord)!!.setImageResource(R.drawable.icon_record_default)
        findViewById<FrameLayout>(R.id.containerUploadRecordStop)!!.setGone()
        showErrorTip(false, false)
        showTimerView(false)
    }

    /**
     * Wraps recordFile as a file Uri; does nothing when there is no accepted recording or no
     * callback.
     */
    fun notifyRecordFinished() {
        recordFile?.let {
            builder.uriCallback?.invoke(Uri.fromFile(it))
        }
    }

    override fun onStart() {
        super.onStart()
        // Opens the sheet fully expanded, and a swipe to the hidden state dismisses the dialog
        // instead of leaving an empty window.
        if (behavior != null) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
    }
}
