/*
 * Sets up the mosaic editing view when the source image finishes loading. The Drawable is turned
 * into a bitmap, and the DrawingView is reset and given a white brush and that bitmap. It is then
 * wired to a MosaicStateListener so the activity's controls follow the stroke count.
 */
package com.calnovio.mainapp.aidraw.presentation.edit

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.android.base.imageloader.ImageLoadListener
import com.app.base.widget.mosaic.DrawingView
import com.calnovio.mainapp.main.R

class MosaicImageCallback(
    private val activity: AIDrawImgLocalReDrawActivity
) : ImageLoadListener<Any> {

    override fun onLoadStart() {
        super.onLoadStart()
    }

    override fun onLoadSuccess(resource: Any) {
        // The cast throws ClassCastException if the loader delivers anything other than a
        // Drawable, and toBitmap then renders it at its intrinsic size.
        val drawable = resource as Drawable
        val bitmap = drawable.toBitmap()
        // With the safe call, a layout without viewMosaic simply drops the loaded image.
        activity.findViewById<DrawingView>(R.id.viewMosaic)?.apply {
            reset()
            setBrushColor(ContextCompat.getColor(context, R.color.white))
            // Square images get the smaller brush
            setBrushSize(if (bitmap.width == bitmap.height) 80f else 160f)
            setSourceBitmap(bitmap)
            setOnStrokeCountChangeListener(MosaicStateListener(activity, bitmap))

        }
    }

    override fun onLoadEnd() {
        super.onLoadEnd()
    }

}
