/*
 * Builds a full-height bottom-sheet detail view for one AI music item taken from a
 * DetailDialogState. The constructor inflates the layout, fills the cover, title, tags, lyric and
 * date, and wires the lyric fold toggle. It then asks the view model for parent music and seeds
 * the player card from the item's saved progress. onCreate adds the close, share, more-menu and
 * like handlers, and onStart expands the sheet. The public setters and queries reach into the
 * AIMusicDetailMusicPlayerCard's seek bar and time labels, so callers can push duration, progress
 * and play state into the open dialog.
 */
package com.calnovio.mainapp.aimusic.dialog

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.belnoro.android.l
import com.android.base.imageloader.BlurTransformation
import com.android.base.utils.android.StatusBarUtils
import com.android.base.utils.android.views.isVisible
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setHeight
import com.android.base.utils.android.views.setInvisible
import com.android.base.utils.android.views.setVisible
import com.android.base.utils.android.views.setVisibleOrGone
import com.android.base.utils.common.Otherwise
import com.android.base.utils.common.WithData
import com.app.base.AppContext
import com.app.base.audio.AudioPlayer
import com.app.base.utils.TimeUtils.formatTime
import com.app.base.utils.hms
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.imageview.ShapeableImageView
import com.calnovio.mainapp.aimusic.AIMusicViewModel
import com.calnovio.mainapp.aimusic.card.AIMusicDetailMusicPlayerCard
import com.calnovio.mainapp.aimusic.data.AIMusicItemData
import com.calnovio.mainapp.main.R

