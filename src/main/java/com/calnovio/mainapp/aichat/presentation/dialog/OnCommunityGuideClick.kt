/*
 * The item click forwards onCommunityGuide to the pop's listener when one is set, then always
 * dismisses the pop.
 */
package com.calnovio.mainapp.aichat.presentation.dialog

import android.view.View

internal class OnCommunityGuideClick(
    private val pop: AIChatMorePop,
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        pop.itemListener?.onCommunityGuide()
        pop.dismiss()
    }
}
