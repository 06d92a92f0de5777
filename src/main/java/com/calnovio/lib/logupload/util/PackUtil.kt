/*
 * Declares a class whose companion object has no members.
 */
package com.calnovio.lib.logupload.util

/**
 * 工具类
 */
class PackUtil {
    companion object {

    }
}
