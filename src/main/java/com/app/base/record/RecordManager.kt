/*
 * Starts an MP3 recording through the recorderlib library after checking the microphone
 * permission, and writes it into a temp_music_record folder under the app cache. The library's
 * result and state events reach the caller's RecordListener through RecordFileCallback and
 * RecordStateCallback. No-op listeners silence volume, data and FFT updates. The companion holds
 * an instance only after setInstance is called; getInstance never creates one.
 */
package com.app.base.record

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment
import androidx.core.content.ContextCompat
import com.android.base.utils.BaseUtils
import com.app.base.widget.dialog.ToastUtil
import com.zlw.main.recorderlib.recorder.RecordConfig
import com.zlw.main.recorderlib.recorder.RecordService
import java.io.File

class RecordManager {
    companion object {
        @Volatile
        private var instance: RecordManager? = null

        /**
         * Returns null until setInstance stores a manager.
         */
        @JvmStatic
        fun getInstance(): RecordManager? = instance

        @JvmStatic
        fun setInstance(manager: RecordManager?) {
            instance = manager
        }
    }

    fun startRecording(context: Context, recordListener: RecordListener) {
        val permissionState = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.RECORD_AUDIO
        )
        if (permissionState != PackageManager.PERMISSION_GRANTED) {
            // Without RECORD_AUDIO the user sees a toast asking for recording permission, and no
            // listener is set and no recording starts.
            ToastUtil.show("请开启录音权限")
            return
        }
        // The library getInstance result is discarded; the settings themselves go through static
        // RecordService calls.
        com.zlw.main.recorderlib.RecordManager.getInstance()
        RecordService.changeFormat(RecordConfig.RecordFormat.MP3)
        // External cache is used only when storage is mounted, otherwise internal cache; a cache
        // dir of "/c" yields "/c/temp_music_record/".
        val dir = (
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                BaseUtils
                    .getAppContext()
                    .externalCacheDir
                    .toString() +
                    File.separator
            } else {
                BaseUtils
                    .getAppContext()
                    .cacheDir
                    .toString() +
                    File.separator
            }
        ) + "temp_music_record" + File.separator
        com.zlw.main.recorderlib.RecordManager.getInstance()
        RecordService.changeRecordDir(dir)
        com.zlw.main.recorderlib.RecordManager.getInstance()
        // Listeners are registered before start() so that events from this recording reach
        // recordListener.
        RecordService.setRecordResultListener(RecordFileCallback(recordListener))
        com.zlw.main.recorderlib.RecordManager.getInstance()
        RecordService.setRecordStateListener(RecordStateCallback(recordListener))
        com.zlw.main.recorderlib.RecordManager.getInstance()
        RecordService.setRecordSoundSizeListener(IgnoreVolumeCallback)
        com.zlw.main.recorderlib.RecordManager.getInstance()
        RecordService.setRecordDataListener(NoopAudioDataCallback)
        com.zlw.main.recorderlib.RecordManager.getInstance()
        RecordService.setRecordFftDataListener(NoopPcmDataCallback)
        // Format, directory and listeners are already applied at this point, so this recording is
        // MP3 and lands in dir.
        com.zlw.main.recorderlib.RecordManager.getInstance().start()
    }
}
