package com.android.base.imageloader

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Looper
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

/**
 * The app's image loader, over Glide. A source may be a url String, a Uri, a File, a drawable
 * resource id (Int) or an [ImageRequest]; a null or blank source shows the placeholder (if any).
 * Loads into views whose Activity is already finishing or destroyed are skipped.
 */
class ImageLoader private constructor() {

    /** Shows source in view. */
    fun display(view: ImageView?, source: Any?) {
        display(view, source, null as DisplayConfig?)
    }

    /** Shows source in view with the placeholders of config. */
    fun display(view: ImageView?, source: Any?, config: DisplayConfig?) {
        val imageView = view ?: return
        if (!canLoadInto(imageView)) return
        var builder = Glide.with(imageView).load(toModel(source))
        if (config != null) {
            builder = applyConfig(builder, config)
        }
        builder.into(imageView)
    }

    /** Shows source in view; a solid placeholderColor (ARGB) shows while loading and on failure. */
    fun display(view: ImageView?, source: Any?, placeholderColor: Int) {
        val imageView = view ?: return
        if (!canLoadInto(imageView)) return
        val placeholder = ColorDrawable(placeholderColor)
        Glide.with(imageView).load(toModel(source))
            .placeholder(placeholder)
            .error(placeholder)
            .into(imageView)
    }

    /** Shows source in view and reports the load to listener. */
    fun display(view: ImageView?, source: Any?, listener: ImageLoadListener<in Drawable>?) {
        val imageView = view ?: return
        if (!canLoadInto(imageView)) return
        listener?.onLoadStart()
        Glide.with(imageView).load(toModel(source))
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
                ): Boolean {
                    listener?.onLoadFail()
                    listener?.onLoadEnd()
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable, model: Any, target: Target<Drawable>?,
                    dataSource: DataSource, isFirstResource: Boolean
                ): Boolean {
                    listener?.onLoadSuccess(resource)
                    listener?.onLoadEnd()
                    // false lets Glide still set the drawable on the view.
                    return false
                }
            })
            .into(imageView)
    }

    /** Fetches source into Glide's caches without showing it. */
    fun preload(context: Context, source: Any?) {
        Glide.with(context.applicationContext).load(toModel(source)).preload()
    }

    /**
     * Loads source as a width x height Bitmap, blocking the calling thread; null on failure or when
     * called on the main thread (where blocking is not allowed).
     */
    fun loadBitmap(context: Context, source: Any?, centerCrop: Boolean, width: Int, height: Int): Bitmap? {
        if (Looper.myLooper() == Looper.getMainLooper()) return null
        return try {
            bitmapRequest(context, source, centerCrop).submit(width, height).get()
        } catch (e: Exception) {
            null
        }
    }

    /** Loads source as a width x height Bitmap and hands it to listener on the main thread. */
    fun loadBitmap(
        context: Context, source: Any?, centerCrop: Boolean, width: Int, height: Int,
        listener: ImageLoadListener<Bitmap>
    ) {
        listener.onLoadStart()
        bitmapRequest(context, source, centerCrop).into(object : CustomTarget<Bitmap>(width, height) {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                listener.onLoadSuccess(resource)
                listener.onLoadEnd()
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                listener.onLoadFail()
                listener.onLoadEnd()
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    private fun bitmapRequest(context: Context, source: Any?, centerCrop: Boolean): RequestBuilder<Bitmap> {
        val builder = Glide.with(context.applicationContext).asBitmap().load(toModel(source))
        return if (centerCrop) builder.centerCrop() else builder
    }

    private fun <T> applyConfig(builder: RequestBuilder<T>, config: DisplayConfig): RequestBuilder<T> {
        var result = builder
        val loadingDrawable = config.loadingDrawable
        if (loadingDrawable != null) {
            result = result.placeholder(loadingDrawable)
        } else if (config.loadingPlaceholder != 0) {
            result = result.placeholder(config.loadingPlaceholder)
        }
        if (config.errorPlaceholder != 0) {
            result = result.error(config.errorPlaceholder)
        }
        if (config.circleCrop) {
            result = result.circleCrop()
        }
        return result
    }

    /** Turns a source into a model Glide understands; blank strings become null (placeholder). */
    private fun toModel(source: Any?): Any? = when (source) {
        is ImageRequest -> when {
            source.url != null -> source.url.takeIf { it.isNotBlank() }
            source.uri != null -> source.uri
            source.resId != 0 -> source.resId
            else -> null
        }
        is CharSequence -> source.toString().takeIf { it.isNotBlank() }
        else -> source
    }

    private fun canLoadInto(view: ImageView): Boolean {
        var context: Context? = view.context
        while (context is ContextWrapper) {
            if (context is Activity) {
                return !context.isFinishing && !context.isDestroyed
            }
            context = context.baseContext
        }
        return true
    }

    companion object {
        private val INSTANCE by lazy { ImageLoader() }

        @JvmStatic
        fun getInstance(): ImageLoader = INSTANCE
    }
}
