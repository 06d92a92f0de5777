/*
 * Holds the file Uri being offered plus optional pick and cancel callbacks; either may stay null.
 */
package com.calnovio.mainapp.aimusic.dialog

import android.content.Context
import android.net.Uri

class AIMusicUploadFileBuilder(val context: Context, val fileUri: Uri) {
    var pickCallback: (() -> Unit)? = null
    var cancelCallback: (() -> Unit)? = null
}
