/*
 * Persists each check change of the toggle to stable storage as a boolean under the "fast_draw"
 * key.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import android.widget.CompoundButton
import com.app.base.AppContext

internal object FastDrawCheckListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        AppContext.appAccessor.storageManager.stableStorage().putBoolean("fast_draw", isChecked)
    }
}
