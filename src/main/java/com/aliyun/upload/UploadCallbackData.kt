/*
 * Pairs a local image Uri with its uploaded HTTP URL.
 */
package com.aliyun.upload

import android.net.Uri

data class UploadCallbackData(
    var imgUri: Uri,
    var imgHttpUrl: String
)
