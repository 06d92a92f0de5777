/*
 * Turns a card's plain onClick into the outer listener's onClickAt, adding the row position
 * captured when the card was bound.
 */
package com.calnovio.mainapp.aidraw.card.btn

import android.view.View
import cn.belnoro.android.l
import com.calnovio.mainapp.aidraw.data.ButtonData

class NoRegularBtnClickListener(
    private val adapter: NoRegularBtnAreaAdapter,
    private val position: Int
): BtnClickListener {
    override fun onClick(data: ButtonData, view: View) {
        l.z0(data, view)
        adapter.btnClickListener.onClickAt(data, position, view)
    }

    override fun onClickAt(data: ButtonData, position: Int, view: View) {
        l.A0(data, view)
    }
}
