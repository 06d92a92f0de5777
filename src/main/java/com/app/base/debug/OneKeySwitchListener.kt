/*
 * Applies one dialog position to every category at once. The same index is saved for each
 * category, then each EnvironmentItemLayout row in the fragment's host container re-reads its
 * selection. Finally, the user storage and the stable storage are both cleared.
 */
package com.app.base.debug

import android.content.DialogInterface
import androidx.appcompat.widget.LinearLayoutCompat
import com.app.base.AppContext
import com.app.base.R

class OneKeySwitchListener(private val fragment: EnvironmentConfigFragment) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        // The position comes from the first category's names, so choosing 1 saves the second entry
        // of every category; any category with fewer entries throws here.
        EnvironmentRegistry.getEnvironments().forEach { (category, environments) ->
            EnvironmentRegistry.saveSelection(
                category, environments[which]
            )
        }

        fragment.requireView().findViewById<LinearLayoutCompat>(R.id.baseLlDebugHostContent)
            .run {
                (0 until childCount).map { getChildAt(it) }.filterIsInstance<EnvironmentItemLayout>()
                    .forEach {
                        it.refresh()
                    }
            }
        // Both storages are cleared on every one-key switch, but not on single-row switches.
        AppContext.storageManager.userStorage().clearAll()
        AppContext.storageManager.stableStorage().clearAll()
    }
}
