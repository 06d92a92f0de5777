/*
 * Renders one page of the home banner. The card inflates its layout once, at construction. Each
 * bind sets the image width to the screen width minus twice l.Q(10) and the height to that width
 * times 0.2028169, truncated. It then passes the HomeCommonItemData banner_img_url to ImageLoader
 * for display.
 */
package com.calnovio.mainapp.home.presentation.card.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

import app.logging.Logger

import cn.belnoro.android.l

import com.android.base.imageloader.ImageLoader
import com.app.base.card.BaseCard
import com.blankj.utilcode.util.ScreenUtils
import com.calnovio.mainapp.home.data.HomeCommonItemData
import com.calnovio.mainapp.main.R

import kotlin.jvm.JvmOverloads

class HomeBannerItemCard @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
)
    :
    BaseCard(context, attributeSet, defStyleAttr) {

    init {
        inflate(context, R.layout.card_home_banner_item, this)
    }

    override fun onBind(data: Any) {
        super.onBind(data)

        // Exceptions thrown while sizing the view or starting the image load are caught and logged
        // rather than rethrown.
        try {
            // Sizing runs before the type check, so data of any other type still gets an image
            // view with the same size but no image loaded.
            findViewById<ImageView>(R.id.ivBannerImg).apply {
                val width = (ScreenUtils.getScreenWidth()-l.Q(10)*2)
                layoutParams.width = width
                // height follows the banner image aspect ratio
                layoutParams.height = (width*0.2028169f).toInt()
            }
            if (data is HomeCommonItemData) {


                ImageLoader.getInstance().display(
                    findViewById(R.id.ivBannerImg),
                    data.banner_img_url
                )
            }
        } catch (e: Exception) {
            Logger.error("error: " + e)
        }
    }
}
