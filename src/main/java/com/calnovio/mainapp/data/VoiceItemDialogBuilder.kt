/*
 * Mutable holder for a Context, three labels and an optional callback that receives an Int.
 */
package com.calnovio.mainapp.data

import android.content.Context

class VoiceItemDialogBuilder(val context: Context) {

    var item1Text: CharSequence = ""
    var item2Text: CharSequence = ""
    var actionText: CharSequence = ""

    var itemListener: ((item: Int) -> Unit)? = null
}
