package com.android.base.imageloader

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes

/**
 * Options for one [ImageLoader.display] call: placeholders shown while loading and on failure.
 * A resource id of 0 or a null drawable means "not set".
 */
class DisplayConfig private constructor() {

    @DrawableRes
    var loadingPlaceholder: Int = 0
        private set
    var loadingDrawable: Drawable? = null
        private set
    @DrawableRes
    var errorPlaceholder: Int = 0
        private set
    var circleCrop: Boolean = false
        private set

    fun setLoadingPlaceholder(@DrawableRes placeholder: Int): DisplayConfig = apply {
        loadingPlaceholder = placeholder
    }

    fun setLoadingDrawable(drawable: Drawable?): DisplayConfig = apply {
        loadingDrawable = drawable
    }

    fun setErrorPlaceholder(@DrawableRes placeholder: Int): DisplayConfig = apply {
        errorPlaceholder = placeholder
    }

    /** Crops the image to a circle (avatars). */
    fun setCircleCrop(circle: Boolean): DisplayConfig = apply {
        circleCrop = circle
    }

    companion object {
        @JvmStatic
        fun create(): DisplayConfig = DisplayConfig()
    }
}
