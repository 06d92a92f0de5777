/*
 * Turns a Glide-loaded drawable into a bitmap and shows it in a subsampling zoom view, picking a
 * starting scale from screen and image sizes. The bitmap comes from a GIF's first frame or a
 * BitmapDrawable and is copied to RGB_565 when possible. The caller's callback runs when loading
 * fails or display ends.
 */
package com.calnovio.mainapp.aidraw.presentation.history.list.detail

import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.android.base.utils.android.views.setVisible
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.ImageViewState
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.tencent.bugly.crashreport.CrashReport

class ImageLoadTarget(
    private val view: SubsamplingScaleImageView,
    private val callback: ()-> Unit
) : CustomTarget<Drawable>() {
    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        // Failure runs the same callback as success, so callers cannot tell the two apart.
        callback()
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        super.onLoadStarted(placeholder)
    }



    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        view?.let {
            it.setVisible()
            // Drawables other than GIFs and BitmapDrawables give null, which skips display but
            // still reaches the final callback.
            val bitmap: Bitmap? = when (resource) {
                is GifDrawable -> {
                    resource.firstFrame
                }
                is BitmapDrawable -> {
                    resource.getBitmap()
                }
                else -> {
                    null
                }
            }

            // on a failed copy the original bitmap is kept
            var drawWithMinSize: Bitmap? = bitmap
            if (bitmap != null) {
                try {
                    // RGB_565 stores two bytes per pixel and no alpha, shrinking the displayed
                    // copy.
                    drawWithMinSize = bitmap.copy(Bitmap.Config.RGB_565, true)
                } catch (e: Exception) {
                    // Display then goes on with the original bitmap, so the callback also runs
                    // again at the end.
                    callback()
                    CrashReport.postCatchedException(
                        RuntimeException("ImageDetailFragment bitmap copy OOM", e)
                    )
                }
            }

            if (drawWithMinSize != null) {
                var scaleValue = 1f
                var center: PointF = PointF(0f, 0f)
                //屏幕宽高
                val screenWidth = ScreenUtils.getScreenWidth().toFloat()
                val screenHeight = ScreenUtils.getScreenHeight().toFloat()
                //图片宽高
                val imageWidth = drawWithMinSize!!.width.toFloat()
                val imageHeight = drawWithMinSize!!.height.toFloat()
                // Landscape screens fit the image to screen height, others to width; e.g. a
                // 1080x2340 screen and a 540x3000 image give 1080/540 = 2.
                if (screenWidth / screenHeight > 1) {
                    scaleValue = screenHeight / imageHeight
                } else {
                    scaleValue = screenWidth / imageWidth
                }

                //全图片清晰化模式处理
                if (imageHeight >= screenHeight && imageHeight * 1f / imageWidth >= screenHeight * 1f / screenWidth) {
                    // Taken only for images at least screen-tall and proportionally taller than
                    // the screen; in the example 3000 ≥ 2340 and 3000/540 ≈ 5.6 ≥ 2340/1080 ≈ 2.2,
                    // so it opens at scale 2 with center (0,0).
                    val imageSource = ImageSource.bitmap(drawWithMinSize)
                    it.setImage(
                        imageSource,
                        null,
                        ImageViewState(scaleValue, center, 0)
                    )
                } else {
                    // Other images get no saved state, leaving the view's own default scale.
                    val imageSource = ImageSource.bitmap(drawWithMinSize)
                    it.setImage(
                        imageSource,
                        null,
                        null
                    )
                    it.setDoubleTapZoomStyle(
                        3
                    )
                }
            }

            callback()
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {

    }

}
