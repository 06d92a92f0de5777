/*
 * Click handler that calls onOptionA on the pop's listener if listenerOf returns one, then
 * dismisses the pop.
 */
package com.calnovio.mainapp.aimusic.dialog

import android.view.View

internal class AIMusicOperationPopOnClick4(
    private val pop: AIMusicOperationPop
) : (View) -> Unit {

    override fun invoke(view: View) {
        AIMusicOperationPop.listenerOf(pop)?.onOptionA()
        pop.dismiss()
    }
}
