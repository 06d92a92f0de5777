package logging.util

/** The app logger (logging.core.Logger) under this package name. */
typealias Logger = logging.core.Logger

fun loge(message: String?) = logging.core.Logger.error(message)
