/*
 * Closes the notice dialog on any click, whatever view was clicked.
 */
package com.calnovio.mainapp.home.presentation.creator.creatorcontent

import android.view.View

/** Dismisses the notice dialog. */
internal class NoticeDismissClickListener(
    private val dialog: CreatorNoticeDialog,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
