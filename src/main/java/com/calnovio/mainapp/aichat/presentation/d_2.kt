/*
 * Long-click listener that consumes every long press and does nothing else.
 */
package com.calnovio.mainapp.aichat.presentation

import android.view.View

internal object NoOpLongClickListener : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean = true
}
