/*
 * Takes the drawable Glide loads for the detail fragment and hands it to the subsampling image
 * view as an RGB_565 bitmap, picking a starting scale for tall images. Load start, failure and
 * success go to the fragment's callback as dismiss, recycle and reset events. Both failure and
 * success resume the postponed enter transition, so the shared-element animation does not wait
 * forever.
 */
package com.calnovio.sysapp.gallery

import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.app.ActivityCompat
import com.android.base.utils.android.views.visible
import com.app.base.R
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageViewState
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.tencent.bugly.crashreport.CrashReport

class ImageLoadTarget internal constructor(private val fragment: ImageDetailFragment) : CustomTarget<Drawable>() {
    override fun onLoadStarted(placeholder: Drawable?) {
        super.onLoadStarted(placeholder)
        fragment.callback?.onDetailDismiss()
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        ActivityCompat.startPostponedEnterTransition(fragment.requireActivity())
        super.onLoadFailed(errorDrawable)
        fragment.callback?.onDetailRecycle()
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        val image = resource as Drawable
        // If the fragment has no view or no galleryImage widget, everything is skipped, including
        // resuming the transition and the reset callback.
        if (fragment.view?.findViewById<SubsamplingScaleImageView?>(R.id.galleryImage) != null) {
            fragment.requireView().findViewById<SubsamplingScaleImageView>(R.id.galleryImage)
                .visible()
            var bmp: Bitmap? = null
            if (image is GifDrawable) {
                // A GIF shows only its first frame, unanimated.
                bmp = image.firstFrame
            } else if (image is BitmapDrawable) {
                bmp = image.bitmap
            }
            if (bmp != null) {
                try {
                    // RGB_565 drops alpha to save memory. If copy throws, bmp keeps the uncopied
                    // bitmap; if copy returns null, no image is set below.
                    bmp = bmp.copy(Bitmap.Config.RGB_565, true)
                } catch (e: Exception) {
                    CrashReport.postCatchedException(
                        RuntimeException(
                            "ImageDetailFragment bitmap copy OOM",
                            e
                        )
                    )
                }
            }
            if (bmp != null) {
                val minRatioWindow: Float
                val width = ScreenUtils.getScreenWidth().toFloat()
                val heith = ScreenUtils.getScreenHeight().toFloat()
                val bitMapWidth: Float = bmp.width.toFloat()
                val bitMapSHeiht = bmp.height.toFloat()
                val ratioWindow: Float = width / heith
                // A landscape screen fits the bitmap's height to the screen and a portrait screen
                // fits its width. For example, on a 1080x2340 screen the ratio is about 0.46, so a
                // 2160-wide bitmap gets 1080/2160 = 0.5.
                if (ratioWindow > 1) {
                    minRatioWindow = heith / bitMapSHeiht.toFloat()
                } else {
                    minRatioWindow = width / bitMapWidth
                }
                // Images taller than the screen start at the computed scale from the top-left corner
                if (bitMapSHeiht >= heith && (bitMapSHeiht * 1.0f / bitMapWidth) >= (heith * 1.0f / width)) {
                    // For example, a 1000x4000 bitmap on a 1080x2340 screen passes (4000 >= 2340
                    // and 4.0 >= 2.17), so it opens at scale 1.08 at full width.
                    fragment.requireView().findViewById<SubsamplingScaleImageView>(R.id.galleryImage)
                        .setImage(
                            com.davemorrissey.labs.subscaleview.ImageSource.bitmap(bmp),
                            null,
                            ImageViewState(minRatioWindow, PointF(0f, 0f), 0)
                        )
                } else {
                    // A null state leaves the initial scale and position to the view's defaults.
                    fragment.requireView().findViewById<SubsamplingScaleImageView>(R.id.galleryImage)
                        .setImage(com.davemorrissey.labs.subscaleview.ImageSource.bitmap(bmp), null, null)
                    fragment.requireView().findViewById<SubsamplingScaleImageView>(R.id.galleryImage)
                        .setDoubleTapZoomStyle(3)
                }
            }
            // This is reached even when bmp is null, so the transition and reset still run without
            // an image.
            ActivityCompat.startPostponedEnterTransition(fragment.requireActivity())
            fragment.callback?.onDetailReset()
        }
    }

    /**
     * The view is not cleared when Glide releases the drawable.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}
}
