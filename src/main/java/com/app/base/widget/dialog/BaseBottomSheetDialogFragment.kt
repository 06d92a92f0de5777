/*
 * Base bottom sheet fragment that applies a shared style, makes the status bar area transparent
 * and clears the sheet container's background. Each step sits at its lifecycle point: the style in
 * onCreate, window flags when the dialog is built, and the container background in onStart once
 * the dialog's views exist.
 */
package com.app.base.widget.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.log.Logger
import com.app.base.R
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog, because the dialog is built with the style set here.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.bottom_sheet_dialog_style)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.apply {
            window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // Translucent status together with a transparent status bar color lets the window draw
            // behind the status bar with no bar color of its own.
            window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window?.statusBarColor = Color.TRANSPARENT
            if (Build.VERSION.SDK_INT >= 24) {
                // Clear the semi-transparent status bar tint the DecorView draws on its own
                try {
                    val declaredField =
                        Class.forName("com.android.internal.policy.DecorView")
                            .getDeclaredField("mSemiTransparentStatusBarColor")
                    declaredField.isAccessible = true
                    declaredField.setInt(window?.decorView, Color.TRANSPARENT)
                } catch (e: Exception) {
                    Logger.error("error: " + e)
                }
            }
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog in
            // onCreateDialog.
            val bottomSheetDialog = it as BottomSheetDialog
            val sheet =
                bottomSheetDialog.window
                    ?.findViewById<View>(MaterialR.id.design_bottom_sheet)
            sheet?.setBackgroundResource(android.R.color.transparent)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
