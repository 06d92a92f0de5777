/*
 * Dismiss listener that tells its AppErrorHandler to drop the stored dialog reference.
 */
package com.app.base.app

import android.content.DialogInterface

internal class AppErrorDismissListener(private val handler: AppErrorHandler) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        handler.clearConfirmDialog()
    }
}
