package app.log

/** The app logger (logging.core.Logger) under this package name. */
typealias Logger = logging.core.Logger

fun debug(message: String?, vararg args: Any?) = logging.core.Logger.debug(message, *args)

/** Logs this string. */
fun String?.toLog() = logging.core.Logger.log(this)

object Logs {
    @JvmStatic
    fun print(message: String?) = logging.core.Logger.log(message)
}