class AIMusicDetailDialog(val builder: DetailDialogState) : BottomSheetDialog(
    builder.context,
    R.style.bottom_sheet_dialog
) {
    companion object {
        @JvmField
        val initialIndex = 0
    }

    init {
        this.setContentView(R.layout.dialog_ai_music_detail)
        val musicItem = builder.itemData
        val vm = builder.viewModel
        /** 背景*/
        val rootMusicDetail: ConstraintLayout = findViewById<ConstraintLayout>(R.id.rootMusicDetail)!!
        // The sheet is sized to the screen minus the navigation bar so it fills the visible area;
        // for example, a 2400px screen with a 120px bar gives 2280px.
        val mHeight = ScreenUtils.getScreenHeight() - StatusBarUtils.NavigationBarUtils.getNavigationBarHeight(context)
        rootMusicDetail.setHeight(mHeight)
        val storage = AppContext.storageManager().stableStorage()
        // The cover is hidden only when the stored "show_account_login" flag is true and the item
        // has a positive user_id. setInvisible keeps the image's space in the layout, and every
        // other case loads the cover with a blur radius of 20.
        if (storage.getBoolean("show_account_login", false) && musicItem.user_id > 0) {
            val ivHeader: ShapeableImageView = findViewById<ShapeableImageView>(R.id.ivMusicDetailImg)!!
            ivHeader.setInvisible()
        } else {
            l.d1(context).load(musicItem.cover_url)
                .apply(RequestOptions.bitmapTransform(BlurTransformation(context, 20)))
                .into(
                    findViewById<ShapeableImageView>(R.id.ivMusicDetailImg)!!
                )
        }

        /** 折叠展开-开始*/
        if (musicItem.lyric.isNotEmpty() && musicItem.tags.joinToString().isNotEmpty()) {
            val maskFirst: View = findViewById<View>(R.id.maskFirst)!!
            maskFirst.onDebouncedClick {
                val maskBlackAlpha: ShapeableImageView =
                    findViewById<ShapeableImageView>(R.id.maskBlackAlpha)!!
                // Tapping maskFirst flips the lyric overlay. When the black mask is showing, the
                // mask, lyric and style all collapse; otherwise all three are shown.
                if (maskBlackAlpha.isVisible()) {
                    maskBlackAlpha.setGone()
                    findViewById<TextView>(R.id.tvMusicDetailLyric)!!.setGone()
                    findViewById<TextView>(R.id.tvMusicDetailStyle)!!.setGone()
                } else {
                    maskBlackAlpha.setVisible()
                    findViewById<TextView>(R.id.tvMusicDetailLyric)!!.setVisible()
                    findViewById<TextView>(R.id.tvMusicDetailStyle)!!.setVisible()

                    // maskFirst itself is hidden only for real lyrics. With "[Instrumental]" it
                    // stays tappable, so the next tap collapses the overlay again.
                    if (musicItem.lyric.isNotEmpty() && musicItem.lyric != "[Instrumental]") {
                        findViewById<View>(R.id.maskFirst)!!.setGone()
                    }
                }
            }
        }
        /** 折叠展开-结束*/
        findViewById<TextView>(R.id.tvMusicDetailLyric)!!.onDebouncedClick {
            findViewById<ShapeableImageView>(R.id.maskBlackAlpha)!!.setGone()
            findViewById<TextView>(R.id.tvMusicDetailLyric)!!.setGone()
            findViewById<TextView>(R.id.tvMusicDetailStyle)!!.setGone()
            findViewById<View>(R.id.maskFirst)!!.setVisible()
        }
        /** 名字*/
        val tvMusicName: TextView = findViewById<TextView>(R.id.tvMusicDetailName)!!
        tvMusicName.text = musicItem.title
        /** 风格*/
        val tvMusicStyle: TextView = findViewById<TextView>(R.id.tvMusicDetailStyle)!!
        tvMusicStyle.text = musicItem.tags.joinToString()
        /** 创作标签*/
        val tvMusicVTag: TextView = findViewById<TextView>(R.id.tvMusicDetailMusicVTag)!!
        tvMusicVTag.text = musicItem.v_tag
        tvMusicVTag.setVisibleOrGone(musicItem.v_tag.isNotEmpty())
        /** 创建时间*/
        val tvMusicCreateTime: TextView = findViewById<TextView>(R.id.tvMusicDetailCreateTime)!!
        tvMusicCreateTime.text = formatTime(musicItem.created_at, "yyyy-MM-dd")
        /** 歌词*/
        val tvMusicLyric: TextView = findViewById<TextView>(R.id.tvMusicDetailLyric)!!
        // The text is blanked only when the instrumental flag is set and the lyric is exactly
        // "[Instrumental]". An instrumental item with any other lyric text still shows that text.
        tvMusicLyric.text =
            if (musicItem.instrumental && musicItem.lyric == "[Instrumental]") "" else musicItem.lyric

        tvMusicLyric.setOnLongClickListener(LyricLongClickListener(this, musicItem))

        // Both helpers run after the static fields are filled and read the same item the builder
        // holds.
        initExtendView(builder.itemData, vm)
        initMusicPlayer(builder.itemData)
    }


    /** 初始化 扩展信息*/
    private fun initExtendView(musicItem: AIMusicItemData, vm: AIMusicViewModel) {
        // Nothing here runs unless the item asks for extended info. In that case the part label
        // shows only when it has text, and parent music is fetched only for a non-empty label.
        if (musicItem.isShowExtendInfo) {
            /** 效果*/
            val tvMusicDetailPartLabel: TextView = findViewById<TextView>(R.id.tvMusicDetailPartLabel)!!
            tvMusicDetailPartLabel.setVisibleOrGone(musicItem.part_label.isNotEmpty())
            tvMusicDetailPartLabel.text = musicItem.part_label

            if (musicItem.part_label.isNotEmpty()) {
                // The result arrives in a callback, so the container and count are filled only if
                // the returned list has items; an empty list leaves the parent-music row as laid
                // out.
                vm.listMusicParent(musicItem.music_id) { listData ->
                    if (listData.items.isNotEmpty()) {
                        findViewById<LinearLayout>(R.id.containerBaseMusic)?.setVisible()
                        // For create_type 3 the parent-music label text is cleared while the count
                        // still shows.
                        if (musicItem.create_type == 3) {
                            findViewById<TextView>(R.id.tvParentMusic)!!.text = ""
                        }
                        findViewById<TextView>(R.id.tvParentMusicNum)?.text = "${listData.items.size}"
                        // The click hands the fetched list to onListChanged before dismissing, so
                        // the receiver gets the data while the dialog closes.
                        findViewById<LinearLayout>(R.id.containerBaseMusic)?.onDebouncedClick {
                            builder.onListChanged?.invoke(listData)
                            this.dismiss()
                        }
                    }
                }
            }
        }
    }

    /** 初始化 播放器*/
    private fun initMusicPlayer(musicItem: AIMusicItemData) {
        /** 播放暂停*/
        findViewById<AIMusicDetailMusicPlayerCard>(R.id.cardMusicDetail)!!.bind(musicItem)
        val result = l.l0(musicItem.curProgressData) { progressData ->
            if (progressData.duration > 0L) {
                setMaxDuration(progressData.duration)
                setTotalTime(progressData.duration.hms)
                setProgressTime(progressData.progress.hms)
                setSeekProgress(progressData.progress)
            }
        }
        // An Otherwise result means no progress data was used, so the card shows the not-playing
        // icon.
        when (result) {
            is Otherwise -> {
                findViewById<AIMusicDetailMusicPlayerCard>(R.id.cardMusicDetail)!!.updatePlayIcon(false)
            }

            is WithData<*> -> {
                result.data
            }
        }
    }

    /**
     * The click handlers are attached after super.onCreate, which runs when the dialog is first
     * shown, while the content view was already set in the constructor.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val musicItem = builder.itemData
        /** 返回*/
        val icMusicDetailClose: ImageView = findViewById<ImageView>(R.id.icMusicDetailClose)!!
        icMusicDetailClose.onDebouncedClick {
            this.dismiss()
        }
        /** 分享*/
        findViewById<ImageView>(R.id.ivMusicDetailShare)!!.onDebouncedClick {
            builder.onEditClick?.invoke(musicItem)
        }
        /** 更多*/
        findViewById<ImageView>(R.id.ivMusicDetailMore)!!.onDebouncedClick {
            // The callback fills the action slots of the more menu for this item. The false
            // argument matches the notes below about rows that only appear for lists.
            l.N0(context, musicItem, false) { actions ->
                actions.onMoreEdit = {
                    builder.onEditClick?.invoke(musicItem)
                }
                actions.onMoreCollect = {
                    builder.onShareClick?.invoke(musicItem)
                }
                actions.onMoreDownload = {
                    builder.onDeleteClick?.invoke(musicItem)
                }
                actions.onMoreShare = {
                    builder.onCollectClick?.invoke(musicItem)
                }
                actions.onMoreReport = {
                    builder.onPlayClick?.invoke(musicItem)
                }
                actions.onMoreDelete = {
                    builder.onReportClick?.invoke(musicItem)
                }
                actions.onMoreDetail = {
                    // The delete row only shows for lists (fromList = false here).
                }
                actions.onMoreCopyLyric = {
                    builder.onDownloadClick?.invoke(musicItem)
                }
                actions.onMoreRemove = {
                    // The rename row only shows for lists (fromList = false here).
                }
            }
        }
        /** 点赞*/
        findViewById<LinearLayout>(R.id.containerMusicDetailLike)!!.setVisible()
        // The like row is made visible and starts from the item's current like state.
        updateLikeView(musicItem.is_like)
        val tvLikeNum: TextView = findViewById<TextView>(R.id.tvMusicDetailLikeNum)!!
        // Counts above 1000 are shown in thousands with integer division, so 1500 shows "1k" and
        // 2999 shows "2k". Exactly 1000 is not above the limit and shows "1000".
        tvLikeNum.text = if (musicItem.like > 1000) "${musicItem.like / 1000}k" else musicItem.like.toString()
        findViewById<LinearLayout>(R.id.containerMusicDetailLike)?.onDebouncedClick {
            // The like state and count are changed on the item object itself, so builder.itemData
            // reflects the toggle. For example, 1000 likes plus a like becomes 1001 and shows
            // "1k".
            musicItem.is_like = !musicItem.is_like
            updateLikeView(musicItem.is_like)
            musicItem.like = if (musicItem.is_like) musicItem.like + 1 else musicItem.like - 1
            findViewById<TextView>(R.id.tvMusicDetailLikeNum)!!.text =
                if (musicItem.like > 1000) "${musicItem.like / 1000}k" else musicItem.like.toString()
            builder.onRemoveClick?.invoke(musicItem)
        }
    }

    override fun onStart() {
        super.onStart()
        // Each start forces the sheet fully expanded, so it does not open half-collapsed, and
        // registers a DetailSheetCallback for this dialog.
        behavior?.let {
            it.state = BottomSheetBehavior.STATE_EXPANDED
            it.addBottomSheetCallback(DetailSheetCallback(this))
        }
    }

    /** 更新点赞状态*/
    private fun updateLikeView(like: Boolean) {
        // Both the icon and the count colour switch together: the app_main colour when liked and
        // white otherwise.
        findViewById<ImageView>(R.id.ivMusicDetailLike)!!.setImageResource(
            if (like) R.drawable.icon_music_like_app_main_big else R.drawable.icon_music_un_like_white_big
        )
        findViewById<TextView>(R.id.tvMusicDetailLikeNum)!!.setTextColor(
            l.Z(context, if (like) R.color.app_main else R.color.white)
        )
    }

    /** 是否为当前歌曲*/
    fun isSameMusic(musicId: String): Boolean = musicId == builder.itemData.music_id

    /** 用户是否正在拖动进度条*/
    fun isSeeking(): Boolean = findViewById<AIMusicDetailMusicPlayerCard>(R.id.cardMusicDetail)?.isSeeking ?: false

    /** 设置播放进度*/
    fun setSeekProgress(progress: Long) {
        findViewById<AIMusicDetailMusicPlayerCard>(R.id.cardMusicDetail)?.let { card ->
            val durationProgress = if (progress < 1L) 1 else progress.toInt()
            card.findViewById<SeekBar>(R.id.seekBarMusic)?.setProgress(durationProgress)
        }
    }

    /** 设置播放时间*/
    fun setProgressTime(time: String) {
        findViewById<AIMusicDetailMusicPlayerCard>(R.id.cardMusicDetail)?.findViewById<TextView>(R.id.tvMusicProgressTime)?.text = time
    }

    /** 是否显示总时间*/
    fun isTotalTimeVisible(): Boolean = findViewById<AIMusicDetailMusicPlayerCard>(R.id.cardMusicDetail)?.findViewById<TextView>(R.id.tvMusicTotalTime)?.isVisible() ?: false

    /** 设置最大时间*/
    fun setMaxDuration(maxDuration: Long) {
        // The Long duration is converted to Int because SeekBar.setMax takes an Int.
        findViewById<AIMusicDetailMusicPlayerCard>(R.id.cardMusicDetail)?.findViewById<SeekBar>(R.id.seekBarMusic)?.setMax(maxDuration.toInt())
    }

    /** 设置总时间*/
    fun setTotalTime(time: String) {
        // Showing a total time also switches the card into its seekable layout: the total label
        // and seek bar appear, the separate progress label is hidden, and the replay button is
        // shown.
        findViewById<AIMusicDetailMusicPlayerCard>(R.id.cardMusicDetail)?.apply {
            findViewById<TextView>(R.id.tvMusicTotalTime)?.text = time
            findViewById<TextView>(R.id.tvMusicTotalTime)?.setVisible()
            /** 播放进度*/
            findViewById<TextView>(R.id.tvMusicProgressTime)?.setGone()

            findViewById<SeekBar>(R.id.seekBarMusic)?.setVisible()

            /** 初始化播放器单例*/
            if (AudioPlayer.getOrCreate() == null) {
                synchronized(AudioPlayer::class.java) {
                    if (AudioPlayer.getOrCreate() == null) {
                        AudioPlayer.getOrCreate()
                    }
                }
            }
            // The play icon is set to playing only when the shared AudioPlayer is already playing;
            // otherwise the icon is left as it was.
            if (AudioPlayer.getOrCreate().isPlaying()) {
                updatePlayIcon(true)
            }

            findViewById<ImageView>(R.id.ivMusicRePlay)!!.setVisible()
        }

    }

    /** 设置播放 暂停*/
    fun setPlaying(isPlay: Boolean) {
        // A null-safe call, so this does nothing if the card is missing.
        findViewById<AIMusicDetailMusicPlayerCard>(R.id.cardMusicDetail)?.updatePlayIcon(isPlay)
    }

}
