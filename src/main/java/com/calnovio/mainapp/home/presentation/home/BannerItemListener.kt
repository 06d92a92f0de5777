/*
 * Bridges banner card callbacks to HomeFragment: an item tap goes to handleCommonItemClick, and
 * touch visibility changes toggle whether the HomeActivity drawer may open.
 */
package com.calnovio.mainapp.home.presentation.home

import com.calnovio.mainapp.home.HomeActivity
import com.calnovio.mainapp.home.data.HomeCommonItemData
import com.calnovio.mainapp.home.data.HomeDataNew
import com.calnovio.mainapp.home.presentation.card.banner.BannerClickListener

class BannerItemListener constructor(private val fragment: HomeFragment, data: HomeDataNew?) : BannerClickListener {

    /**
     * Unlike the entry listeners, banner taps never check isHomeActivityLocked.
     */
    override fun onBannerItemClick(data: HomeCommonItemData) {
        fragment.handleCommonItemClick(data)
    }

    override fun onBannerTouch(visible: Boolean) {
        // A visible value of true sets canOpenDrawer to false and false sets it back to true;
        // hosts other than HomeActivity are skipped.
        if (fragment.activity != null && fragment.activity is HomeActivity) {
            (fragment.activity as HomeActivity).canOpenDrawer = !visible
        }
    }
}
