package cn.belnoro.android.utils

import logging.core.Logger

/** Log of the analytics SDK: the app logger (logging.core.Logger) with the caller's tag. */
object GELog {

    @JvmStatic
    fun i(tag: String?, message: String?) = Logger.tag(tag).info(message)

    @JvmStatic
    fun e(tag: String?, message: String?) = Logger.tag(tag).error(message)
}
