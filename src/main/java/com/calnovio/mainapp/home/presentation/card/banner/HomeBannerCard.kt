/*
 * Hosts the home banner. Binding a HomeDataNew sizes the Banner to the screen, attaches an
 * indicator, sets HomeBannerItemFactory to build the pages, turns on auto-play, and then hands the
 * banner items to setPages. Touches on the card and taps on pages go to an optional
 * BannerClickListener, which setClickListener stores. The listener is read again on every event,
 * so it can be set before or after binding, and a null listener simply drops the events.
 */
package com.calnovio.mainapp.home.presentation.card.banner

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import cn.belnoro.android.l

import com.app.base.card.BaseCard
import com.blankj.utilcode.util.ScreenUtils
import com.calnovio.mainapp.home.data.HomeDataNew
import com.calnovio.mainapp.main.R
import com.to.aboomy.banner.Banner
import com.to.aboomy.banner.IndicatorView
import com.to.aboomy.banner.ScaleInTransformer

import kotlin.jvm.JvmOverloads

class HomeBannerCard @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null
) : BaseCard(context, attr, 0) {

    init {
        inflate(context, R.layout.card_home_banner, this)
    }

    /**
     * This field may be null. Every use goes through a safe call, so events arriving with no
     * listener set are ignored.
     */
    private var clickListener: BannerClickListener? = null

    /**
     * The card reports press and release to the listener before normal dispatch, so the listener
     * sees them even when a child view consumes the touch. Moves and other actions are not
     * reported.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN ->{
                clickListener?.onBannerTouch(true)
            }
            MotionEvent.ACTION_UP ->{
                clickListener?.onBannerTouch(false)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Returns the card itself so that setting the listener can be chained with other calls.
     */
    fun setClickListener(listener: BannerClickListener?): HomeBannerCard {
        clickListener = listener
        return this
    }

    override fun onBind(data: Any) {
        super.onBind(data)

        // If the data is of any other type, the banner is left unconfigured.
        if (data is HomeDataNew) {
            // The width spans the screen. The height is the screen width minus twice l.Q(10),
            // multiplied by 0.2028169 and truncated to Int. HomeBannerItemCard uses the same
            // formula to size each page's image.
            findViewById<Banner>(R.id.bannerView).layoutParams.width = ScreenUtils.getScreenWidth()
            // height follows the banner image aspect ratio
            findViewById<Banner>(R.id.bannerView).layoutParams.height = ((ScreenUtils.getScreenWidth()-l.Q(10) * 2)*0.2028169f).toInt()

            // A new indicator is created on each bind. It uses white for the dots and app_main for
            // the selected dot.
            val indicatorView = IndicatorView(context,null).apply {
                setIndicatorColor(l.Z(context, R.color.white))
                setIndicatorSelectorColor(l.Z(context, R.color.app_main))
            }
            findViewById<Banner>(R.id.bannerView).apply {
                setHolderCreator(HomeBannerItemFactory())
                setPageTransformer(true, ScaleInTransformer())
                setAutoPlay(true)
                setIndicator(indicatorView)
                setAutoTurningTime(2000)
                // Finds the clicked item by its page index in data.banners, the same list passed
                // to setPages. The !! requires banners to be non-null at the moment of the click.
                setOnPageClickListener { itemView, pos ->
                    clickListener?.onBannerItemClick(data.banners!!.items[pos])
                }
            }.setPages(data.banners?.items)
        }
    }
}
