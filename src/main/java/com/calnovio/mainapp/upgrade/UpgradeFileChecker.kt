package com.calnovio.mainapp.upgrade

import android.content.pm.PackageManager
import com.android.base.utils.BaseUtils
import java.io.File
import java.security.MessageDigest

/**
 * Verifies a downloaded APK before it is installed. With an expected MD5 the file must match it;
 * without one the file must at least be an APK of this app.
 */
class UpgradeFileChecker {

    fun verify(file: File, expectedSignature: String?): Boolean {
        if (!file.exists() || file.length() == 0L) {
            return false
        }
        if (!expectedSignature.isNullOrEmpty()) {
            return md5(file).equals(expectedSignature, ignoreCase = true)
        }
        val context = BaseUtils.getAppContext()
        val info = context.packageManager.getPackageArchiveInfo(file.absolutePath, PackageManager.GET_ACTIVITIES)
        return info != null && info.packageName == context.packageName
    }

    private fun md5(file: File): String {
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            var read = input.read(buffer)
            while (read > 0) {
                digest.update(buffer, 0, read)
                read = input.read(buffer)
            }
        }
        return digest.digest().joinToString("") { "%02x".format(it) }
    }
}
