/*
 * Holds a dialog's title, message, hint, keep-open flag, callback and lifecycle owner, with plain
 * getters and setters and no view logic of its own. Other listeners read these values.
 * DismissClickListener checks the flag before closing a dialog. DialogButtonListener runs the
 * callback and sends the message as the page value.
 */
package com.calnovio.mainapp.widget.dialog

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.app.base.widget.dialog.BaseDialog2

class ActionDialog(context: Context) : BaseDialog2(context) {
    private var title: String = ""
    private var message: String = ""
    private var hint: String = ""
    /**
     * Starts as true, so DismissClickListener leaves its dialog open until setKeepOpen(false) is
     * called.
     */
    private var keepOpen = true
    private var callback: (() -> Unit)? = null
    private var lifecycleOwner: LifecycleOwner? = null

    fun isKeepOpen(): Boolean {
        return keepOpen
    }

    fun setKeepOpen(keepOpen: Boolean) {
        this.keepOpen = keepOpen
    }

    fun getTitle(): String {
        return title
    }

    fun setTitle(title: String) {
        this.title = title
    }

    fun getMessage(): String {
        return message
    }

    fun setMessage(message: String) {
        this.message = message
    }

    fun getHint(): String {
        return hint
    }

    fun setHint(hint: String) {
        this.hint = hint
    }

    fun getCallback(): (() -> Unit)? {
        return callback
    }

    fun setCallback(callback: (() -> Unit)?) {
        this.callback = callback
    }

    fun getLifecycleOwner(): LifecycleOwner? {
        return lifecycleOwner
    }

    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        this.lifecycleOwner = lifecycleOwner
    }
}
