/*
 * Shows a download percentage in an undimmed, transparent dialog and simulates progress until a
 * caller reports a real value. show posts a first tick after 300 ms. Each tick then raises
 * progress by one and reposts itself every 100 ms, stopping at 99, when the dialog is hidden or
 * inactive, or once a caller has reported progress. updateProgress never lowers the shown value
 * and caps it at 100.
 */
package com.app.base.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import app.logging.logd
import com.app.base.R

class DownloadToastDialog(context: Context?) : AppCompatDialog(context) {
    companion object {
        const val initialPercent = 0
    }

    private var progress = initialPercent
    private var userSetProgress = false

    private var active = true

    init {
        setContentView(R.layout.base_dialog_download_layout);
    }

    fun isActive() = active

    @SuppressLint("SetTextI18n")
    @Synchronized
    fun updateProgress(percent: Int, isSelfCall: Boolean) {
        // Updates are ignored while the dialog is hidden.
        if (active && isShowing) {
            // A caller's value counts as real only if it is not below the current one. For
            // example, at 40, updateProgress(30, false) keeps the simulation running and still
            // shows 40%.
            if (!isSelfCall && percent >= progress) userSetProgress = true
            // Lower values are ignored and values above 100 become 100, so 150 shows as 100%.
            progress = if (percent < progress) progress else if (percent > 100) 100 else percent
            findViewById<TextView>(R.id.ProgressPercentTv)!!.also {
                it.text = "$progress%"
            }
        }
    }

    override fun dismiss() {
        super.dismiss()

        try {
            // This removes only pending reposts of the ticker. Any failure here is logged rather
            // than thrown.
            findViewById<TextView>(R.id.ProgressPercentTv)!!.removeCallbacks(progressTicker)
        } catch (err: Exception) {
            err.toString().logd()
        }
    }

    override fun onStart() {
        super.onStart()
        // Clearing the dim and using a transparent background makes the dialog look like a toast.
        window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window!!.setBackgroundDrawableResource(R.color.transparent)
    }

    override fun show() {
        super.show()

        findViewById<TextView>(R.id.ProgressPercentTv)!!.also {
            it.postDelayed({ advanceProgress(this@DownloadToastDialog) }, 300)
        }
    }

    private val progressTicker = object : Runnable {
        override fun run() {
            advanceProgress(this@DownloadToastDialog)
        }

    }

    // Simulated progress: steps one percent every 100 ms up to 99 until a real value has been set.
    private fun advanceProgress(dialog: DownloadToastDialog) {
        if (dialog.active && dialog.isShowing && !dialog.userSetProgress) {
            if (dialog.progress != 99) {
                dialog.progress += 1
                // Passing the old value with isSelfCall set only refreshes the text. For example,
                // progress goes from 5 to 6, and updateProgress(5, true) keeps 6 because 5 < 6,
                // shows 6%, and leaves userSetProgress unchanged.
                dialog.updateProgress(dialog.progress - 1, true)

                dialog.findViewById<TextView>(R.id.ProgressPercentTv)!!.also {
                    it.postDelayed(dialog.progressTicker, 100)
                }
            }
        }
    }
}
