/*
 * Binds AI video generation cards, switching each card among loading (status 0), finished (status
 * 1) and failed (status 4) views, and sends taps to one AIVideoItemActionListener.
 * onBindViewHolder runs the loading, fail and success binders in that order. It then sizes and
 * loads both cover images, queues the video for preloading, and binds the speed badges last. Each
 * binder sets visibility for both outcomes, so a recycled holder drops the previous item's state.
 * Taps do nothing until setListener is called.
 */
package com.calnovio.mainapp.aivideo.presentation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.belnoro.android.l
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setVisibleOrGone
import com.android.base.utils.android.views.visible
import com.app.base.player.catch_.VideoPreloadManager
import com.blankj.utilcode.util.ScreenUtils
import com.calnovio.mainapp.aivideo.data.AIVideoItemData
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.widget.DanMuTextView
import kotlinx.android.synthetic.main.adapter_ai_video_list.*
import logging.util.Logger

class AIVideoViewModelListAdapter constructor(context: Context) : RecyclerAdapter<Any, RecyclerView.ViewHolder>(context) {

    /**
     * Callbacks for card taps; pos is the adapter position captured at bind time, and onMoreClick
     * and onCoverClick also pass a view the caller can anchor to.
     */
    interface AIVideoItemActionListener {
        fun onSpeedClick(item: AIVideoItemData)

        fun onMoreClick(pos: Int, item: AIVideoItemData, moreView: View)

        fun onRetryClick(pos: Int, item: AIVideoItemData)

        fun onDeleteClick(pos: Int, item: AIVideoItemData)

        fun onExtendClick(item: AIVideoItemData)

        fun onDownloadClick(item: AIVideoItemData)

        fun onPromptClick(item: AIVideoItemData)

        fun onCoverClick(item: AIVideoItemData, cover: View)
    }

    /**
     * Card width, computed once when the adapter is created; every cover image is forced to this
     * width in onBindViewHolder.
     */
    private val itemWidth = ScreenUtils.getScreenWidth() / 2 - l.Q(21)
    /**
     * Nullable so that taps before setListener are ignored by the safe calls in each binder.
     */
    private var listener: AIVideoItemActionListener? = null

    fun setListener(onClick: AIVideoItemActionListener) {
        this.listener = onClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(context)
            .inflate(R.layout.adapter_ai_video_list, parent, false)
        return KtViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both casts sit outside the try block, so a holder that is not a KtViewHolder or an item
        // that is not AIVideoItemData throws ClassCastException instead of being logged.
        val holder = holder as KtViewHolder
        holder.itemView.tag = position
        val itemMusic = getItem(position) as AIVideoItemData
        // An exception in any step is logged and swallowed, so the later steps for this row are
        // skipped and their views keep what an earlier bind left.
        try {
            bindLoadingState(holder, itemMusic)
            bindFailState(holder, itemMusic, position)
            bindSuccessState(holder, itemMusic, position)
            // Falls back to video_url when thumbnail_url is empty.
            var imgUrl = itemMusic.thumbnail_url
            if (imgUrl.isEmpty()) {
                imgUrl = itemMusic.video_url
            }
            // Default height keeps an 18:10 ratio when the image size is unknown
            val height = itemWidth / 18 * 10

            ImageLoader.getInstance().display(holder.ivVideoItemImg, imgUrl)
            // Integer division runs before the multiply: an itemWidth of 500 gives 500 / 18 = 27,
            // then 270 rather than 277; when isImgValid() holds, the height becomes itemWidth *
            // whRate() instead, e.g. 500 * 1.5 = 750.
            val lp = holder.ivVideoItemImg.layoutParams
            lp.width = itemWidth
            lp.height = height
            if (itemMusic.isImgValid()) {
                lp.height = (itemWidth * itemMusic.whRate()).toInt()
            }
            holder.ivVideoItemImg.layoutParams = lp

            ImageLoader.getInstance().display(holder.ivVideoItemImgClassCover, imgUrl)
            // The class cover reuses the same LayoutParams object, so both images always get the
            // identical size.
            holder.ivVideoItemImgClassCover.layoutParams = lp

            // Lazily creates the shared VideoPreloadManager; the second null check inside the lock
            // stops a thread that waited on the lock from replacing an instance another thread
            // just created.
            if (VideoPreloadManager.instance == null) {
                synchronized(VideoPreloadManager::class.java) {
                    if (VideoPreloadManager.instance == null) {
                        VideoPreloadManager.instance = VideoPreloadManager()
                    }
                }
            }
            val mgr = VideoPreloadManager.instance
            if (mgr != null) {
                // Runs on every bind, so scrolling back to a row queues its video_url again.
                mgr.addPreloadTask(itemMusic.video_url, 0)
            }
            bindSpeedState(holder, itemMusic)
        } catch (e: Exception) {
            Logger.error("error: $e")
        }
    }

