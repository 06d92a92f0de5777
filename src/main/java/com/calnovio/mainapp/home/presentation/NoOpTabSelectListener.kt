/*
 * Singleton TabSelectListener whose onTabSelected ignores the selected position.
 */
package com.calnovio.mainapp.home.presentation

import com.calnovio.mainapp.widget.tablayout.SlidingTabLayout

object NoOpTabSelectListener : SlidingTabLayout.TabSelectListener {

    override fun onTabSelected(position: Int) = Unit

}
