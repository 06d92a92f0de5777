/*
 * Runs a full-screen cover purchase dialog whose buttons call the builder's callbacks and then
 * dismiss it. It stores the animator set started on the VIP button so that closing the dialog can
 * cancel it.
 */
package com.calnovio.mainapp.redpacket.dialog

import android.animation.AnimatorSet
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.belnoro.android.l

import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setBoldStyle
import com.app.base.widget.dialog.BaseDialog
import com.blankj.utilcode.util.ScreenUtils
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.utils.AnimationUtils2

class RedPacketCoverDialog(private val builder: RedPacketCoverBuilder) :
    BaseDialog(builder.context, true, R.style.CustomDialogStyle) {

    private var animatorSet: AnimatorSet? = null

    private fun cancelAnimator() {
        animatorSet?.cancel()
    }

    /**
     * Cancelling here also covers the button paths, which all end in dismiss().
     */
    override fun dismiss() {
        super.dismiss()
        cancelAnimator()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        cancelAnimator()
    }

    init {
        setContentView(R.layout.dialog_brought_red_packet)
        setWidthRatio(1f)
        setHeightRatio(1f)

        findViewById<TextView>(R.id.tvClose)!!.onDebouncedClick {
            cancelAnimator()
            dismiss()
        }

        // The callback runs before dismiss(), while the dialog is still showing.
        findViewById<TextView>(R.id.tvBuyNow)!!.onDebouncedClick {
            builder.getBuyNowListener()?.invoke()
            dismiss()
        }

        findViewById<TextView>(R.id.tvBuyVip)!!.onDebouncedClick {
            builder.getBuyVipListener()?.invoke()
            dismiss()
        }

        findViewById<TextView>(R.id.tvBuyVip)!!.setBoldStyle()

        // The width is the screen width minus l.Q(48).
        findViewById<ConstraintLayout>(R.id.clDialog)!!.apply {
            this.layoutParams.width =
                ScreenUtils.getScreenWidth() - l.Q(48)
        }
        // The animation starts in init, when the dialog is built, not when it is shown.
        animatorSet = findViewById<TextView>(R.id.tvBuyVip)!!.let { AnimationUtils2.startAnimatorSet(it) }
    }
}
