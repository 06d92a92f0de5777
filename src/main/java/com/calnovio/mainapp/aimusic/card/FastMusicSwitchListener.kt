/*
 * Writes the switch's checked state to stable storage under the "fast_music" key on every toggle.
 */
package com.calnovio.mainapp.aimusic.card

import android.widget.CompoundButton
import com.app.base.AppContext

object FastMusicSwitchListener : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        AppContext.appAccessor.storageManager.stableStorage().putBoolean("fast_music", isChecked)
    }
}
