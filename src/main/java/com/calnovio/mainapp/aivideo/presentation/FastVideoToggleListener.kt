/*
 * Saves a switch's checked state under the "fast_video" key in stable storage whenever it changes,
 * using one shared stateless listener.
 */
package com.calnovio.mainapp.aivideo.presentation

import android.widget.CompoundButton
import com.app.base.AppContext

internal object FastVideoToggleListener : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(check: CompoundButton, isChecked: Boolean) {
        AppContext.getStorageManager()
            .stableStorage()
            .putBoolean("fast_video", isChecked)
    }
}
