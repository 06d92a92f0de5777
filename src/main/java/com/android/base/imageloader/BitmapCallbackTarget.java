/*
 * Turns a raw Glide target into BitmapCallback calls. Every load start goes to onStart. Only the
 * first success or failure that arrives while pending[0] is true reaches the callback, and that
 * clears the flag. The flag array comes from the caller, so every holder of the same array sees
 * that state.
 */
package com.android.base.imageloader;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import org.jetbrains.annotations.NotNull;

class BitmapCallbackTarget extends SimpleTarget {

    final BitmapCallback callback;
    // Shared flag so that only the first result or failure reaches the callback.
    final boolean[] pending;

    BitmapCallbackTarget(CommonConfigTypeToken size, boolean[] token, BitmapCallback callback) {
        pending = token;
        this.callback = callback;
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        if (!pending[0]) {
            return;
        }
        callback.onFailed();
        // The flag is cleared only after onFailed returns, so an exception thrown from the
        // callback leaves it set.
        pending[0] = false;
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        callback.onStart();
    }

    @Override
    public void onResourceReady(@NotNull Object resource, Transition glideAnimation) {
        Bitmap bitmap = (Bitmap) resource;
        if (pending[0]) {
            callback.onSuccess(bitmap);
            pending[0] = false;
        }
    }

}
