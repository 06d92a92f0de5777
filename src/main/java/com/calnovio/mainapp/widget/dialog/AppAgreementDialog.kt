/*
 * Shows a non-cancelable agreement dialog whose text carries three tappable document links, each
 * opening the in-app browser route with its own URL. onCreateView inflates the layout,
 * onViewCreated wires the two buttons and builds the link spans, and onStart sizes the window once
 * the dialog exists. Confirming writes the is_read_agreement flag to stable storage, calls the
 * listener given through setOnConfirmClickListener and closes the dialog. Cancelling closes it and
 * finishes the host activity.
 */
package com.calnovio.mainapp.widget.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.logging.Logger
import cn.belnoro.android.l
import com.android.base.utils.BaseUtils
import com.app.base.AppContext
import com.blankj.utilcode.util.ScreenUtils
import com.calnovio.mainapp.main.R

class AppAgreementDialog : DialogFragment() {
    /**
     * Used only by the confirm button; while it is null, confirming just saves the flag and
     * dismisses.
     */
    private var confirmListener: View.OnClickListener? = null

    fun setOnConfirmClickListener(listener: View.OnClickListener) {
        confirmListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_agreement, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Window setup lives in onStart because the dialog and its window exist by then; both are
        // asserted non-null, so a missing window throws here.
        val window = dialog!!.window!!
        // The transparent background removes the default window frame, so only the inflated layout
        // is drawn.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val windowManager: WindowManager = activity!!.windowManager
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        val params = window.attributes
        params.gravity = Gravity.CENTER
        val marginSize = l.Q(40)
        // Width is the full display width minus marginSize, and Gravity.CENTER splits the leftover
        // space into equal gaps on both sides.
        params.width = (BaseUtils.getDisplayMetrics().widthPixels - marginSize)
        window.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layoutParams = view.findViewById<ScrollView>(R.id.svDesc).layoutParams
        // Caps the description scroll area at a third of the screen height, e.g. a 2400 px screen
        // gives 800 px; the params object is edited in place before the first layout pass.
        layoutParams.height = ScreenUtils.getScreenHeight() / 3

        view.findViewById<TextView>(R.id.dialogDesTvOk).setOnClickListener {
            // The flag is stored before the listener runs, and the dialog is dismissed last.
            AppContext.storageManager.stableStorage().putBoolean("is_read_agreement", true)
            confirmListener?.onClick(it)
            dismiss()
        }
        view.findViewById<TextView>(R.id.dialogDesTvCancel).setOnClickListener {
            dismiss()
            // requireActivity throws if no activity is attached, and the catch logs that case
            // instead of crashing.
            try {
                requireActivity().finishAfterTransition()
            } catch (e: Exception) {
                Logger.error("error: $e")
            }
        }
        val text =  getString(R.string.agreement_des)
        val span = SpannableString(text)
        // Fixed offsets of the first two linked document titles within agreement_des
        span.setSpan(object: ClickableSpan() {
            override fun onClick(widget: View) {
                // Passes the privacy page URL under url_key to the browser route; the three links
                // differ only in this URL and in styling.
                AppContext.appRouter.build("/app_browser/browser")
                    .withString(
                        "url_key",
                        "https://www.legal.example/protocol/privacy_android.html"
                    )
                    .navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Drops the underline and tints the link with app_main; unlike the other two
                // spans, this one leaves bgColor unchanged.
                ds.isUnderlineText = false
                ds.color = l.Z(requireContext(), R.color.app_main)
            }

        }, 17, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The second fixed range covers chars 24 to 29, because the end offset 30 is exclusive,
        // and links the EULA page.
        span.setSpan(object: ClickableSpan() {
            override fun onClick(widget: View) {
                AppContext.appRouter.build("/app_browser/browser")
                    .withString("url_key", "https://www.legal.example/protocol/eula.html")
                    .navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.bgColor = l.Z(requireContext(), R.color.transparent)
                ds.color = l.Z(requireContext(), R.color.app_main)
            }

        }, 24, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // This link's start is searched for rather than fixed, and the span runs from indexOf to
        // indexOf + 10, the length of the searched title. The title must occur in agreement_des,
        // or setSpan receives a start of -1.
        val indexOf = text.indexOf("\u300a\u513f\u7ae5\u9690\u79c1\u4fdd\u62a4\u58f0\u660e\u300b")
        span.setSpan(object: ClickableSpan() {
            override fun onClick(widget: View) {
                AppContext.appRouter.build("/app_browser/browser")
                    .withString("url_key", "https://www.legal.example/protocol/children.html")
                    .navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.bgColor = l.Z(requireContext(), R.color.transparent)
                ds.color = l.Z(requireContext(), R.color.app_main)
            }

        }, indexOf, indexOf + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        view.findViewById<TextView>(R.id.dialogDesTvDes).apply {
            this.text = span
            // LinkMovementMethod is needed so that taps on the ClickableSpans reach their onClick.
            movementMethod = LinkMovementMethod.getInstance()
        }

        // Back presses and outside taps no longer dismiss, so the two buttons are the only exits.
        isCancelable = false
    }
}
