/*
 * Copies a regular file into the system media collection chosen by MediaType, on API 29 and later.
 * copyToMediaStore first inserts a row holding the display name, description, optional relative
 * path and a MIME type fixed per media type. It then opens an output stream on the returned
 * content Uri and copies the file into it in fixed-size chunks, so the whole file is never held in
 * memory. It returns that Uri on success. It returns null when the source is missing or a
 * directory, when the insert or the stream open yields null, or when an IOException occurs.
 */
package com.app.base.utils

import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import androidx.annotation.RequiresApi
import com.app.base.AppContext
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.OutputStream

/**
 *
 * 将文件复制到系统媒体库
 * 实现循环读取，避免大文件导致OOM
 *
 */
class AndroidQMediaUtils {
    enum class MediaType {
        IMAGE, VIDEO, DOWNLOAD
    }

    companion object {
        @RequiresApi(api = Build.VERSION_CODES.Q)
        fun copyToMediaStore(
            oldPath: String?,
            name: String?,
            mediaType: MediaType,
            description: String?,
            relativePathForVideo: String?
        ): Uri? {
            var outputStream: OutputStream? = null
            var inputStream: FileInputStream? = null
            var result: Uri? = null
            try {
                val file = File(oldPath)
                // A directory or missing path ends the call here, before any stream is opened or
                // any row is inserted.
                if (file.isDirectory || !file.exists()) return null
                inputStream = FileInputStream(file)
                val contentValues = ContentValues()
                val contentResolver = AppContext.get().applicationContext.contentResolver

                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                contentValues.put("description", description)
                //设置存储路径
                if (!TextUtils.isEmpty(relativePathForVideo)) {
                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePathForVideo)
                }
                if (mediaType == MediaType.VIDEO) {
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
                    result = contentResolver.insert(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues
                    )
                } else if (mediaType == MediaType.IMAGE) {
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                    result = contentResolver.insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues
                    )
                } else if (mediaType == MediaType.DOWNLOAD) {
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "text/plain")
                    result = contentResolver.insert(
                        MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues
                    )
                }
                // Any media type other than the three handled leaves result null, so the call ends
                // here without writing.
                if (result == null) return null
                outputStream = contentResolver.openOutputStream(result)
                if (outputStream == null) return null

                // 循环读取
                val buffer = ByteArray(8192)
                var byteCount: Int
                // read fills at most 8192 bytes and returns how many it filled, or -1 at end of
                // file; only that count is written, so a short final chunk copies no leftover
                // bytes from the previous pass.
                while (inputStream.read(buffer).also { byteCount = it } != -1) {
                    outputStream.write(buffer, 0, byteCount)
                }
                inputStream.close()
                outputStream.close()
                return result
            } catch (e: IOException) {
                timber.log.Timber.e("MediaQUtils%s", e.message)
            } finally {
                // Runs on every exit path, including the early null returns and the IOException
                // path, so whichever streams were opened get closed there too.
                try {
                    inputStream?.close()
                    outputStream?.close()
                } catch (e: IOException) {
                    timber.log.Timber.e("MediaQUtils%s", e.message)
                }
            }
            return null
        }
    }
}
