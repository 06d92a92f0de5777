/*
 * Listener for the selected-prompt area buttons. Plain clicks go only to l.z0. Positioned clicks
 * first let the fragment update its selection, then broadcast the button.
 */
package com.calnovio.mainapp.aidraw.card.prompt

import android.view.View
import cn.belnoro.android.l
import com.calnovio.mainapp.aidraw.f.AIDrawLiveBus
import com.calnovio.mainapp.aidraw.card.btn.BtnClickListener
import com.calnovio.mainapp.aidraw.data.ButtonData

class PromptSelectedCallback internal constructor(
    private val fragment: PromptSelectedViewPagerFragment
) : BtnClickListener {

    override fun onClick(btnData: ButtonData, view: View) {
        l.z0(btnData, view)
    }

    override fun onClickAt(btnData: ButtonData, position: Int, view: View) {
        l.A0(btnData, view)
        PromptSelectedViewPagerFragment.handleSelectedArea(fragment, btnData)
        // Posts the same instance, not a copy. postValue delivers it to observers later on the
        // main thread.
        AIDrawLiveBus.mutableLiveData<ButtonData>("receiver_ai_draw_select_area").postValue(btnData)
    }
}
