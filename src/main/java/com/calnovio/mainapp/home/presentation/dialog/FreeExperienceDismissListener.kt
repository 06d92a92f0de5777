/*
 * Click handler that only dismisses its dialog and runs no callback.
 */
package com.calnovio.mainapp.home.presentation.dialog

import android.view.View

internal class FreeExperienceDismissListener(private val dialog: FreeExperienceDialog): View.OnClickListener{
    override fun onClick(v: View?) {
        dialog.dismiss()
    }

}
