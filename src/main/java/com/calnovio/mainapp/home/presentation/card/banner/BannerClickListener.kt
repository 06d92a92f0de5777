/*
 * Declares a callback for a clicked banner item that receives HomeCommonItemData, and a callback
 * that receives a touch-state flag.
 */
package com.calnovio.mainapp.home.presentation.card.banner

import com.calnovio.mainapp.home.data.HomeCommonItemData

interface BannerClickListener {
    fun onBannerItemClick(item: HomeCommonItemData)

    fun onBannerTouch(isTouching: Boolean)
}
