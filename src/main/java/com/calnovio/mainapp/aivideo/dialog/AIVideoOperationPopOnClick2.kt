package com.calnovio.mainapp.aivideo.dialog

import android.view.View

/**
 * Share item click: notify the popup's listener if one is set, then dismiss the popup.
 */
internal class AIVideoOperationPopOnClick2(private val popup: AIVideoMorePopup) :
    ((View) -> Unit) {
    override fun invoke(it: View) {
        popup.itemClickListener?.onShareClick()
        popup.dismiss()
    }
}
