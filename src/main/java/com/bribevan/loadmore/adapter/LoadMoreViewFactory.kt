package com.bribevan.loadmore.adapter

import android.view.View
import android.view.ViewGroup

/**
 * Makes the footer view a load-more list shows at its end.
 */
interface LoadMoreViewFactory {
    fun onCreateView(parent: ViewGroup?): View
}
