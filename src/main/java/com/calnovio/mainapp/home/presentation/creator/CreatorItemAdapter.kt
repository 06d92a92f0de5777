/*
 * Binds CardData items into creator_item cells: the thumbnail with a default drawable, a bold
 * title, the hot count and the description. Debounced taps on the cell root go to a single
 * listener, along with the bound position and card.
 */
package com.calnovio.mainapp.home.presentation.creator

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.belnoro.android.l
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setBoldStyle
import com.calnovio.mainapp.data.model.CardData
import com.calnovio.mainapp.main.R
import kotlinx.android.synthetic.main.creator_item.*

class CreatorItemAdapter constructor(context: Context) :
    RecyclerAdapter<Any, KtViewHolder>(context) {
    // 定义回调接口
    interface OnItemClickListener {
        fun onItemClick(
            position: Int,
            data: CardData,
        )
    }

    // Read only when a cell is tapped, so setOnItemClickListener must be called before any tap, or
    // the lateinit access throws.
    private lateinit var onItemClickListener: OnItemClickListener
    private val selectedItems = ArrayList<Int>()

    // Set the click listener
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onItemClickListener = listener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): KtViewHolder {
        val views =
            LayoutInflater.from(context).inflate(R.layout.creator_item, parent, false)
        return ItemViewHolder(views)
    }

    // 内部类表示视图持有者
    class ItemViewHolder(containerView: View) : KtViewHolder(containerView)

    override fun onBindViewHolder(
        viewHolder: KtViewHolder,
        position: Int,
    ) {
        /**
         * Every item must be a CardData; any other type fails this cast.
         */
        val data = getItem(position) as CardData

        viewHolder.run {
            ImageLoader
                .getInstance()
                .display(
                    ivCreator,
                    data.thumbUrl,
                    l.T(R.drawable.icon_creator_default),
                )
            // The position is captured at bind time. The listener receives that value even if the
            // list shifts before the tap without a rebind.
            clItemRoot.onDebouncedClick {
                onItemClickListener.onItemClick(position, data)
            }
            val title = data.title
            tvTitle.text = title
            // Applied on each bind, so recycled cells keep the bold title.
            tvTitle.setBoldStyle()
            hotCard.setHotCount(data.hotCount)
            val desc = data.desc
            tvDescription.text = desc
        }
    }
}
