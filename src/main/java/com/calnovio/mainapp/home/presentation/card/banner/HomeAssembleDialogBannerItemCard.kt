/*
 * Shows one image for a HomeDialogItemData item as a banner page. The card inflates its layout
 * once, at construction. Each bind then passes the item's main_img to ImageLoader, which displays
 * it in the ShapeableImageView.
 */
package com.calnovio.mainapp.home.presentation.card.banner

import android.content.Context
import android.util.AttributeSet

import app.logging.Logger

import com.android.base.imageloader.ImageLoader
import com.app.base.card.BaseCard
import com.google.android.material.imageview.ShapeableImageView
import com.calnovio.mainapp.data.model.HomeDialogItemData
import com.calnovio.mainapp.main.R

import kotlin.jvm.JvmOverloads

class HomeAssembleDialogBannerItemCard @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
)
    :
    BaseCard(context, attributeSet, defStyleAttr) {

    init {
        inflate(context, R.layout.card_home_assemble_banner_item, this)
    }

    override fun onBind(data: Any) {
        super.onBind(data)

        // Any exception thrown while finding the view or starting the image load is caught and
        // logged, so it never reaches the caller of bind.
        try {
            // If the data is of any other type, the card leaves the image view unchanged and
            // raises no error.
            if (data is HomeDialogItemData) {
                ImageLoader.getInstance().display(
                    findViewById<ShapeableImageView>(R.id.ivHomeAssembleManiImg),
                    data.main_img
                )

            }

        } catch (e: Exception) {
            Logger.error("error: " + e)
        }
    }
}
