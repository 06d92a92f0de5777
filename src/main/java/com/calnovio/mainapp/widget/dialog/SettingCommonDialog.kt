/*
 * Shows a non-cancelable dialog with a title, body text and two action buttons, all texts given to
 * the constructor. onCreateView inflates the layout, onViewCreated fills in each non-empty text
 * and wires both buttons to ActionClickListener, and onStart sizes and centers the window. The
 * left button only dismisses, while the right button first calls the listener from
 * setOnRightActionClickListener, so that listener must be set before the tap to be notified.
 */
package com.calnovio.mainapp.widget.dialog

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
import com.android.base.utils.BaseUtils
import com.calnovio.mainapp.main.R

/**
 * An empty string keeps whatever text the layout already has, because onViewCreated only writes
 * non-empty values; gravity is always applied to the body text.
 */
class SettingCommonDialog(
    private val leftText: String,
    private val rightText: String,
    private val contentText: String = "",
    private val title: String = "",
    private val gravity: Int = Gravity.LEFT,
) : DialogFragment() {

    /**
     * Stays null until setOnRightActionClickListener is called; the right button then still
     * dismisses, just with no callback.
     */
    private var listener: View.OnClickListener? = null

    fun setOnRightActionClickListener(listener: View.OnClickListener) {
        this.listener = listener
    }

    // The left action only dismisses; the right action notifies the listener before dismissing.
    private class ActionClickListener(private val action: Int, private val owner: SettingCommonDialog) :
        View.OnClickListener {

        /**
         * The action code fixed at construction picks the behaviour; only the two companion
         * constants are handled.
         */
        override fun onClick(view: View) {
            when (action) {
                DEFAULT_ACTION -> DefaultAction(view)
                OnClick -> OnClickAction(view)
                else -> throw NullPointerException()
            }
        }

        private fun DefaultAction(view: View) {
            owner.dismiss()
        }

        /**
         * The listener runs before dismiss, so it still sees the dialog open and gets the clicked
         * view.
         */
        private fun OnClickAction(view: View) {
            owner.listener?.onClick(view)
            owner.dismiss()
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_common_setting, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Window settings are applied here in onStart, after the dialog has been created.
        dialog!!.window!!.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val metrics = DisplayMetrics()
            activity!!.windowManager.defaultDisplay.getMetrics(metrics)

            val layoutParams = attributes
            layoutParams.gravity = Gravity.CENTER
            // The window width is the display width less the value returned by Q(60), so the
            // dialog leaves a margin at the screen edges.
            layoutParams.width = BaseUtils.getDisplayMetrics().widthPixels - cn.belnoro.android.l.Q(60)

            attributes = layoutParams
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (rightText.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.tvRightAction).text = rightText
        }
        if (leftText.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.tvLeftAction).text = leftText
        }
        if (title.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.dialogTvTitle).text = title
        }
        if (contentText .isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.dialogTvContent).text = contentText
        }
        // The body gravity is set even when contentText is empty, so the layout's own text is
        // aligned too.
        requireView().findViewById<TextView>(R.id.dialogTvContent).gravity = gravity

        requireView().findViewById<TextView>(R.id.tvLeftAction).setOnClickListener(ActionClickListener(DEFAULT_ACTION, this))
        requireView().findViewById<TextView>(R.id.tvRightAction).setOnClickListener(ActionClickListener(OnClick, this))
        // Back presses and outside touches no longer close the dialog; only the two buttons do.
        isCancelable = false
    }

    companion object {
        /**
         * Action codes passed to ActionClickListener: 0 only dismisses, 1 notifies the listener
         * and then dismisses.
         */
        const val DEFAULT_ACTION = 0
        const val OnClick = 1
    }
}
