/*
 * Shows an AIClassTipDialog built from a default AIClassDialogBuilder, which can be closed by
 * touching outside it.
 */
package com.calnovio.mainapp.subscription

import com.calnovio.mainapp.subscription.dialog.AIClassDialogBuilder
import com.calnovio.mainapp.subscription.dialog.AIClassTipDialog

internal class ClassTipDialogAction(private val fragment: PayBaseFragment) : Function0<Unit> {
    override fun invoke() {
        // requireContext throws if the fragment is not attached, so invoke this only while it is.
        val context = fragment.requireContext()
        val builder = AIClassDialogBuilder(context).apply { }
        val dialog = AIClassTipDialog(builder)
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }
}
