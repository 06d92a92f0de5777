package com.calnovio.lib.collect.utils

import logging.core.Logger

/** Log of the collect library: the app logger (logging.core.Logger) with the caller's tag. */
object LogUtils {

    @JvmStatic
    fun logD(tag: String?, message: String?) = Logger.tag(tag).debug(message)

    @JvmStatic
    fun logE(tag: String?, message: String?) = Logger.tag(tag).error(message)
}
