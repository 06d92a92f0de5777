package com.android.base.app.ui

/**
 * A page that can show a blocking loading indicator and short messages.
 */
interface LoadingView {

    fun showLoading(cancellable: Boolean = true)

    fun showMessage(message: CharSequence)

    fun showLoadingWithMessage(message: CharSequence, cancellable: Boolean, hasBg: Boolean)

    fun dismissLoading()

    fun isLoading(): Boolean
}
