/*
 * Shows a fixed-layout dialog that only its OK button can close, because onViewCreated wires that
 * button and turns off cancelling. onStart runs once the dialog window exists, and there it makes
 * the window background transparent, centres the window and sets its width.
 */
package com.calnovio.mainapp.setting.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import cn.belnoro.android.l
import com.android.base.utils.BaseUtils
import com.calnovio.mainapp.main.R

class AlgorithmFilingDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_algorithm_filing, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Both dialog and activity use !!, so onStart throws if the fragment has no dialog or is
        // not attached.
        val dialog = dialog!!
        val window = dialog.window!!
        //让背景透明
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dm = DisplayMetrics()
        val activity = activity!!

        activity.windowManager.defaultDisplay.getMetrics(dm)
        val params = window.attributes
        params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        // The width is the display width in pixels minus l.Q(60).
        params.width = BaseUtils.getDisplayMetrics().widthPixels - l.Q(60)
        window.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tvOK).setOnClickListener { dismiss() }
        isCancelable = false
    }
}
