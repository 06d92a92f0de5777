/*
 * Listener for the area buttons. A plain click goes only to l.z0. A positioned click also
 * broadcasts the button on the live bus and toggles it in the owning area.
 */
package com.calnovio.mainapp.aidraw.card.prompt

import android.view.View
import cn.belnoro.android.l
import com.calnovio.mainapp.aidraw.f.AIDrawLiveBus
import com.calnovio.mainapp.aidraw.card.btn.AIDrawNoRegularBntArea
import com.calnovio.mainapp.aidraw.card.btn.BtnClickListener
import com.calnovio.mainapp.aidraw.data.ButtonData

class NoRegularAreaCallback internal constructor(
    private val area: AIDrawNoRegularBntArea
) : BtnClickListener {

    override fun onClick(btnData: ButtonData, view: View) {
        l.z0(btnData, view)
    }

    override fun onClickAt(btnData: ButtonData, position: Int, view: View) {
        l.A0(btnData, view)
        // The copy is taken before toggleBtn runs, so observers get the button as it was at the
        // click.
        val clonedBtn = btnData.copy()
        AIDrawLiveBus.mutableLiveData<ButtonData>("receiver_ai_draw_selected_area").postValue(clonedBtn)
        area.toggleBtn(btnData)
    }
}
