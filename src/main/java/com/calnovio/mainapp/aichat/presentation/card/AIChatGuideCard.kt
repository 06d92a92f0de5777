/*
 * Shows a guide card whose title, subtitle and template description come from a ConfigData entity
 * cached in stable storage under "common_config". Each string is applied only when it is
 * non-empty, so the text already in the view stays otherwise. After binding, taps on the refresh
 * view go to the listener set through setGuideCardClickListener. Until a listener is set, those
 * taps do nothing.
 */
package com.calnovio.mainapp.aichat.presentation.card

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import cn.belnoro.android.l0
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.AppContext
import com.app.base.card.BaseCard
import com.google.gson.reflect.TypeToken
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.home.data.HomeData
import com.calnovio.mainapp.main.R
import kotlinx.android.synthetic.main.card_ai_chat_guide.view.*

class AIChatGuideCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BaseCard(context, attrs, 0) {
    // Null until setGuideCardClickListener is called, and the safe call in afterBind skips the
    // refresh callback while it is null.
    private var guideCardListener: GuideCardClickListener? = null

    init {
        ViewGroup.inflate(context, R.layout.card_ai_chat_guide, this)
    }

    override fun onBind(item: Any) {
        super.onBind(item)
        // The common config is cached in stable storage
        val configData: ConfigData? = AppContext.storageManager().stableStorage()
            .getEntity("common_config", object : TypeToken<ConfigData>() {}.type)
        // When no entity is stored under the key, configData is null and none of the three text
        // views is changed.
        configData?.apply {
            chat.guide.l0 {
                if (title.isNotEmpty()) {
                    tvGuideTitle.text = title
                }
                if (subTitle.isNotEmpty()) {
                    tvGuideSubTitle.text = subTitle
                }
                if (tplDesc.isNotEmpty()) {
                    tvGuideTplDesc.text = tplDesc
                }
            }
        }
        val isHome = item is HomeData
    }

    override fun afterBind(item: Any) {
        // The click handler is set again on every bind, so it always reaches whichever listener is
        // current at that time.
        tvGuideRefresh.onDebouncedClick {
            guideCardListener?.onRefresh()
        }
    }

    // Returns this so the listener can be set in the same expression that creates the card.
    fun setGuideCardClickListener(guideCardClickListener: GuideCardClickListener): AIChatGuideCard {
        this.guideCardListener = guideCardClickListener
        return this
    }
}
