/*
 * Supplies the footer view for a load-more list. Callers can change its message or height
 * afterwards, and only the most recently created view is tracked.
 */
package com.android.base.nomore

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import com.bribevan.loadmore.adapter.LoadMoreViewFactory

class NoMoreLoadMoreFactory(
        private val noMoreMessage: String,
        private val style: Int
) : LoadMoreViewFactory {

    private var loadMoreView: CommonLoadMoreView? = null

    /**
     * Kept so that a message set before any view exists is applied when onCreateView runs. An
     * empty message is not applied.
     */
    private var currentMessage: String = noMoreMessage

    override fun onCreateView(parent: ViewGroup?): View {
        loadMoreView = CommonLoadMoreView(parent!!.context, style)
        if (!TextUtils.isEmpty(currentMessage)) {
            loadMoreView!!.setMessage(currentMessage)
        }
        return loadMoreView!!
    }

    /**
     * Does nothing until onCreateView has created a view.
     */
    fun hide() {
        loadMoreView?.let { it.layoutParams.height = 0 }
    }

    fun setHeight(height: Int) {
        loadMoreView?.layoutParams?.height = height
    }

    fun setMessage(newMsg: String) {
        currentMessage = newMsg
        loadMoreView?.setMessage(newMsg)
    }

}
