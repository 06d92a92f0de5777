/*
 * Builds a new HomeBannerItemCard for each banner page and binds that page's item data to it
 * before returning it.
 */
package com.calnovio.mainapp.home.presentation.card.banner

import android.content.Context
import android.view.View

import com.to.aboomy.banner.HolderCreator

class HomeBannerItemFactory : HolderCreator {
    override fun createView(context: Context, position: Int, itemData: Any): View {
        return HomeBannerItemCard(context).apply { bind(itemData) }
    }
}
