/*
 * Keeps one ShareContent, which may be null, that setContent replaces and getContent returns.
 */
package com.app.base.widget.dialog

class ShareContentHolder {
    private var content: ShareContent? = null

    fun setContent(shareContent: ShareContent?) {
        content = shareContent
    }

    fun getContent(): ShareContent? {
        return content
    }
}
