/*
 * Single-method callback that reports the adapter position of a tapped item.
 */
package com.calnovio.mainapp.aichat.widget

interface ItemClickListener {
    fun onItemClick(position: Int)
}
