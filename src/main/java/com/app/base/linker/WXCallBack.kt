package com.app.base.linker

/**
 * Receives the parts of a push or deep-link payload: source and target page, the
 * (URL-safe Base64) h5 url, the page name, the WeChat id and the activity info.
 */
interface WXCallBack {
    fun onWxListener(
        wxFromPage: String?,
        wxToPage: String?,
        wxHurl: String?,
        wxPageName: String?,
        wxWachatId: String?,
        wxActivityInfo: Any?
    )
}
