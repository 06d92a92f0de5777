/*
 * Bundles the context, AI music config data and host fragment a dialog needs, plus an optional
 * callback.
 */
package com.calnovio.mainapp.aimusic.dialog

import android.content.Context
import androidx.fragment.app.Fragment
import com.calnovio.mainapp.aimusic.data.AIMusicCfgData

class AIMusicDialogContext(val context: Context, val data: AIMusicCfgData, val fragment: Fragment) {
    var callback: (() -> Unit)? = null
}
