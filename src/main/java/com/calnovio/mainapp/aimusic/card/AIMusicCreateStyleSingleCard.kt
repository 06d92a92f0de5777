/*
 * Card that shows a horizontal row of style buttons. Each bind with ButtonsListData makes the card
 * visible and builds a fresh adapter. The adapter gets the listener from setListener, a horizontal
 * LinearLayoutManager, and the bound list. The listener is captured when the adapter is built, so
 * setListener must run before onBind for taps to reach it.
 */
package com.calnovio.mainapp.aimusic.card

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.android.base.utils.android.views.setVisible
import com.app.base.card.BaseCard
import com.calnovio.mainapp.aidraw.data.ButtonsListData
import com.calnovio.mainapp.main.R
import kotlinx.android.synthetic.main.card_ai_music_style_single.view.*

class AIMusicCreateStyleSingleCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : BaseCard(context, attrs, 0) {


    private var listener: ButtonClickListener? = null
    private var adapter: AIMusicCreateStyleSingleCardAdapter? = null

    init {
        inflate(context, R.layout.card_ai_music_style_single, this)
    }

    // Returns the card so the call can be chained after construction.
    fun setListener(listener: ButtonClickListener): AIMusicCreateStyleSingleCard {
        this.listener = listener
        return this
    }

    override fun onBind(data: Any) {
        super.onBind(data)

        if (data is ButtonsListData) {
            setVisible()
            rvMusicCardStyleSingle.apply {
                // Every bind replaces the previous adapter with a new one, so nothing carries over
                // from an earlier bind.
                this@AIMusicCreateStyleSingleCard.adapter =
                    AIMusicCreateStyleSingleCardAdapter(
                        this.context,
                        listener
                    )

                (this.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
                adapter= this@AIMusicCreateStyleSingleCard.adapter
                // Fills the new adapter with the bound list through replaceAll.
                this@AIMusicCreateStyleSingleCard.adapter?.replaceAll(data.list)
            }
        }
    }

}
