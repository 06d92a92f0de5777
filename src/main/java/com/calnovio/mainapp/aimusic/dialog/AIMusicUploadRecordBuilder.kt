/*
 * Carries the context plus an optional Uri-receiving callback and an optional no-argument callback
 * for record upload.
 */
package com.calnovio.mainapp.aimusic.dialog

import android.content.Context
import android.net.Uri
import com.calnovio.mainapp.aimusic.AIMusicViewModel

class AIMusicUploadRecordBuilder(val context: Context, viewModel: AIMusicViewModel) {
    var uriCallback: ((Uri) -> Unit)? = null
    var callback: (() -> Unit)? = null
}
