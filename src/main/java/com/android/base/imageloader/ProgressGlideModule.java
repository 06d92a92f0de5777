/*
 * Makes Glide load GlideUrl models through OkHttp, using a client builder that the ProgressManager
 * singleton configures first. The refresh interval and builder setup run before the subclass hook.
 * The client is built only after the hook returns.
 */
package com.android.base.imageloader;

import android.content.Context;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import okhttp3.OkHttpClient;

public class ProgressGlideModule extends AppGlideModule {

    @CallSuper
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        ProgressManager.getInstance().setRefreshInterval(200);
        OkHttpClient.Builder builder = ProgressManager.getInstance().configure(new OkHttpClient.Builder());
        registerExtraComponents();
        // replace removes the default loaders for this model and data pair, so every GlideUrl load
        // goes through this client.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(builder.build()));
    }

    // Hook for subclasses, called before the OkHttp loader is registered.
    protected void registerExtraComponents() {
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from scanning the manifest for module declarations.
        return false;
    }

}
