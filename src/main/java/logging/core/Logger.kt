package logging.core

import timber.log.Timber

/**
 * The app's logging facade. Every entry goes through Timber to the planted trees
 * (LoggerInitializer plants DebugLogTree, which hands the entry to the xlog writer).
 * The same object is imported under several package names; they all point here.
 */
object Logger {

    @JvmStatic
    fun plant(tree: Timber.Tree) {
        Timber.plant(tree)
    }

    /** A logger whose entries all carry [tag]. */
    @JvmStatic
    fun tag(tag: String?): TaggedLogger = TaggedLogger(tag)

    @JvmStatic
    fun trace(message: String?, vararg args: Any?) = Timber.v(message, *args)

    @JvmStatic
    fun log(message: String?, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun debug(message: String?, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun d(message: String?, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun printf(format: String?, vararg args: Any?) = Timber.d(format, *args)

    @JvmStatic
    fun info(message: String?, vararg args: Any?) = Timber.i(message, *args)

    @JvmStatic
    fun i(message: String?, vararg args: Any?) = Timber.i(message, *args)

    @JvmStatic
    fun warn(message: String?, vararg args: Any?) = Timber.w(message, *args)

    @JvmStatic
    fun w(message: String?, vararg args: Any?) = Timber.w(message, *args)

    @JvmStatic
    fun error(message: String?, vararg args: Any?) = Timber.e(message, *args)

    @JvmStatic
    fun error(t: Throwable?) = Timber.e(t)

    @JvmStatic
    fun error(t: Throwable?, message: String?, vararg args: Any?) = Timber.e(t, message, *args)

    @JvmStatic
    fun e(message: String?, vararg args: Any?) = Timber.e(message, *args)

    @JvmStatic
    fun e(t: Throwable?) = Timber.e(t)

    @JvmStatic
    fun logError(message: String?, vararg args: Any?) = Timber.e(message, *args)
}

/** Logs every entry under one tag (Timber's tag holds for the next call only, so it is set each time). */
class TaggedLogger(private val tag: String?) {

    private fun tree(): Timber.Tree = if (tag == null) Timber.asTree() else Timber.tag(tag)

    fun trace(message: String?, vararg args: Any?) = tree().v(message, *args)

    fun log(message: String?, vararg args: Any?) = tree().d(message, *args)

    fun debug(message: String?, vararg args: Any?) = tree().d(message, *args)

    fun d(message: String?, vararg args: Any?) = tree().d(message, *args)

    fun info(message: String?, vararg args: Any?) = tree().i(message, *args)

    fun i(message: String?, vararg args: Any?) = tree().i(message, *args)

    fun warn(message: String?, vararg args: Any?) = tree().w(message, *args)

    fun w(message: String?, vararg args: Any?) = tree().w(message, *args)

    fun error(message: String?, vararg args: Any?) = tree().e(message, *args)

    fun error(t: Throwable?) = tree().e(t)

    fun e(message: String?, vararg args: Any?) = tree().e(message, *args)
}

/** `"…".Loge()`: logs the string as an error. */
fun String?.Loge() = Logger.error(this)
