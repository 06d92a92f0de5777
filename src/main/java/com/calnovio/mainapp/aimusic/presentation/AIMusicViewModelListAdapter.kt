/*
 * Renders AIMusicItemData rows from the adapter_ai_music_list layout in a RecyclerView, with two
 * display modes chosen by currentTag. In the mine mode, rows show generation progress for status
 * 0, failure details for status 4 and the name, play count and part label for status 1. In any
 * other mode, rows show covers, like counts and like state. onBindViewHolder looks up views by id
 * on every bind, hands the loading, scrolling-tip and speed sections to private helpers, and sends
 * every tap to the single listener, if one is set. Each bind also queues the item's mp3_url on a
 * shared VideoPreloadManager.
 */
package com.calnovio.mainapp.aimusic.presentation

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import cn.belnoro.android.l
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.visible
import com.android.base.utils.android.views.visibleOrGone
import com.app.base.AppContext
import com.app.base.player.catch_.VideoPreloadManager
import com.google.android.material.imageview.ShapeableImageView
import com.calnovio.mainapp.aimusic.data.AIMusicItemData
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.widget.DanMuTextView
import app.log.Logger

/**
 * Items are stored as Any, but every bound item is cast to AIMusicItemData. That cast happens
 * before the try block, so any other item type makes the bind throw instead of being logged.
 */
class AIMusicViewModelListAdapter(context: Context) : RecyclerAdapter<Any, RecyclerView.ViewHolder>(context) {
    /**
     * Callbacks for row taps. Each one receives the bound item. The ones that take a position
     * receive the position captured when the row was last bound.
     */
    interface AIMusicItemActionListener {
        fun onItemClick(position: Int, item: AIMusicItemData)
        fun onPlayClick(item: AIMusicItemData)
        fun onItemLongClick(position: Int, item: AIMusicItemData)
        fun onShareClick(item: AIMusicItemData)
        fun onLikeChanged(like: Boolean,item: AIMusicItemData)
        fun onSpeedClick(item: AIMusicItemData)
        fun onMoreClick(position: Int, item: AIMusicItemData,view: View)
        fun onExtendClick(item: AIMusicItemData)
    }

    /**
     * Every call site uses a safe call, so while this is null, taps do nothing.
     */
    internal var listener: AIMusicItemActionListener? = null
    /**
     * Read on every bind and compared with AIMusicFilterKeys.mineKey. Changing it does not redraw
     * rows that are already visible, so callers must rebind after setCurrentTag.
     */
    private var currentTag:String = ""
    fun setListener(onClick: AIMusicItemActionListener) {
        this.listener = onClick
    }

    fun setCurrentTag(curTag:String){
        this.currentTag = curTag
    }

    /**
     * Only the mine branch calls this; the other branch hides the flipper directly. Exceptions are
     * logged and not rethrown, so a failure here leaves the rest of the bind intact.
     */
    private fun bindDanMuTips(viewHolder: KtViewHolder, itemMsg: AIMusicItemData) {
        try {
            // A null tip list is treated as empty, so the flipper is hidden.
            if(itemMsg.status == 0 && itemMsg.bottomWaitTipList?.isNotEmpty() == true){
                viewHolder.itemView.findViewById<ViewFlipper>(R.id.danMuTipViewMusicItem).visible()
                // The flipper is filled only once per holder
                if(viewHolder.itemView.findViewById<ViewFlipper>(R.id.danMuTipViewMusicItem).childCount == 0){
                    viewHolder.itemView.findViewById<ViewFlipper>(R.id.danMuTipViewMusicItem).removeAllViews()
                    itemMsg.bottomWaitTipList?.forEach {
                        val danMuTextView = DanMuTextView(context)
                        danMuTextView.setContent(it)
                        viewHolder.itemView.findViewById<ViewFlipper>(R.id.danMuTipViewMusicItem).addView(danMuTextView)
                    }
                    viewHolder.itemView.findViewById<ViewFlipper>(R.id.danMuTipViewMusicItem).startFlipping()
                }
            }else{
                viewHolder.itemView
                    .findViewById<ViewFlipper>(R.id.danMuTipViewMusicItem)
                    .gone()
            }
        } catch (e: Exception) {
            Logger.error("error: $e")
        }
    }

