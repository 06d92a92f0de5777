/*
 * Runs one of three actions on an AIDrawFragment, picked by the integer kind fixed at
 * construction: showing the multi-model dialog, handling back, or opening the draw list. The
 * target is kept as Any and cast on every click, so it must be an AIDrawFragment.
 */
package com.calnovio.mainapp.home.presentation.creator.creatorcontent

import android.view.View
import com.calnovio.mainapp.home.presentation.dialog.showMultiModelDialog
import com.calnovio.mainapp.utils.NavigationGuard

class AIDrawClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any kind other than the three constants throws NullPointerException.
        when (clickKind) {
            KIND_MODEL_SELECT -> {
                val fragment = (clickTarget as AIDrawFragment)
                showMultiModelDialog(fragment.requireContext(), fragment.multiModelCallback())
            }
            KIND_BACK -> (clickTarget as AIDrawFragment).interceptBackPress()
            KIND_DRAW_LIST -> {
                val fragment = (clickTarget as AIDrawFragment)
                // The draw list opens only when NavigationGuard.check accepts the navigator.
                if (NavigationGuard.check(fragment.mainNavigator)) {
                    fragment.mainNavigator.openAiDrawList()
                }
            }

            else -> throw NullPointerException()
        }
    }

    constructor(clickKind: Int, clickTarget: Any) : super() {
        this.clickKind = clickKind
        this.clickTarget = clickTarget
    }

    @JvmField
    val clickKind: Int

    @JvmField
    val clickTarget: Any

    companion object {
        const val KIND_BACK = 1
        const val KIND_MODEL_SELECT = 0
        const val KIND_DRAW_LIST = 2
    }
}
