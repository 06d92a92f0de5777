/*
 * Fills one track row from an AIMusicItemData: cover, title, tags, an optional version tag,
 * shortened play and like counts, and a like icon and colour that follow is_like. Three click
 * targets (like area, play count, whole row) pass both the outer row index given to the
 * constructor and this item's index to the listener. Each bind also queues the track's mp3_url for
 * preloading on the shared VideoPreloadManager, and creates that manager first if none exists yet.
 */
package com.calnovio.mainapp.aimusic.card

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.setVisibleOrGone
import com.app.base.player.catch_.VideoPreloadManager
import com.google.android.material.imageview.ShapeableImageView
import com.calnovio.mainapp.aimusic.data.AIMusicItemData
import com.calnovio.mainapp.main.R

/**
 * 描述：卡面列表热门推荐item适配器
 */
class AIMusicHomeHotCardItemAdapter(
    context: Context,
    private val position: Int,
    private val clickListener: AIMusicItemActionListener?
) : RecyclerAdapter<Any, RecyclerView.ViewHolder>(context) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is KtViewHolder) {
            holder.itemView.tag = position
            (getItem(position) as AIMusicItemData?)?.let {
                ImageLoader.getInstance().display(holder.itemView.findViewById<ShapeableImageView>(R.id.ivMusicCardHotItem), it.cover_url)
                holder.itemView.findViewById<TextView>(R.id.ivMusicCardHotItemMusicName).text = it.title
                // Tags are joined with the default ", ", so ["pop", "lofi"] shows "pop, lofi" and
                // an empty list shows nothing.
                holder.itemView.findViewById<TextView>(R.id.tvMusicCardHotItemStyle).text = it.tags.joinToString()
                holder.itemView.findViewById<TextView>(R.id.tvMusicCardHotItemMusicVTag).run {
                    text = it.v_tag
                    // The version tag view is removed from layout when v_tag is empty.
                    setVisibleOrGone(it.v_tag.length > 0)
                }
                // The check is strictly greater than, so a count of exactly 1000 shows "1000" and
                // only larger counts get the "k" form.
                holder.itemView.findViewById<TextView>(R.id.tvMusicCardHotItemPlayNum).text = if (it.play > 1000) {
                    (it.play / 1000).toString() + "k"
                } else {
                    it.play.toString()
                }

                holder.itemView.findViewById<TextView>(R.id.tvMusicCardHotItemLikeNum).run {
                    text = if (it.like > 1000) {
                        (it.like / 1000).toString() + "k"
                    } else {
                        it.like.toString()
                    }

                    // Liked items use app_main for the count text and others use font_f28; the
                    // icon below follows the same flag.
                    setTextColor(cn.belnoro.android.l.c0(holder, if (it.is_like) R.color.app_main else R.color.font_f28))
                }

                holder.itemView.findViewById<ImageView>(R.id.ivMusicCardHotItemLike).run {
                    setImageResource(if (it.is_like) R.drawable.icon_music_like_main2 else R.drawable.icon_music_un_like_gray)
                }

                // The requested new state is !is_like, but this adapter does not change is_like or
                // redraw itself. The shown state changes only when the row is bound again with
                // updated data.
                holder.itemView.findViewById<LinearLayout>(R.id.containerMusicCardHotItemLike)
                    .onClick { _ ->
                        clickListener?.onItemStateChanged(!it.is_like, this@AIMusicHomeHotCardItemAdapter.position, position, it)
                    }

                // isNewPlay is set before the callback, so the listener already sees it as true.
                holder.itemView.findViewById<TextView>(R.id.tvMusicCardHotItemPlayNum).onClick { _ ->
                    it.isNewPlay = true
                    clickListener?.onItemPlay(this@AIMusicHomeHotCardItemAdapter.position, position, it)
                }

                // A tap anywhere else on the row goes to onItemFavorite, not to play.
                holder.itemView.onClick { _ ->
                    clickListener?.onItemFavorite(this@AIMusicHomeHotCardItemAdapter.position, position, it)
                }

                // Creates the shared manager on first use and checks again inside the lock, so two
                // binds racing here do not both create one.
                if (VideoPreloadManager.instance == null) {
                    synchronized(VideoPreloadManager::class.java) {
                        if (VideoPreloadManager.instance == null) {
                            VideoPreloadManager.instance = VideoPreloadManager()
                        }
                    }
                }

                // 预加载音乐
                VideoPreloadManager.instance?.addPreloadTask(it.mp3_url, 1)
            }
        }

    }

    /**
     * Inflates with the parent only for layout params and without attaching, as RecyclerView
     * requires.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return KtViewHolder(
            LayoutInflater.from(context).inflate(R.layout.adapter_card_music_home_hot_item, parent, false)
        )
    }
}
