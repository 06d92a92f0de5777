package app.logging

/** The app logger (logging.core.Logger) under this package name. */
typealias Logger = logging.core.Logger

/** Logs this string at debug level. */
fun String?.logd() = logging.core.Logger.debug(this)

fun loge(message: String?) = logging.core.Logger.error(message)
