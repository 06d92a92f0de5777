/*
 * Holds the context and optional start, stop and cancel callbacks for voice upload; unset ones
 * stay null.
 */
package com.calnovio.mainapp.aimusic.dialog

import android.content.Context

class AIMusicUploadVoiceBuilder(val context: Context) {
    var startCallback: (() -> Unit)? = null
    var stopCallback: (() -> Unit)? = null
    var cancelCallback: (() -> Unit)? = null
}
