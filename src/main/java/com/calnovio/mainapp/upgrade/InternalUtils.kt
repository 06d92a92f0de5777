package com.calnovio.mainapp.upgrade

import java.io.File

internal object InternalUtils {

    /**
     * Creates the folders above the file when they don't exist yet.
     */
    @JvmStatic
    fun makeParentPath(file: File) {
        file.parentFile?.let {
            if (!it.exists()) {
                it.mkdirs()
            }
        }
    }
}
