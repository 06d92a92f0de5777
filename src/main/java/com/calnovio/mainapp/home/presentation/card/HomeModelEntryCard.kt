/*
 * Shows a two-column grid of model entries from HomeDataNew and hands the stored
 * HomeModelEntryClickListener to its adapter. setClickListener must run before onBind, because the
 * listener is captured when onBind creates the adapter. It returns the card for chaining.
 */
package com.calnovio.mainapp.home.presentation.card

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.android.base.utils.android.views.setVisible
import com.app.base.card.BaseCard
import com.bilibili.boxing_impl.view.HackyGridLayoutManager
import com.calnovio.mainapp.home.data.HomeDataNew
import com.calnovio.mainapp.main.R
import kotlinx.android.synthetic.main.card_home_model_entry.view.*
import kotlin.jvm.JvmOverloads

class HomeModelEntryCard  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseCard(context, attrs) {

    private var adapter: HomeModelEntryCardAdapter? = null
    private var modelClickListener: HomeModelEntryClickListener? = null

    init {
        ViewGroup.inflate(context, R.layout.card_home_model_entry, this)
    }

    override fun onBind(data: Any) {
        super.onBind(data)
        // Other data types leave the card as it is. A HomeDataNew makes the card visible and
        // rebuilds the adapter and grid on every bind.
        if (data is HomeDataNew) {
            this.setVisible()
            with(rvHomeModelEntry) {
                this@HomeModelEntryCard.adapter = HomeModelEntryCardAdapter(context, modelClickListener)
                layoutManager =
                    HackyGridLayoutManager(context, 2)
                adapter = this@HomeModelEntryCard.adapter
            }
            // When models is null, the new adapter stays empty.
            data.models?.let {
                adapter?.replaceAll(it.items)
            }
        }
    }

    fun setClickListener(onHomeModelEntryCardClickListener: HomeModelEntryClickListener): HomeModelEntryCard {
        this.modelClickListener = onHomeModelEntryCardClickListener
        return this
    }
}
