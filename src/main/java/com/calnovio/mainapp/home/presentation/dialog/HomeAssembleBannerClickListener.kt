/*
 * Sends a banner page click to the builder's item callback, along with the dialog item at that
 * position.
 */
package com.calnovio.mainapp.home.presentation.dialog

import android.view.View
import com.to.aboomy.banner.OnPageItemClickListener

internal class HomeAssembleBannerClickListener(private val dialog: HomeAssembleDialog): OnPageItemClickListener{
    override fun onPageItemClick(view: View?, position: Int) {
        // Throws if items is null or if position falls outside the list.
        dialog.builder.onItemClick?.invoke(dialog.items!![position])
    }

}
