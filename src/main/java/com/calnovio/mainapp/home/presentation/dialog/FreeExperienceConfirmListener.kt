/*
 * Click handler that closes the free-experience dialog and then runs the builder's optional
 * confirm callback.
 */
package com.calnovio.mainapp.home.presentation.dialog

import android.view.View

internal class FreeExperienceConfirmListener(private val dialog: FreeExperienceDialog,
                                    private val builder: MessageDialogBuilder):View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        // If onConfirm is null, the click only closes the dialog.
        builder.onConfirm?.invoke()
    }

}
