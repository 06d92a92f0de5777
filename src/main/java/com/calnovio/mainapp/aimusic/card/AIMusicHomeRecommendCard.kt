/*
 * A card view that inflates its layout once and, on each bind with AIMusicHomeCardData, builds a
 * new horizontal AIMusicHomeRecommendCardAdapter over the data's items. The title and the listener
 * come from chained setters, and onBind reads them, so they must be set before binding to take
 * effect. updateItem forwards to the adapter from the last bind.
 */
package com.calnovio.mainapp.aimusic.card

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.setInvisible
import com.android.base.utils.android.views.setVisible
import com.android.base.utils.android.views.setVisibleOrGone
import com.app.base.card.BaseCard
import com.app.base.widget.recyclerview.NestRecyclerView
import com.calnovio.mainapp.aimusic.data.AIMusicHomeCardData
import com.calnovio.mainapp.aimusic.data.AIMusicItemData
import com.calnovio.mainapp.main.R

/**
 * 描述：首页列表推荐
 */
class AIMusicHomeRecommendCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseCard(context, attrs, 0) {
    /**
     * Stays null until the first bind with AIMusicHomeCardData, and until then updateItem does
     * nothing.
     */
    private var adapter: AIMusicHomeRecommendCardAdapter? = null
    private var clickListener: AIMusicItemMenuListener? = null
    private var title: String = ""

    init {
        ViewGroup.inflate(context, R.layout.card_ai_music_recommend, this)
    }

    override fun onBind(data: Any) {
        super.onBind(data)
        // Other data types leave the list untouched, but the title logic below still runs.
        if (data is AIMusicHomeCardData) {
            this.setVisible()
            findViewById<NestRecyclerView>(R.id.rvMusicCardList).run {
                // The listener is handed over here, so one set after this bind reaches the adapter
                // only on the next bind.
                this@AIMusicHomeRecommendCard.adapter = AIMusicHomeRecommendCardAdapter(context, clickListener)
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = this@AIMusicHomeRecommendCard.adapter
                this@AIMusicHomeRecommendCard.adapter?.replaceAll(data.items)
            }
        }

        // An empty title hides the title as invisible, keeping its space, and leaves the top line
        // and the more button unchanged.
        if (title.isNotEmpty()) {
            findViewById<TextView>(R.id.tvMusicCardTitle).run {
                setVisible()
                text = title
            }

            // The top line is hidden only when the title is exactly "精选".
            findViewById<View>(R.id.lineMusicCardTop).setVisibleOrGone(title != "精选")

            // The listener is read when the button is tapped, so a listener set after the bind is
            // still used here.
            findViewById<TextView>(R.id.tvMusicCardMore).onClick {
                clickListener?.onDismiss()
            }
        }else{
            findViewById<TextView>(R.id.tvMusicCardTitle).run {
                setInvisible()
            }
        }

    }

    fun updateItem(newData: AIMusicItemData) {
        adapter?.replaceItem(newData)
    }

    /**
     * Returns the card for chaining; the title is applied only at the next onBind.
     */
    fun setTitle(title: String): AIMusicHomeRecommendCard {
        this.title = title
        return this
    }

    fun setClickListener(onAIMusicHomeRecommendCardClickListener: AIMusicItemMenuListener): AIMusicHomeRecommendCard {
        this.clickListener = onAIMusicHomeRecommendCardClickListener
        return this
    }
}
