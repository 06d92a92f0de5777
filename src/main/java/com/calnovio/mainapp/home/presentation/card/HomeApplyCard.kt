/*
 * Home page card that lists app entries from HomeAppsData in a two-column grid, with a title and
 * an optional more button. Each onBind builds a new adapter with the current clickListener, so the
 * setters must run before binding. setShowMore likewise only takes effect on the next onBind,
 * which applies both visibility flags. afterBind wires the more button's debounced tap to
 * onMoreClick.
 */
package com.calnovio.mainapp.home.presentation.card

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.visible
import com.android.base.utils.android.views.setVisibleOrGone
import com.app.base.card.BaseCard
import com.bilibili.boxing_impl.view.HackyGridLayoutManager
import com.calnovio.mainapp.home.data.HomeAppsData
import com.calnovio.mainapp.main.R

class HomeApplyCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : BaseCard(context, attrs, 0) {

    private var applyAdapter: HomeApplyCardAdapter? = null
    private var showTitle = true
    /**
     * Defaults to hidden and is read only in onBind.
     */
    private var showMore: Boolean = false
    private var clickListener: HomeApplyCardClickListener? = null

    init {
        inflate(context, R.layout.card_home_apply, this)
    }

    override fun afterBind(data: Any) {
        // The ?. call skips wiring when the view is not found in the layout.
        findViewById<TextView>(R.id.ivHomeApplyCardMore)?.onDebouncedClick {
            clickListener?.onMoreClick()
        }
    }

    override fun onBind(data: Any) {
        super.onBind(data)
        if (data is HomeAppsData) {
            visible()
            val rv = findViewById<RecyclerView>(R.id.rvHomeApplyCardApply)
            // Built on each bind, capturing the listener held at that moment.
            applyAdapter = HomeApplyCardAdapter(rv.context, clickListener)
            rv.layoutManager = HackyGridLayoutManager(rv.context, 2)
            rv.adapter = applyAdapter
            applyAdapter?.replaceAll(data.items)

            findViewById<TextView>(R.id.ivHomeApplyCardMore).setVisibleOrGone(showMore)
            findViewById<TextView>(R.id.tvHomeApplyCardTitle).setVisibleOrGone(showTitle)
        }
    }

    fun setOnHomeApplyCardClickListener(listener: HomeApplyCardClickListener): HomeApplyCard {
        clickListener = listener
        return this
    }
    fun setShowMore(isShowMore: Boolean): HomeApplyCard{
        this.showMore = isShowMore
        return this
    }
}
