/*
 * Offers a bottom sheet with take-photo, gallery and cancel choices, each tied to one callback.
 * The overridden dismiss reports a cancel for any close without a button press, such as back or an
 * outside touch.
 */
package com.talmevo.jsbridge.utils

import android.content.Context
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talmevo.jsbridge.R

class SelectDialog(
    context: Context,
    takePhoto: () -> Unit,
    gallery: () -> Unit,
    onCancel: () -> Unit
) : BottomSheetDialog(context) {

    // While true, any dismiss (back, outside touch) reports a cancel
    private var cancelCount = true
    private var cancelCallback = onCancel

    init {
        setContentView(R.layout.jsbridge_dialog_select)

        findViewById<View>(R.id.tv_take_photo)!!.setOnClickListener {
            // Cleared before dismiss so the override doesn't add a cancel report; the chosen
            // action runs after the sheet closes.
            cancelCount = false
            dismiss()
            takePhoto.invoke()
        }
        findViewById<View>(R.id.tv_gallery)!!.setOnClickListener {
            cancelCount = false
            dismiss()
            gallery.invoke()
        }
        findViewById<View>(R.id.tv_cancel)!!.setOnClickListener {
            cancelCount = false
            dismiss()
            cancelCallback.invoke()
        }
    }

    override fun dismiss() {
        super.dismiss()
        if (cancelCount) {
            cancelCallback.invoke()
        }
    }
}
