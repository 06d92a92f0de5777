/*
 * Routes clicks from the gallery screen's controls to a GalleryActivity, with the constructor's
 * `type` deciding what each click does. Back either finishes with a result in wrapper mode or
 * plays the exit animation, and download hands the current position to the activity. A selection
 * click in wrapper mode toggles the current media in the activity's selectedMedias. It turns down
 * videos that exceed a size or duration limit or that have a failed cached parse, then updates the
 * toolbar check icon and the complete button's state and label. Outside wrapper mode the same
 * click shows the download option instead.
 */
package com.calnovio.sysapp.gallery

import android.text.TextUtils
import android.view.View
import android.widget.Button
import com.android.sdk.mediaselector.common.MediaUtils
import com.app.base.R
import com.app.base.widget.AppNavigationBar
import com.bilibili.boxing.model.entity.BaseMedia
import com.bilibili.boxing.model.entity.impl.VideoMedia
import com.bilibili.boxing_impl.parser.ParseCache
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.tencent.mmkv.MMKV

/**
 * `type` should be one of the TYPE_ constants below. `context` is cast to GalleryActivity only
 * when a click arrives, so a wrong object fails at click time with a ClassCastException, not at
 * construction.
 */
class GalleryActionClickListener(val type: Int, val context: Any) : View.OnClickListener {
    companion object {
        const val TYPE_BACK_CLICK = 0
        const val TYPE_DOWNLOAD_CLICK = 1
        const val TYPE_SELECTED_CLICK = 2
    }

    override fun onClick(v: View?) {
        when (type) {
            TYPE_BACK_CLICK -> {
                val activity = (context as GalleryActivity)
                if (activity.isWrapperMode) {
                    activity.finishWithResult(false)
                } else {
                    activity.animateExit(null)
                }
            }
            TYPE_DOWNLOAD_CLICK -> {
                val activity = (context as GalleryActivity)
                activity.downloadMedia(activity.position)
            }
            TYPE_SELECTED_CLICK -> {
                val activity = (context as GalleryActivity)
                if (activity.isWrapperMode) {
                    // A position past the end of dataList makes the click do nothing.
                    if (activity.position < activity.dataList.size) {
                        // This is the state before the toggle, so a true value below means this
                        // click deselects the item.
                        val isSelected = activity.isSelected(activity.position)
                        val data = activity.dataList[activity.position] as BaseMedia
                        data.isSelected = !isSelected
                        if (isSelected) {
                            activity.selectedMedias.remove(data)
                        } else {
                            if (data is VideoMedia) {
                                // Sizes above 524288000 (500 × 1024 × 1024) are turned down with a
                                // message, and the item is not added.
                                if (data.size > 524288000L) {
                                    activity.showMessage("\u89c6\u9891\u5927\u5c0f\u8d85\u8fc7500M\uff0c\u4e0d\u652f\u6301\u4e0a\u4f20")
                                    return
                                }
                                // Videos with a durationLong above 1800000 are turned down the
                                // same way.
                                if (data.durationLong > 1800000L) {
                                    activity.showMessage("\u89c6\u9891\u65f6\u957f\u8d85\u8fc730\u5206\u949f\uff0c\u4e0d\u652f\u6301\u4e0a\u4f20")
                                    return
                                }
                                // checkVideoCache shows its own message when it turns a video
                                // down, so this branch just returns.
                                if (!checkVideoCache(data)) {
                                    return
                                }
                            }
                            activity.selectedMedias.add(data)
                        }
                        // The count is taken after the add or remove, so it includes this click;
                        // with two items already selected, selecting a third gives 3.
                        val size = activity.selectedMedias.size
                        val btn = activity.findViewById<Button>(R.id.btnComplete)
                        if (!isSelected) {
                            activity.findViewById<AppNavigationBar>(R.id.commonGalleryToolbar).setRightIcon(R.drawable.ic_boxing_checked)
                            btn.alpha = 1f
                            btn.isEnabled = true
                        } else {
                            activity.findViewById<AppNavigationBar>(R.id.commonGalleryToolbar).setRightIcon(R.drawable.ic_boxing_unchecked)
                            // After a deselect, the button stays enabled while other items remain
                            // selected, and is dimmed to 0.5 alpha and disabled once none are
                            // left.
                            if (activity.selectedMedias.isEmpty()) {
                                btn.alpha = 0.5f
                                btn.isEnabled = false
                            } else {
                                btn.alpha = 1f
                                btn.isEnabled = true
                            }
                        }
                        btn.text = if (size > 0) {
                            // The count appears in the label only when more than one item may be
                            // chosen; maxSelectCnt 9 with size 3 shows the count 3, and
                            // maxSelectCnt 1 keeps the plain label. galleryWrapper must be
                            // non-null here.
                            if (activity.galleryWrapper!!.maxSelectCnt != 1) {
                                "\u5b8c\u6210($size)"
                            } else {
                                "\u5b8c\u6210"
                            }
                        } else {
                            "\u5b8c\u6210"
                        }
                    }
                } else {
                    activity.showDownload(activity.position)
                }
            }
            else -> {
                throw NullPointerException()
            }
        }
    }

    // Returns false when a cached parse result marks the video as not playable.
    private fun checkVideoCache(media: BaseMedia): Boolean{
        try {
            // The cache key is "KEY_" followed by the media's absolute path, so any entry stored
            // under the same path format is read here.
            val path = MediaUtils.getAbsolutePath(Utils.getApp(), media.uri)
            val mmkv = MMKV.defaultMMKV()!!
            val activity = (context as GalleryActivity)
            try {
                val cacheInfo = mmkv.decodeString("KEY_$path")
                if (!TextUtils.isEmpty(cacheInfo)){
                    val cache = GsonUtils.fromJson(cacheInfo, ParseCache::class.java)
                    // Only an entry with a negative state blocks selection; a missing, empty or
                    // unparsable entry lets it go ahead.
                    if (cache != null && cache.state < 0) {
                        activity.showMessage("\u6b64\u89c6\u9891\u64ad\u653e\u65f6\u53ef\u80fd\u5f02\u5e38\uff0c\u4e0d\u80fd\u9009\u62e9")
                        return false
                    }
                }
            }catch (e: Exception){
                e.printStackTrace()
            }
        }catch (e: Exception){
            // Any failure, such as path resolution or MMKV access, is only printed, and the method
            // falls through to true.
            e.printStackTrace()
        }
        return true
    }
}
