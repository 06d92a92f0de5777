/*
 * Builds a bottom sheet of actions for one AI music item and picks which rows appear from the
 * item's status, a stored "show_account_login" flag and whether the signed-in user owns the item.
 * All setup runs in the constructor from the given MoreDialogState. Each row calls one of its
 * nullable callbacks and then dismisses the sheet. onStart then opens the sheet fully and attaches
 * a MoreSheetCallback.
 */
package com.calnovio.mainapp.aimusic.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.android.base.utils.android.views.setVisibleOrGone
import com.app.base.AppContext
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.imageview.ShapeableImageView
import com.calnovio.mainapp.main.R

class AIMusicMoreDialog(val builder: MoreDialogState) : BottomSheetDialog(builder.context, R.style.bottom_sheet_dialog) {
    init {
        setContentView(R.layout.dialog_ai_music_more)
        // With status 4 the title and cover are hidden. This branch also gives the close button no
        // click handler.
        if (builder.itemData.status == 4) {
            findViewById<TextView>(R.id.tvAIMusicMoreMusicName)!!.setGone()
            findViewById<ShapeableImageView>(R.id.ivAIMusicMoreImg)!!.setGone()
        } else {
            findViewById<TextView>(R.id.tvAIMusicMoreMusicName)!!.apply { this.text = builder.itemData.title }
            // When the flag is on and user_id is positive, a fixed default drawable is shown.
            // Otherwise cover_url is loaded through ImageLoader.
            if (AppContext.appAccessor.storageManager.stableStorage().getBoolean("show_account_login", false) && builder.itemData.user_id > 0) {
                findViewById<ShapeableImageView>(R.id.ivAIMusicMoreImg)!!.setImageResource(R.drawable.icon_music_default_img)
            } else {
                ImageLoader.getInstance().display(findViewById<ShapeableImageView>(R.id.ivAIMusicMoreImg) , builder.itemData.cover_url)
            }
            findViewById<ImageView>(R.id.ivAIMusicMoreClose)!!.onDebouncedClick { dismiss() }
        }
        // Rows are wired only when the flag is false, and a missing key also reads as false. When
        // the flag is true, every row keeps its layout visibility and gets no handler here.
        if (AppContext.appAccessor.storageManager.stableStorage().getBoolean("show_account_login", false).not()) {
            if (builder.itemData.status == 4) {
                // For status 4 only the delete container is shown, and tapping it calls
                // onMoreDetail.
                findViewById<ConstraintLayout>(R.id.containerMusicMoreShare)!!.setGone()
                findViewById<View>(R.id.lineMusicMoreDel)!!.setGone()
                findViewById<ConstraintLayout>(R.id.containerMusicMoreDel)!!.apply {
                    setVisible()
                }.onDebouncedClick {
                    builder.onMoreDetail?.invoke()
                    dismiss()
                }
            } else {
                // Ownership compares the item's user_id with the current user's mid. Most rows
                // below show for owners only or for non-owners only.
                val isOwner = builder.itemData.user_id == AppContext.appAccessor.appDataSource.user().mid

                // The share row keeps its layout visibility and is wired for every item not in
                // status 4. Tapping it calls onMoreEdit.
                findViewById<ConstraintLayout>(R.id.containerMusicMoreShare)!!.onDebouncedClick {
                    builder.onMoreEdit?.invoke()
                    dismiss()
                }

                findViewById<ConstraintLayout>(R.id.containerMusicMoreSame)!!.apply {
                    setVisibleOrGone(isOwner.not())
                }.onDebouncedClick {
                    builder.onMoreDownload?.invoke()
                    dismiss()
                }

                findViewById<ConstraintLayout>(R.id.containerMusicMoreSameStyle)!!.apply {
                    // Tags are joined with the default separator. An empty list, or one holding a
                    // single empty tag, gives an empty string and hides this row.
                    setVisibleOrGone(isOwner.not() && builder.itemData.tags.joinToString().isNotEmpty())
                }.onDebouncedClick {
                    builder.onMoreCollect?.invoke()
                    dismiss()
                }

                findViewById<ConstraintLayout>(R.id.containerMusicMoreMerge)!!.apply {
                    // This row needs all three: ownership, create_type 1 and a non-empty
                    // part_label.
                    setVisibleOrGone(isOwner && builder.itemData.create_type == 1 && builder.itemData.part_label.isNotEmpty())
                }.onDebouncedClick {
                    builder.onMoreDelete?.invoke()
                    dismiss()
                }

                findViewById<ConstraintLayout>(R.id.containerMusicMoreExtend)!!.apply {
                    setVisibleOrGone(isOwner)
                }.onDebouncedClick {
                    builder.onMoreShare?.invoke()
                    dismiss()
                }

                findViewById<ConstraintLayout>(R.id.containerMusicMoreDownloadMP3)!!.apply {
                    setVisibleOrGone(isOwner)
                }.onDebouncedClick {
                    builder.onMoreReport?.invoke()
                    dismiss()
                }

                findViewById<ConstraintLayout>(R.id.containerMusicMoreDownloadMP4)!!.apply {
                    // Besides ownership, this row needs a non-empty mp4_url.
                    setVisibleOrGone(isOwner && builder.itemData.mp4_url.isNotEmpty())
                }.onDebouncedClick {
                    builder.onMoreCopyLyric?.invoke()
                    dismiss()
                }

                findViewById<ConstraintLayout>(R.id.containerMusicMoreReName)!!.apply {
                    // This row and the delete row both require isFromList, so both stay hidden
                    // when the dialog is opened from elsewhere.
                    setVisibleOrGone(isOwner && builder.isFromList)
                }.onDebouncedClick {
                    builder.onMoreRemove?.invoke()
                    dismiss()
                }

                findViewById<ConstraintLayout>(R.id.containerMusicMoreDel)!!.apply {
                    setVisibleOrGone(isOwner && builder.isFromList)
                }.onDebouncedClick {
                    builder.onMoreDetail?.invoke()
                    dismiss()
                }
            }
        }
    }


    override fun onStart() {
        super.onStart()
        // onStart runs each time the dialog is shown. Every run sets the sheet to expanded and
        // adds one more MoreSheetCallback.
        behavior?.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            addBottomSheetCallback(MoreSheetCallback(this@AIMusicMoreDialog))
        }
    }

}
