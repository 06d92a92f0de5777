/*
 * Shows one wide banner image taken from the first item of a HomeBannerData. onBind sizes the
 * image from the screen width, loads the banner and attaches a click that does nothing, all inside
 * one try block whose failures are only logged.
 */
package com.calnovio.mainapp.home.presentation.card

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView
import app.log.Logger
import cn.belnoro.android.AppContextHolder
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.card.BaseCard
import com.blankj.utilcode.util.ScreenUtils
import com.calnovio.mainapp.home.data.HomeBannerData
import com.calnovio.mainapp.main.R

class HomeDistributionEntryCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseCard(context, attrs) {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    init {
        inflate(context, R.layout.card_home_distribution, this)
    }

    /**
     * Every touch event, whatever its action, goes on to the default dispatch.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action != MotionEvent.ACTION_DOWN) {
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onBind(data: Any) {
        super.onBind(data)
        try {
            // This is the screen width less 10dp on each side. For example, with a 1080 px screen
            // where dpToPx(10) returns 30, the width is 1080 - 2 × 30 = 1020 px, and the height
            // below becomes (1020 × 0.2028169f).toInt() = 206 px.
            val screenWidth = ScreenUtils.getScreenWidth() - AppContextHolder.dpToPx(10) * 2
            findViewById<ImageView>(R.id.ivDistributionEntryImg).layoutParams.width = screenWidth
            findViewById<ImageView>(R.id.ivDistributionEntryImg).layoutParams.height =
                (screenWidth * 0.2028169f).toInt()
            // The sizing above runs for any data, but only a HomeBannerData with at least one item
            // gets an image and a click.
            if (data is HomeBannerData) {
                if (!data.items.isNullOrEmpty()) {
                    ImageLoader.getInstance().display(
                        findViewById<ImageView>(R.id.ivDistributionEntryImg),
                        data.items.get(0).banner_img_url
                    )
                    findViewById<ImageView>(R.id.ivDistributionEntryImg).onDebouncedClick {
                        // The click is consumed without any further action.
                    }
                }
            }
        }
        catch (e: Exception) {
            Logger.error("error: $e")
        }
    }

}
