package com.android.base.app.aac;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * An event bus of LiveData channels looked up by string key: the poster and the observers of one
 * key share one MutableLiveData, created on first use. Subclasses (Kotlin objects) give each module
 * its own set of channels. {@link #channel(String)} is untyped (raw), so callers post and observe
 * with the value type they know; {@link #mutableLiveData(String)} / {@link #liveData(String)} are
 * the typed views of the same channel.
 */
public class LiveBus {

    private final Map<String, MutableLiveData<Object>> channels = new HashMap<>();

    /** The channel of key, typed T by the caller. */
    @SuppressWarnings("unchecked")
    @NonNull
    public <T> MutableLiveData<T> mutableLiveData(@NonNull String key) {
        synchronized (channels) {
            MutableLiveData<Object> channel = channels.get(key);
            if (channel == null) {
                channel = new MutableLiveData<>();
                channels.put(key, channel);
            }
            return (MutableLiveData<T>) (MutableLiveData<?>) channel;
        }
    }

    /** The channel of key, read-only, for observing. */
    @NonNull
    public <T> LiveData<T> liveData(@NonNull String key) {
        return mutableLiveData(key);
    }

    /** The channel of key, untyped. */
    @SuppressWarnings("rawtypes")
    @NonNull
    public MutableLiveData channel(@NonNull String key) {
        return mutableLiveData(key);
    }

    /** Removes the channel of key once owner is destroyed (its last value is not kept). */
    public void bindLifecycle(@NonNull String key, @NonNull LifecycleOwner owner) {
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.getLifecycle().removeObserver(this);
                    synchronized (channels) {
                        channels.remove(key);
                    }
                }
            }
        });
    }
}
