/*
 * Binds each row of the parent-song list to an AIMusicItemData, showing its tag, cover, title,
 * style tags and part label. Items are held as Any and cast when bound. A tap forwards the row's
 * position and item to the one registered OnItemClickListener. Each bind also queues the item's
 * mp3_url with the shared VideoPreloadManager.
 */
package com.calnovio.mainapp.aimusic.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import cn.belnoro.android.l
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setVisibleOrGone
import com.app.base.AppContext
import com.app.base.player.catch_.VideoPreloadManager
import com.google.android.material.imageview.ShapeableImageView
import com.calnovio.mainapp.aimusic.data.AIMusicItemData
import com.calnovio.mainapp.main.R
import log.util.Logger

class AIMusicExtendParentListAdapter(context: Context): RecyclerAdapter<Any, KtViewHolder>(context) {

    private var clickListener: OnItemClickListener? = null

    override fun onBindViewHolder(viewHolder: KtViewHolder, index: Int) {

        val item = viewHolder.itemView
        // The position is stored as the row view's tag.
        item.tag = index

        // The cast sits outside the try, so an item of another type is not caught here.
        val data = getItem(index) as AIMusicItemData

        // A missing view or a failed cast inside is logged, and the rest of that row's setup is
        // skipped.
        try {
            // The top divider is hidden only for the first row, index 0.
            viewHolder.findCachedView(R.id.lineTopMusicExtendParent)!!.setVisibleOrGone(index > 0)

            (viewHolder.findCachedView(R.id.tvMusicExtendParentVTag) as TextView).let {
                it.setVisibleOrGone(data.v_tag.isNotEmpty())
                it.text = data.v_tag
            }

            // When "show_account_login" is true and user_id is above 0, the default image replaces
            // the cover; a user_id of 0 always loads cover_url.
            if (AppContext.appAccessor.storageManager.stableStorage().getBoolean("show_account_login", false) && data.user_id >0) {
                (viewHolder.findCachedView(R.id.ivMusicExtendParentItemImg) as ShapeableImageView).setImageResource(R.drawable.icon_music_default_img)
            }else{
                ImageLoader.getInstance().display(viewHolder.findCachedView(R.id.ivMusicExtendParentItemImg) as ShapeableImageView, data.cover_url, l.T(R.drawable.icon_music_default_img))
            }
            (viewHolder.findCachedView(R.id.tvMusicExtendParentItemName) as TextView).text = data.title
            (viewHolder.findCachedView(R.id.tvMusicExtendParentItemStyle) as TextView).text = data.tags.joinToString()

            (viewHolder.findCachedView(R.id.tvMusicExtendParentItemPartLabel) as TextView).let {
                it.setVisibleOrGone(data.part_label.isNotEmpty())
                it.text = data.part_label
            }

            // The index is captured at bind time, but the listener is read at click time, so a
            // listener set after binding still receives clicks.
            item.onDebouncedClick {
                this.clickListener?.onItemClick(index, data)
            }

            // Lazily create the shared preload manager
            if (VideoPreloadManager.instance == null) {
                // The second null check inside the lock keeps two threads that both saw null from
                // creating two managers.
                synchronized(VideoPreloadManager::class.java) {
                    if (VideoPreloadManager.instance == null) {
                        VideoPreloadManager.instance = VideoPreloadManager()
                    }
                }
            }

            VideoPreloadManager.instance?.apply {
                // The URL is queued on every bind, including rebinds while scrolling.
                this.addPreloadTask(data.mp3_url, 1)
            }
        }catch (e:Exception) {
            Logger.error("error: ${e}")
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, index: Int): KtViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val item = LayoutInflater.from(context).inflate(R.layout.adapter_ai_music_extend_parent_list, parent, false)
        return KtViewHolder(item)
    }

    fun setClickListener(onClick: OnItemClickListener) {
        // Only one listener is held; a new call replaces the previous one.
        this.clickListener = onClick
    }

    interface OnItemClickListener {
        fun onItemClick(index: Int, data: AIMusicItemData)
    }
}
