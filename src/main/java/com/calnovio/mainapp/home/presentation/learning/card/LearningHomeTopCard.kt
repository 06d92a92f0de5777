/*
 * Shows LearningHomeData as a horizontal list of groups. The first bind creates the adapter and
 * sets up the card's RecyclerView, and every bind then replaces the adapter's items with
 * data.groups. The listener reaches the adapter only when the adapter is created, so
 * setOnClickListener must be called before the first onBind for taps to be reported.
 */
package com.calnovio.mainapp.home.presentation.learning.card

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import cn.belnoro.android.l
import com.app.base.card.BaseCard
import com.calnovio.mainapp.home.presentation.learning.data.LearningHomeData
import com.calnovio.mainapp.main.R
import kotlinx.android.synthetic.main.card_aidraw_seleted_img.view.*
import me.bribevan.widget.recyclerview.MarginDecoration

class LearningHomeTopCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseCard(context, attrs, 0) {

    private var adapter: LearningHomeTopCardAdapter? = null
    private var onClickListener: LearningHomeTopCardListener? = null

    init {
        inflate(context, R.layout.card_aidraw_seleted_img, this)
    }

    override fun onBind(data: Any) {
        super.onBind(data)
        // Data of any other type is ignored, and the list keeps its previous items.
        if (data is LearningHomeData) {
            val rv = rvSelectedImg
            // Setup runs once per card, so rebinding never adds a second margin decoration to the
            // list.
            if (adapter == null) {
                adapter = LearningHomeTopCardAdapter(
                    rv.context,
                    onClickListener
                )
                rv.layoutManager = LinearLayoutManager(
                    rv.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                rv.addItemDecoration(MarginDecoration(l.Q(4), 0, l.Q(4), 0))
                rv.adapter = adapter
            }
            adapter?.replaceAll(data.groups)
        }
    }

    /**
     * Returns the card so the call can be chained after construction.
     */
    fun setOnClickListener(onClickListener: LearningHomeTopCardListener): LearningHomeTopCard {
        this.onClickListener = onClickListener
        return this
    }

}
