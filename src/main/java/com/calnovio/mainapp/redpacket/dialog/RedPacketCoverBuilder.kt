/*
 * Holds the buy-now and buy-VIP callbacks that RedPacketCoverDialog reads when its buttons are
 * clicked.
 */
package com.calnovio.mainapp.redpacket.dialog

import android.content.Context

import com.app.base.widget.dialog.BaseDialog2

class RedPacketCoverBuilder(context: Context) : BaseDialog2(context) {

    fun getBuyVipListener() = buyVipListener

    fun getBuyNowListener() = buyNowListener

    fun setBuyVipListener(listener: (() -> Unit)?) {
        buyVipListener = listener
    }

    fun setBuyNowListener(listener: (() -> Unit)?) {
        buyNowListener = listener
    }

    /**
     * Both callbacks may stay null; the dialog then only dismisses.
     */
    private var buyNowListener: (() -> Unit)? = null
    private var buyVipListener: (() -> Unit)? = null
}
