package com.calnovio.lib.logupload.util

import com.calnovio.common.xlog.XngLogger
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest

/**
 * The storage etag of a file (the "qetag" the upload server compares): the file is cut into 4 MiB
 * blocks; one block gives 0x16 + SHA-1 of the block, more blocks give 0x96 + SHA-1 of the joined
 * block SHA-1s; the result is URL-safe Base64.
 */
object EtagUtils {
    private const val BLOCK_SIZE = 4 * 1024 * 1024
    private val TAG = EtagUtils::class.java.simpleName

    /** The etag of the file at path, or "" when it cannot be read. */
    @JvmStatic
    fun file(path: String?): String {
        if (path.isNullOrEmpty()) return ""
        val file = File(path)
        if (!file.isFile) return ""
        return try {
            FileInputStream(file).use { stream(it, file.length()) }
        } catch (e: IOException) {
            XngLogger.e("lib_log_upload", TAG, "etag error: $e")
            ""
        }
    }

    private fun stream(input: InputStream, length: Long): String {
        val blockCount = if (length == 0L) 1 else ((length + BLOCK_SIZE - 1) / BLOCK_SIZE).toInt()
        val buffer = ByteArray(BLOCK_SIZE)
        val blockHashes = ArrayList<ByteArray>(blockCount)
        for (i in 0 until blockCount) {
            var read = 0
            while (read < BLOCK_SIZE) {
                val n = input.read(buffer, read, BLOCK_SIZE - read)
                if (n < 0) break
                read += n
            }
            val sha1 = MessageDigest.getInstance("SHA-1")
            sha1.update(buffer, 0, read)
            blockHashes.add(sha1.digest())
        }
        val result: ByteArray
        if (blockHashes.size == 1) {
            result = ByteArray(21)
            result[0] = 0x16
            System.arraycopy(blockHashes[0], 0, result, 1, 20)
        } else {
            val all = MessageDigest.getInstance("SHA-1")
            blockHashes.forEach { all.update(it) }
            result = ByteArray(21)
            result[0] = 0x96.toByte()
            System.arraycopy(all.digest(), 0, result, 1, 20)
        }
        return UrlSafeBase64.encodeToString(result) ?: ""
    }
}
