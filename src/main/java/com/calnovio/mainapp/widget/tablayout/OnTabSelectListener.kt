package com.calnovio.mainapp.widget.tablayout

/**
 * Tab taps of a [SlidingTabLayout]: onTabSelect for a tab that was not current, onTabReselect for
 * a tap on the current tab.
 */
interface OnTabSelectListener {
    fun onTabSelect(position: Int)
    fun onTabReselect(position: Int)
}
