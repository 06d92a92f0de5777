package base.log

/** The app logger (logging.core.Logger) under this package name. */
typealias Logger = logging.core.Logger
