package com.android.base.app.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Builds a fragment's content view from its layout (a layout id or a View) and tells, in
 * onViewCreated, whether the created view is that content view.
 */
internal class ContentDelegate {

    private var contentView: View? = null

    /** Inflates layout (Int) or returns it (View); null for no layout. */
    fun createView(layout: Any?, inflater: LayoutInflater, container: ViewGroup?): View? {
        val view = when (layout) {
            null -> null
            is Int -> inflater.inflate(layout, container, false)
            is View -> layout
            else -> throw IllegalArgumentException("layout must be a layout id or a View, was $layout")
        }
        contentView = view
        return view
    }

    /** True when view is the content view made by the last [createView]. */
    fun onViewCreated(view: View): Boolean = contentView != null && contentView === view
}
