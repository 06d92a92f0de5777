/*
 * A Glide transformation that blurs a bitmap with RenderScript's intrinsic blur. transform copies
 * the source, blurs that copy through two allocations, writes the result back and returns it.
 * equals and hashCode compare instances by radius alone.
 */
package com.android.base.imageloader

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.security.MessageDigest

class BlurTransformation(context: Context, private val radius: Int) : BitmapTransformation() {

    private val appContext: Context = context.applicationContext

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || BlurTransformation::class.java != other.javaClass) {
            return false
        }
        val that = other as BlurTransformation?
        return radius == that!!.radius
    }

    /**
     * A constant offset plus radius, consistent with equals. For example, radius 10 gives
     * 1422856334.
     */
    override fun hashCode(): Int {
        return 1422856324 + radius
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Leaves the source bitmap untouched. The mutable ARGB_8888 copy matches the four-byte
        // U8_4 element and receives the blurred pixels.
        val bitmap = toTransform.copy(Bitmap.Config.ARGB_8888, true)
        var renderScript: RenderScript? = null
        try {
            renderScript = RenderScript.create(appContext)

            val input = Allocation.createFromBitmap(renderScript, bitmap)
            val output = Allocation.createTyped(renderScript, input.type)
            val blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
            blur.setInput(input)
            // ScriptIntrinsicBlur accepts radii above 0 and up to 25, and rejects other values.
            blur.setRadius(radius.toFloat())
            blur.forEach(output)
            output.copyTo(bitmap)

        } finally {
            // Runs even when an earlier step throws, so the RenderScript context created for this
            // call is released.
            if (renderScript != null) {
                renderScript.destroy()
            }
        }

        return bitmap
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(CACHE_KEY_BYTES)
    }

    companion object {

        private val CACHE_KEY_BYTES = "com.example.BlurTransformation.1".toByteArray(Key.CHARSET)
    }
}
