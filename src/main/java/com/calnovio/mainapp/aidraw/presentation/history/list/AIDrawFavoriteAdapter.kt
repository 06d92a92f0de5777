/*
 * Shows favorited drawing works, each row an image half the screen width minus l.Q(12) wide and
 * sized in height by the item's whRate. The adapter keeps its own items list for counting and
 * binding and mirrors every change into the base RecyclerAdapter, so the two lists must change
 * together. Image and favorite-icon taps go to listener.
 */
package com.calnovio.mainapp.aidraw.presentation.history.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import cn.belnoro.android.l
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.common.findIndexOf
import com.blankj.utilcode.util.ScreenUtils
import com.calnovio.mainapp.aidraw.data.AIDrawWorks
import com.calnovio.mainapp.main.R
import kotlin.jvm.internal.Ref
import kotlinx.android.synthetic.main.adapter_ai_draw_favorite.*

class AIDrawFavoriteAdapter(context: Context) : RecyclerAdapter<Any, RecyclerView.ViewHolder>(context) {

    // Kept at the same indices as the base adapter's data; getItem, getItemCount and binding read
    // only this list.
    private val items = mutableListOf<AIDrawWorks>()

    internal var listener: ItemActionListener? = null

    // Computed once when the adapter is built, so later screen-width changes are not picked up.
    private val itemWidth =
        ScreenUtils.getScreenWidth() / 2 - l.Q(12)

    override fun getItem(position: Int): Any? {
        return items[position]
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItems(): MutableList<AIDrawWorks> {
        return items
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as KtViewHolder
        holder.itemView.tag = position
        val data = items[position]
        // Defaults to a square; e.g. itemWidth 500 with whRate 1.5 gives 500×750, an invalid image
        // stays 500×500.
        var itemHeight = itemWidth
        try {
            if (data.isImgValid()) {
                itemHeight = (itemWidth * data.whRate()).toInt()
            }
            // 动态设置 ImageView 的高度
            val layoutParams = holder.ivImage.layoutParams
            layoutParams.width = itemWidth
            layoutParams.height = itemHeight
            // 设置调整后的布局参数
            holder.ivImage.layoutParams = layoutParams

            // A centered background color stands in until the loader's image arrives, so a
            // recycled row does not keep its previous picture.
            holder.ivImage.scaleType = ImageView.ScaleType.CENTER
            holder.ivImage.setImageResource(R.color.main_bg_color)

            ImageLoader.getInstance().display(holder.ivImage, data.url)
            holder.ivFavoriteIcon.setImageResource(
                if (data.favorite) R.drawable.ic_favorite_s else R.drawable.ic_favorite_n
            )
            // Handlers capture the position at bind time, so rows must be rebound after removals
            // to report current positions.
            holder.ivImage.onDebouncedClick {
                listener?.onItemAction(position, data, false)
            }
            holder.ivFavoriteIcon.onDebouncedClick {
                // The flag is flipped on the shared item before notifying, so the listener sees
                // the new state; the icon itself only changes on the next bind.
                data.favorite = !data.favorite
                listener?.onItemAction(position, data, true)
            }
            holder.ivImage.setOnLongClickListener(
                AIDrawFavoriteLongClickListener(
                    holder,
                    this,
                    data,
                    Ref.IntRef().apply { element = itemHeight },
                    position
                )
            )
        } catch (e: Exception) {
            // A failure is only logged, leaving the row partly bound.
            timber.log.Timber.e("error: $e")
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val holder = KtViewHolder(
            LayoutInflater.from(getContext()).inflate(
                R.layout.adapter_ai_draw_favorite,
                parent,
                false
            )
        )
        return holder
    }

    // With replace, both the own list and the base adapter end up holding exactly list; otherwise
    // both append it.
    fun updateItems(list: List<AIDrawWorks>, replace: Boolean) {
        if (replace) {
            items.clear()
        }
        items.addAll(list)
        if (replace) {
            replaceAll(list)
        } else {
            addItems(list)
        }
    }

    fun removeItem(item: AIDrawWorks) {
        // Matches by messageId, so another instance of the same work is found; when none matches
        // nothing changes.
        val index = items.findIndexOf { it.messageId == item.messageId }
        if (index >= 0) {
            items.removeAt(index)
            removeAt(index)
            // A full refresh rebinds every row so click handlers pick up the shifted positions.
            notifyDataSetChanged()
        }
    }

    fun setListener(onClick: ItemActionListener) {
        this.listener = onClick
    }

    interface ItemActionListener {
        fun onItemClick(position: Int, item: Any)
        fun onItemAction(position: Int, item: Any, isStar: Boolean)
    }

}
