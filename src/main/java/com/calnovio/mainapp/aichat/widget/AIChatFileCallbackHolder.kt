/*
 * Pairs a context and a type string with a settable string callback, which starts out null.
 */
package com.calnovio.mainapp.aichat.widget

import android.content.Context

class AIChatFileCallbackHolder(val context: Context, val type: String) {

    var callback: ((param: String) -> Unit)? = null
}