    /**
     * The speed-up action shows only for status 0 items that are both waiting and allowed to show
     * it; the in-progress label needs speed == true, which also excludes a null speed.
     */
    private fun bindSpeedState(
        holder: KtViewHolder,
        itemMusic: AIVideoItemData
    ) {
        holder.tvVideoSpeed.setVisibleOrGone(
            itemMusic.waiting && itemMusic.showSpeed && itemMusic.status == 0
        )
        holder.tvVideoSpeed.onDebouncedClick {
            listener?.onSpeedClick(itemMusic)
        }
        holder.tvVideoSpeeding.setVisibleOrGone(
            itemMusic.speed == true && itemMusic.status == 0
        )
    }

    /**
     * Play, prompt and operation views appear only for status 1, while the extend action depends
     * on temp_id == 0 regardless of status; the more tap passes ivVideoMore, not the tapped
     * container, as the anchor view.
     */
    private fun bindSuccessState(
        holder: KtViewHolder,
        item: AIVideoItemData,
        position: Int
    ) {
        holder.ivVideoItemPlay.setVisibleOrGone(item.status == 1)
        holder.tvVideoItemPrompt.setVisibleOrGone(item.status == 1)
        holder.containerVideoItemOp.setVisibleOrGone(item.status == 1)

        holder.tvVideoItemExtend.setVisibleOrGone(item.temp_id == 0)
        holder.ivVideoItemImgClassCover.onDebouncedClick { cover ->
            listener?.onCoverClick(item, cover)
        }
        holder.containerVideoMore.onDebouncedClick {
            listener?.onMoreClick(position, item, holder.ivVideoMore)
        }
        holder.tvVideoItemExtend.onDebouncedClick {
            listener?.onExtendClick(item)
        }
        holder.tvVideoItemDownload.onDebouncedClick {
            listener?.onDownloadClick(item)
        }
        holder.tvVideoItemPrompt.onDebouncedClick {
            listener?.onPromptClick(item)
        }
    }

    /**
     * Binds the views shown when video generation failed.
     */
    private fun bindFailState(
        holder: KtViewHolder,
        item: AIVideoItemData,
        position: Int
    ) {
        // The reason text shows whenever failure_reason is non-empty, even if status is not 4,
        // while delete and retry appear only for status 4.
        holder.tvVideoItemFail.setVisibleOrGone(item.failure_reason.isNotEmpty())
        holder.tvVideoItemFail.text = item.failure_reason
        holder.containerVideoItemFailOp.setVisibleOrGone(item.status == 4)
        // Sets the same mask visibility as bindLoadingState, so running both gives one consistent
        // result.
        holder.containerVideoItemMaskContent.setVisibleOrGone(item.status != 1)
        holder.containerVideoItemFail.setVisibleOrGone(item.status == 4)
        holder.tvVideoItemDel.onDebouncedClick {
            listener?.onDeleteClick(position, item)
        }
        holder.tvVideoItemRetry.onDebouncedClick {
            listener?.onRetryClick(position, item)
        }
    }

    /**
     * Binds the loading state and its flipping wait tips.
     */
    private fun bindLoadingState(
        holder: KtViewHolder,
        item: AIVideoItemData,
    ) {
        holder.containerVideoItemMaskContent.setVisibleOrGone(item.status != 1)
        holder.ivVideoItemLoading.setVisibleOrGone(item.status == 0)

        try {
            // Tips appear only while loading (status 0) with a non-empty bottomWaitTipList; any
            // other case hides the flipper.
            if (item.status == 0 && !item.bottomWaitTipList.isNullOrEmpty()) {
                holder.loadingWaitTipViewVideoItem.visible()
                // Tip views are built and flipping started only when the flipper has no children,
                // so later binds of this holder keep the first build's tips whatever the new
                // item's list holds.
                if (holder.loadingWaitTipViewVideoItem.childCount == 0) {
                    holder.loadingWaitTipViewVideoItem.removeAllViews()
                    item.bottomWaitTipList?.forEach {
                        val tv = DanMuTextView(context)
                        // Each tip gets its own DanMuTextView; its inner tvContent, if present, is
                        // recolored before it joins the flipper.
                        tv.setContent(it)
                        (tv.findViewById<android.view.View>(R.id.tvContent) as TextView?)?.setTextColor(
                            l.a0(
                                tv,
                                R.color.black
                            )
                        )
                        holder.loadingWaitTipViewVideoItem.addView(tv)
                    }
                    holder.loadingWaitTipViewVideoItem.startFlipping()
                }
            } else {
                holder.loadingWaitTipViewVideoItem.gone()
            }
        } catch (e: Exception) {
            Logger.error("error: $e")
        }
    }

}
