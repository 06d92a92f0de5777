/*
 * Adapts button callbacks for one draw message: plain clicks go only to l.z0, while state clicks
 * first call l.A0 and may then reach the adapter's listener together with this message.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import android.view.View
import cn.belnoro.android.l
import com.calnovio.mainapp.aidraw.card.btn.BtnClickListener
import com.calnovio.mainapp.aidraw.data.ButtonData
import com.calnovio.mainapp.aidraw.data.DrawMessage

class ButtonClickListener(private val adapter: AIDrawAdapter, position: Int, private val message: DrawMessage)
    :
    BtnClickListener {



    /**
     * on button click
     */
    override fun onClick(data: ButtonData, view: View) {
        l.z0(data, view)
    }

    /**
     * on button state click
     */
    override fun onClickAt(data: ButtonData, state: Int, view: View) {
        l.A0(data, view)
        // Buttons in state 4 are not forwarded, and a null adapter listener drops the event as
        // well.
        if (data.btnState != 4) {
            adapter.clickListener?.onButtonClick(data, state, message, view)
        }
    }
}
