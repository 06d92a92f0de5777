/*
 * Handles taps on music style buttons. A tap at a button copies it, records or drops its key in
 * MusicStyleCache's tagMap, and then asks the area to toggle that same button.
 */
package com.calnovio.mainapp.aimusic.card

import android.view.View

import cn.belnoro.android.l

import com.calnovio.mainapp.aidraw.card.btn.AIDrawNoRegularBntArea
import com.calnovio.mainapp.aidraw.card.btn.BtnClickListener
import com.calnovio.mainapp.aidraw.data.ButtonData

class MusicStyleButtonListener(
    private val area: AIDrawNoRegularBntArea,
) : BtnClickListener {
    override fun onClick(button: ButtonData, view: View) {
        l.z0(button, view)
    }

    override fun onClickAt(button: ButtonData, buttonState: Int, view: View) {
        l.A0(button, view)
        val copy = button.copy()
        // A btnState of 5 removes the key from tagMap; any other state stores the key with its
        // name. The area toggles the button in both branches.
        if (copy.btnState == 5) {
            MusicStyleCache.removeTag(copy.button_key)
            area.toggleBtn(button)
        } else {
            MusicStyleCache.putTag(copy.button_key, copy.button_name)
            area.toggleBtn(button)
        }
    }
}
