/*
 * Pairs a Context with a string callback that starts out null.
 */
package com.calnovio.mainapp.subscription.dialog

import android.content.Context

class ContextCallbackHolder(val context: Context) {
    var resultCallback: ((String) -> Unit)? = null


}
