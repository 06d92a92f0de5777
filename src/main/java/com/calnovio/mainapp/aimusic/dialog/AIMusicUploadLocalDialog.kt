/*
 * Shows a bottom sheet for one picked local file, with its display name and byte size read through
 * the content resolver. Tapping upload checks the file's extension against the cached config's
 * upload_format list, then checks mp3 duration. Only when both checks pass is
 * builder.cancelCallback invoked. A failure hides the upload button, shows the re-upload button
 * and an error tip, and re-upload calls builder.pickCallback and dismisses the sheet. The name
 * label is written at setup and read back at upload time.
 */
package com.calnovio.mainapp.aimusic.dialog

import android.net.Uri
import android.provider.OpenableColumns
import android.widget.ImageView
import android.widget.TextView
import com.app.base.AppContext
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.main.R
import com.zlw.main.recorderlib.recorder.mp3.Mp3Utils
import java.util.Locale

class AIMusicUploadLocalDialog(builder: AIMusicUploadFileBuilder) : BottomSheetDialog(builder.context, R.style.bottom_sheet_dialog) {
    init {
        setContentView(R.layout.dialog_ai_music_upload_local)

        // A missing cursor, an empty result or a null name gives an empty string, which becomes
        // the current time in milliseconds; that name has no dot, so it fails the format check at
        // upload.
        val fileName = context.contentResolver.query(builder.fileUri, null, null, null, null).use { cursor ->
                if (cursor != null && cursor.moveToFirst()) {
                    val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (!cursor.isNull(index)) cursor.getString(index) else ""
                } else ""
            }.ifEmpty { System.currentTimeMillis().toString() }
        findViewById<TextView>(R.id.tvUploadLocalUploadFileName)!!.text = fileName

        // A missing cursor or row, a null value or a text that will not parse as a Long all give
        // 0, which shows as 0KB.
        val fileSize = context.contentResolver.query(builder.fileUri, null, null, null, null).use { cursor ->
                try {
                    if (cursor != null && cursor.moveToFirst()) {
                        val index = cursor.getColumnIndex(OpenableColumns.SIZE)
                        if (!cursor.isNull(index)) cursor.getString(index).toLong() else 0L
                    } else 0L
                } catch (ex: java.lang.Exception) {
                    0L
                }
            }
        // Sizes from 1 MB up are shown in MB (at most 4 characters), smaller ones in whole KB
        if (fileSize.toFloat() >= 1024f * 1024f) {
            // The MB figure is cut to four characters, not rounded: 1,234,567 bytes gives 1.1773…
            // and shows 1.17M, while 1,572,864 bytes shows 1.5M.
            val mb = (fileSize.toFloat() / (1024f * 1024f)).toString()
            val fileSize = if (mb.length > 4) {
                mb.subSequence(0, 4).toString()
            } else mb
            findViewById<TextView>(R.id.tvUploadLocalUploadFileSize)!!.text = "${fileSize}M"
        } else {
            // Integer division drops the remainder, so 1,500 bytes shows 1KB.
            val kb = "${fileSize / 1024}KB"
            findViewById<TextView>(R.id.tvUploadLocalUploadFileSize)!!.text = kb
        }

        findViewById<TextView>(R.id.tvUploadLocalReUpload)!!.onDebouncedClick {
            builder.pickCallback?.invoke()
            dismiss()
        }
        findViewById<TextView>(R.id.tvUploadLocalUpload)!!.onDebouncedClick {
            val fileName = findViewById<TextView>(R.id.tvUploadLocalUploadFileName)!!.text.toString()
            var isVerify = DEFAULT_VALUE
            if (fileName.isNotEmpty()) {
                // Takes the text between the first and second dot, so song.mp3 gives mp3; a name
                // with no dot gives null and leaves the flag unset.
                val suffix = fileName.split(".").getOrNull(1)
                // Without a cached config the flag stays at DEFAULT_VALUE and the file counts as
                // unsupported.
                val config = AppContext.AppAccessor.storageManager.stableStorage()
                    .getEntity("common_config", AIMusicConfigCache().getType()) as ConfigData?
                config?.let {
                    if (suffix != null && it.music.upload_format.contains(suffix.lowercase(Locale.getDefault()))) {
                        isVerify = 1
                    }
                }
            }
            if (isVerify != DEFAULT_VALUE) {
                // When the duration check fails, isAudioFileValid has already shown its own tip;
                // this handler never dismisses the sheet.
                if (isAudioFileValid(builder.fileUri)) {
                    builder.cancelCallback?.invoke()
                }
            } else {
                findViewById<TextView>(R.id.tvUploadLocalUpload)!!.setGone()
                findViewById<TextView>(R.id.tvUploadLocalReUpload)!!.setVisible()
                findViewById<TextView>(R.id.tvUploadLocalUploadErrorTip)!!.let {
                    it.text = "不支持该格式文件"
                    it.setVisible()
                }
            }
        }
        findViewById<ImageView>(R.id.tvUploadLocalClose)!!.onDebouncedClick {
            dismiss()
        }
    }

    // Only mp3 files with a known duration are checked; anything else passes
    private fun isAudioFileValid(uri: Uri): Boolean {
        // For content URIs a null result from c1 gives an empty path, as does any other scheme,
        // and an empty path passes the check.
        val filePath = when {
            "content" == uri.scheme -> {
                cn.belnoro.android.l.c1(context, uri)?.absolutePath ?: ""
            }
            "file" == uri.scheme -> uri.path ?: ""
            else -> ""
        }
        if (filePath.isEmpty() || !filePath.endsWith(".mp3")) return true

        val duration = Mp3Utils.getDuration(filePath)
        if (duration == 0L) {
            return true
        }
        // The limits are in milliseconds: 5,000 fails as too short, 130,000 fails as too long, and
        // 60,000 passes.
        if (duration < 6 * 1000) {
            showUploadError(true)
        } else if (duration > 120 * 1000) {
            showUploadError(true, false)
        } else return true
        return false
    }

    /**
     * With isShow false nothing changes; isMin picks the too-short message over the too-long one.
     */
    private fun showUploadError(isShow: Boolean, isMin: Boolean = true) {
        if (isShow) {
            findViewById<TextView>(R.id.tvUploadLocalUploadErrorTip)!!.apply {
                text = if (isMin) "音频不足6秒，请重新上传" else "音频不可超过120秒，请重新上传"
                setVisible()
            }
            findViewById<TextView>(R.id.tvUploadLocalUpload)!!.setGone()
            findViewById<TextView>(R.id.tvUploadLocalReUpload)!!.setVisible()
        }
    }

    companion object {
        /**
         * Marks the upload handler's format flag as unverified until a supported extension sets it
         * to 1.
         */
        const val DEFAULT_VALUE = 0
    }
}
