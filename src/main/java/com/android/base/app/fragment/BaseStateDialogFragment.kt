package com.android.base.app.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatDialogFragment

/**
 * A dialog fragment that loads its data once its view exists ([onPrepareData]) and can keep the
 * back key from closing it ([interceptBackPress]).
 */
open class BaseStateDialogFragment : AppCompatDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnKeyListener { _, keyCode, event ->
            keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && interceptBackPress()
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onPrepareData()
    }

    /** Loads the data shown, after the view is created. */
    protected open fun onPrepareData() {}

    /** True keeps the back key from closing the dialog. */
    protected open fun interceptBackPress(): Boolean = false
}
