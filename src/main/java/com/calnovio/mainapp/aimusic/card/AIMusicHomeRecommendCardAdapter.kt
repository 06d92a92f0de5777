/*
 * Fills home music cards from AIMusicItemData entries. Each card shows the cover, title, joined
 * tags, an optional tag label, and play and like counts, and sends taps to the optional
 * AIMusicItemMenuListener. Every bind also queues the item's mp3_url on the shared
 * VideoPreloadManager, creating that singleton on first use.
 */
package com.calnovio.mainapp.aimusic.card

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setVisibleOrGone
import com.app.base.player.catch_.VideoPreloadManager
import com.google.android.material.imageview.ShapeableImageView
import com.calnovio.mainapp.aimusic.data.AIMusicItemData
import com.calnovio.mainapp.main.R

class AIMusicHomeRecommendCardAdapter(
    context: Context,
    private val itemClickListener: AIMusicItemMenuListener?,
) : RecyclerAdapter<Any, RecyclerView.ViewHolder>(context) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder = KtViewHolder(
        LayoutInflater.from(context)
            .inflate(R.layout.adapter_card_music_home, parent, false)
    )

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // The cast holds because onCreateViewHolder only ever builds a KtViewHolder; the position
        // is stored as the view tag.
        val vh = holder as KtViewHolder
        vh.itemView.tag = position
        // A null entry leaves the recycled view's previous content in place, since every step
        // below sits inside the let.
        val item = getItem(position) as AIMusicItemData?
        item?.let {
            ImageLoader.getInstance()
                .display(vh.itemView.findViewById<ShapeableImageView>(R.id.ivMusicCard), item.cover_url)
            vh.itemView.findViewById<TextView>(R.id.ivMusicCardMusicName).text = item.title
            vh.itemView.findViewById<TextView>(R.id.tvMusicCardStyle).text = item.tags.joinToString()
            vh.itemView.findViewById<TextView>(R.id.tvMusicCardMusicVTag).run {
                text = item.v_tag
                setVisibleOrGone(item.v_tag.isNotEmpty())
            }
            vh.itemView.findViewById<View>(R.id.lineMusicHomeStart).run {
                // Only the card at position 0 shows this view, so recycled views must reset it on
                // every bind.
                setVisibleOrGone(position == 0)
            }
            // Counts above 1000 are shown in thousands by integer division: 2500 becomes "2k" and
            // 1999 becomes "1k", while exactly 1000 stays "1000".
            vh.itemView.findViewById<TextView>(R.id.tvMusicCardItemPlayNum).text = if (item.play > 1000) {
                "${item.play / 1000}k"
            } else {
                item.play.toString()
            }
            vh.itemView.findViewById<TextView>(R.id.tvMusicCardItemLikeNum).apply {
                text = if (item.like > 1000) {
                    "${item.like / 1000}k"
                } else {
                    item.like.toString()
                }
                // Liked items use the app_main colour and others white; the same is_like flag
                // picks the heart icon below.
                setTextColor(cn.belnoro.android.l.c0(vh, if (item.is_like) R.color.app_main else R.color.white))
            }

            vh.itemView.findViewById<ImageView>(R.id.ivMusicCardItemLike)
                .setImageResource(if (item.is_like) R.drawable.icon_music_like_main else R.drawable.icon_music_un_like_white)

            vh.itemView.onDebouncedClick {
                itemClickListener?.onItemShare(item)
            }

            vh.itemView.findViewById<LinearLayout>(R.id.containerMusicCardLike).onDebouncedClick {
                // Passes the toggled state, so a liked item reports false and an unliked one true;
                // the item's own is_like is not changed here.
                itemClickListener?.onItemSelected(!item.is_like, item)
            }

            // open the audio with autoplay on click
            vh.itemView.findViewById<TextView>(R.id.tvMusicCardItemPlayNum).onDebouncedClick {
                // The flag is set on the item before the listener receives it.
                item.isNewPlay = true
                itemClickListener?.onItemDelete(item)
            }
            // Double-checked lock: the outer null test skips locking once the instance exists, and
            // the inner one keeps two threads from both creating it.
            if (VideoPreloadManager.instance == null) {
                synchronized(VideoPreloadManager::class.java) {
                    if (VideoPreloadManager.instance == null) {
                        VideoPreloadManager.instance = VideoPreloadManager()
                    }
                }
            }

            // Runs on every bind, so scrolling back to a card queues its mp3_url again.
            VideoPreloadManager.instance?.addPreloadTask(item.mp3_url, 1)
        }
    }
}
