package com.talmevo.jsbridge

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * H5 页面使用的 WebView
 */
open class X5WebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr)