    /**
     * The loading overlay appears only in the mine mode and only for status 0. Both animated bars
     * are loaded again on every bind of such a row.
     */
    private fun bindLoadingState(viewHolder: KtViewHolder, item: AIMusicItemData){
        if(currentTag == AIMusicFilterKeys.mineKey && item.status == 0){
            viewHolder.itemView.findViewById<ConstraintLayout>(R.id.containerMusicItemLoadingContent)
                .visible()
            l.d1(context)
                .asGif()
                .load(R.drawable.gif_bar1)
                .into(viewHolder.itemView.findViewById<ImageView>(R.id.ivMusicItemLoadingGif1))
            l.d1(context)
                .asGif()
                .load(R.drawable.gif_bar2)
                .into(viewHolder.itemView.findViewById<ImageView>(R.id.ivMusicItemLoadingGif2))
        }else{
            viewHolder.itemView.findViewById<ConstraintLayout>(R.id.containerMusicItemLoadingContent)
                .gone()
        }
    }

    /**
     * The speed button needs waiting, showSpeed and status 0 all true. For example, a waiting row
     * with status 1 hides it. The click handler is replaced on every bind, so it always reports
     * the item most recently bound.
     */
    private fun bindSpeedState(viewHolder: KtViewHolder, itemMusic:AIMusicItemData){
        viewHolder.itemView.findViewById<TextView>(R.id.tvMusicSpeed).visibleOrGone(itemMusic.waiting && itemMusic.showSpeed && itemMusic.status == 0)
        viewHolder.itemView.findViewById<TextView>(R.id.tvMusicSpeed).onDebouncedClick {
            listener?.onSpeedClick(itemMusic)
        }
        // speed is compared with true, so a false or null value hides the "speeding" label.
        viewHolder.itemView.findViewById<TextView>(R.id.tvMusicSpeeding).visibleOrGone(itemMusic.speed == true && itemMusic.status == 0)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as KtViewHolder
        // Holds the position at bind time. It is not updated if the row moves without being
        // rebound.
        viewHolder.itemView.tag = position
        val itemMsg = getItem(position) as AIMusicItemData
        try {
            bindLoadingState(viewHolder,itemMsg)

            viewHolder.itemView.findViewById<TextView>(R.id.tvMusicItemName).text = itemMsg.title
            viewHolder.itemView.findViewById<TextView>(R.id.tvMusicStyle).text = itemMsg.tags.joinToString(separator = ", ")

            viewHolder.itemView.findViewById<TextView>(R.id.tvMusicItemVTag).text = itemMsg.v_tag
            viewHolder.itemView.findViewById<TextView>(R.id.tvMusicItemVTag).visibleOrGone(itemMsg.v_tag.isNotEmpty())
            // Integer division truncates the count. For example, 999 shows "999", 1000 shows
            // "1000" because the test is strictly greater than, and 1500 or 1999 both show "1k".
            viewHolder.itemView.findViewById<TextView>(R.id.tvMusicItemPlayNum).text = if(itemMsg.play > 1000){
                "${itemMsg.play/1000}k"
            }else{
                "${itemMsg.play}"
            }
            viewHolder.itemView.findViewById<LinearLayout>(R.id.containerMusicMore).onDebouncedClick {
                listener?.onMoreClick(position,itemMsg, viewHolder.itemView.findViewById<ConstraintLayout>(R.id.containerMusicItemContent))
            }
            // Visibility in the mine mode depends on status. Status 1 shows the name, play count,
            // VTag and part label. Status 4 shows the failure reason and hides the style and
            // extend area. The more button shows for both 1 and 4. The like container is always
            // hidden.
            if(currentTag == AIMusicFilterKeys.mineKey){
                viewHolder.itemView.findViewById<TextView>(R.id.tvMusicItemName).visibleOrGone(itemMsg.status == 1)
                viewHolder.itemView.findViewById<TextView>(R.id.tvMusicItemVTag).visibleOrGone(itemMsg.status == 1 && itemMsg.v_tag.isNotEmpty())
                viewHolder.itemView.findViewById<LinearLayout>(R.id.containerMusicMore).visibleOrGone(itemMsg.status == 1 || itemMsg.status == 4)
                viewHolder.itemView.findViewById<TextView>(R.id.tvMusicItemPlayNum).visibleOrGone(itemMsg.status == 1)
                viewHolder.itemView.findViewById<LinearLayout>(R.id.containerMusicLike).gone()
                if (AppContext.storageManager.stableStorage().getBoolean("show_account_login", false)) {
                    viewHolder.itemView.findViewById<ShapeableImageView>(R.id.ivMusicItemImg).setImageResource(R.drawable.icon_music_default_img)
                }else{
                    if(itemMsg.status == 4) {
                        viewHolder.itemView.findViewById<ShapeableImageView>(R.id.ivMusicItemImg).setImageResource(R.drawable.icon_music_fail_img)
                        // A fixed fallback text is used when failure_reason is empty.
                        viewHolder.itemView.findViewById<TextView>(R.id.tvMusicFailReason).text = if (itemMsg.failure_reason.isEmpty()) "生成失败" else itemMsg.failure_reason
                    } else ImageLoader.getInstance().display(
                        viewHolder.itemView.findViewById<ShapeableImageView>(R.id.ivMusicItemImg),
                        itemMsg.cover_url,
                        l.T(R.drawable.icon_music_default_img))
                }
                viewHolder.itemView.findViewById<TextView>(R.id.tvMusicFailReason).visibleOrGone(itemMsg.status == 4)
                viewHolder.itemView.findViewById<TextView>(R.id.tvMusicStyle).visibleOrGone(itemMsg.status != 4)
                // Only failed rows get the item-specific long-click listener, built from this
                // adapter, the item and its position. All other mine rows get
                // LongClickConsumer.FIRST.
                if(itemMsg.status == 4) viewHolder.itemView.findViewById<ConstraintLayout>(R.id.containerMusicItemContent).setOnLongClickListener(AIMusicViewModelListLongClickListener(this,itemMsg,position))
                else viewHolder.itemView.findViewById<ConstraintLayout>(R.id.containerMusicItemContent).setOnLongClickListener(
                    LongClickConsumer.FIRST)
                viewHolder.itemView.findViewById<FrameLayout>(R.id.containerMusicItemExtend).visibleOrGone(itemMsg.status != 4)
                viewHolder.itemView.findViewById<TextView>(R.id.tvMusicItemPartLabel).visibleOrGone(itemMsg.part_label.isNotEmpty() && itemMsg.status == 1)
                viewHolder.itemView.findViewById<TextView>(R.id.tvMusicItemPartLabel).text = itemMsg.part_label
                bindDanMuTips(viewHolder,itemMsg)
            }else{
                // Outside the mine mode, every row gets the same long-click consumer and the same
                // set of visible controls, whatever its status.
                viewHolder.itemView.findViewById<ConstraintLayout>(R.id.containerMusicItemContent).setOnLongClickListener(
                    LongClickConsumer.SECOND)
                ImageLoader.getInstance().display(
                    viewHolder.itemView.findViewById<ShapeableImageView>(R.id.ivMusicItemImg),
                    itemMsg.cover_url,
                    l.T(R.drawable.icon_music_default_img))
                viewHolder.itemView.findViewById<TextView>(R.id.tvMusicItemPartLabel).gone()
                viewHolder.itemView.findViewById<FrameLayout>(R.id.containerMusicItemExtend).gone()
                viewHolder.itemView.findViewById<LinearLayout>(R.id.containerMusicMore).visible()
                viewHolder.itemView.findViewById<LinearLayout>(R.id.containerMusicLike).visible()
                viewHolder.itemView.findViewById<TextView>(R.id.tvMusicItemLikeNum).visible()
                viewHolder.itemView.findViewById<TextView>(R.id.tvMusicItemName).visible()
                viewHolder.itemView.findViewById<TextView>(R.id.tvMusicItemLikeNum).text = "${itemMsg.like}"
                // Uses the same truncating format as the play count. For example, 1200 likes show
                // "1k".
                viewHolder.itemView.findViewById<TextView>(R.id.tvMusicItemLikeNum).text = if(itemMsg.like > 1000){
                    "${itemMsg.like/1000}k"
                }else{
                    "${itemMsg.like}"
                }
                // The text colour and the icon both follow is_like. Nothing here changes is_like,
                // so the row looks the same until the data is changed and the row is rebound.
                viewHolder.itemView.findViewById<TextView>(R.id.tvMusicItemLikeNum).setTextColor(l.c0(viewHolder, if(itemMsg.is_like) R.color.app_main else R.color.font_f28))
                viewHolder.itemView.findViewById<ImageView>(R.id.ivMusicItemLike).setImageResource(if(itemMsg.is_like) R.drawable.icon_music_like_main else R.drawable.icon_music_un_like_gray)
                viewHolder.itemView.findViewById<ViewFlipper>(R.id.danMuTipViewMusicItem).gone()
            }

            // Runs in both modes, after the mode-specific visibility has been set.
            bindSpeedState(viewHolder,itemMsg)


            viewHolder.itemView.findViewById<TextView>(R.id.tvMusicItemPlayNum).onDebouncedClick {
                // The flag is written onto the shared item object before the listener sees it, so
                // it stays set for later binds of the same item.
                itemMsg.isNewPlay = true
                listener?.onPlayClick(itemMsg)
            }
            viewHolder.itemView.findViewById<LinearLayout>(R.id.containerMusicLike).onDebouncedClick(){
                // The listener receives the requested new state, which is the opposite of the
                // current is_like. The listener must update the item and rebind the row for the
                // change to show.
                listener?.onLikeChanged(!itemMsg.is_like,itemMsg)
            }
            viewHolder.itemView.findViewById<ImageView>(R.id.ivMusicItemShare).onDebouncedClick {
                listener?.onShareClick(itemMsg)
            }
            viewHolder.itemView.findViewById<ConstraintLayout>(R.id.containerMusicItemContent).onDebouncedClick {
                // Reports the position captured at bind time, which may be stale if the list
                // changed without a rebind.
                listener?.onItemClick(position,itemMsg)
            }
            viewHolder.itemView.findViewById<FrameLayout>(R.id.containerMusicItemExtend).onDebouncedClick {
                listener?.onExtendClick(itemMsg)
            }


            // Lazily create the shared preload manager, then queue this item's audio
            if (VideoPreloadManager.instance == null) {
                synchronized(
                    VideoPreloadManager::class.java
                ) {
                    // Checking again inside the lock stops two threads that both passed the outer
                    // check from creating two managers.
                    if (VideoPreloadManager.instance == null) {
                        VideoPreloadManager.instance = VideoPreloadManager()
                    }
                }
            }
            // Runs on every bind, including rebinds of the same item, and does not check status.
            // Pending and failed rows are queued too.
            VideoPreloadManager.instance?.addPreloadTask(itemMsg.mp3_url, 1)
        } catch (e: Exception) {
            Logger.error("error: $e")
        }
    }



    /**
     * viewType is ignored, so every row uses the same layout. Passing parent with attachToRoot
     * false gives the layout its parent's params and lets the RecyclerView attach the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.adapter_ai_music_list, parent, false
        )
        return KtViewHolder(view)
    }
}
