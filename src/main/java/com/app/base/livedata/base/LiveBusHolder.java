package com.app.base.livedata.base;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.android.base.app.aac.LiveBus;
import com.android.base.data.Resource;

/**
 * Holds the app-wide event bus: LiveData channels looked up by string key, shared by every poster
 * and observer of that key.
 */
public final class LiveBusHolder {

    private LiveBusHolder() {
    }

    /**
     * The app-wide channels. {@link #channel(String)} is untyped (raw) so one channel can be posted
     * to and observed with the value type each caller knows.
     */
    public static final class EventChannelBus {

        private static final LiveBus BUS = new LiveBus();

        private EventChannelBus() {
        }

        /** The channel of key, created on first use. */
        @SuppressWarnings("rawtypes")
        public static MutableLiveData channel(@NonNull String key) {
            return BUS.mutableLiveData(key);
        }

        /** The channel of key, typed T by the caller. */
        public static <T> MutableLiveData<T> mutableLiveData(@NonNull String key) {
            return BUS.mutableLiveData(key);
        }

        /** Posts a result resource to the channel of key (delivered on the main thread). */
        public static void post(@NonNull Resource<Object> resource, @NonNull String key) {
            BUS.<Resource<Object>>mutableLiveData(key).postValue(resource);
        }

        /**
         * Drops the channel of key when owner is destroyed, so a later page with the same key does
         * not receive this page's last value.
         */
        public static void bindLifecycle(@NonNull String key, @NonNull LifecycleOwner owner) {
            BUS.bindLifecycle(key, owner);
        }
    }
}
