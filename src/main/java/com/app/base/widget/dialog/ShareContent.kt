package com.app.base.widget.dialog

import android.net.Uri

/**
 * 分享内容
 */
data class ShareContent(
val url: String? = "",
val title: String? = "",
val imgUrl: Uri? = null,
val desc: String? = "",
val img: String = "",
val type: Int
)
