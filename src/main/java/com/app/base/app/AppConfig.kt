package com.app.base.app

/**
 * The app's handling of errors that concern the whole app rather than one screen (for example an
 * expired login reported by any request). DataContext hands such errors to the installed one.
 */
interface AppConfig {

    fun handleGlobalError(throwable: Throwable)
}
