/*
 * Resolves a media Uri to a local path; each failing stage falls through to the next, ending at
 * UriUtils.
 */
package com.android.sdk.mediaselector.common

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import com.blankj.utilcode.util.UriUtils

object MediaUtils {

    /**
     * 媒体 Uri 对应的本地文件路径：file:// 直接取路径，content:// 先查媒体库的 _data 列，
     * 查不到时交给 UriUtils 解析；都失败时为 null
     */
    @JvmStatic
    fun getAbsolutePath(context: Context, uri: Uri?): String? {
        if (uri == null) return null
        when (uri.scheme) {
            // A Uri with no scheme counts as a path: "/sdcard/a.jpg" returns "/sdcard/a.jpg".
            null, ContentResolver.SCHEME_FILE -> return uri.path
            ContentResolver.SCHEME_CONTENT -> {
                try {
                    // use closes the cursor even when returning from inside it.
                    context.contentResolver.query(
                        uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null
                    )?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                            // getColumnIndex gives -1 when the provider lacks the column.
                            if (index >= 0) {
                                val path = cursor.getString(index)
                                // A null or empty path falls through to UriUtils.
                                if (!path.isNullOrEmpty()) return path
                            }
                        }
                    }
                } catch (e: Exception) {
                    // 没有 _data 列或无权读取时换用 UriUtils
                }
            }
        }
        // Other schemes, such as http, also land here.
        return try {
            UriUtils.uri2File(uri)?.absolutePath
        } catch (e: Exception) {
            null
        }
    }
}
