/*
 * Plain holder of a context, two item texts, an action text and an optional item listener; this
 * class shows nothing itself.
 */
package com.calnovio.mainapp.data

import android.content.Context

class UpgradeDialogBuilder(
    val context: Context
) {
    var item1Text: CharSequence = ""
    var item2Text: CharSequence = ""
    var actionText: CharSequence = ""
    var itemListener:((which:Int)->Unit)? = null
}
