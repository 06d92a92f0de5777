/*
 * Reports download progress for urls that have registered listeners. configure adds the
 * interceptor as a network interceptor to an OkHttp builder. For each response whose url has a
 * listener at that moment, the interceptor swaps the body for a TrackedResponseBody built with the
 * refresh interval, url and interceptor. Callers of add/removeListener and network threads share
 * the listener map, so every access locks it, and the notify methods iterate over a copy. dispatch
 * posts work to a main-looper Handler.
 */
package com.android.base.imageloader;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Tracks the download progress of urls loaded through an OkHttp client set up with
 * {@link #configure(OkHttpClient.Builder)}: responses of urls that have listeners are wrapped so
 * their reads are reported (at most once per refresh interval) to the listeners, on the main thread.
 */
public final class ProgressManager {

    /**
     * volatile lets the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile ProgressManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, List<ProgressListener>> listeners = new HashMap<>();
    private final ProgressInterceptor interceptor = new ProgressInterceptor();
    /**
     * Passed by value when a response is wrapped, so a new interval applies only to bodies wrapped
     * afterwards.
     */
    private int refreshInterval = 150;

    private ProgressManager() {
    }

    public static ProgressManager getInstance() {
        if (instance == null) {
            synchronized (ProgressManager.class) {
                if (instance == null) {
                    instance = new ProgressManager();
                }
            }
        }
        return instance;
    }

    /** The shortest time in milliseconds between two reports of one download. */
    public void setRefreshInterval(int refreshInterval) {
        this.refreshInterval = refreshInterval;
    }

    /** Adds the progress interceptor to builder. */
    public OkHttpClient.Builder configure(OkHttpClient.Builder builder) {
        return builder.addNetworkInterceptor(interceptor);
    }

    public void addListener(String url, ProgressListener listener) {
        synchronized (listeners) {
            List<ProgressListener> list = listeners.get(url);
            if (list == null) {
                list = new ArrayList<>(2);
                listeners.put(url, list);
            }
            // A listener added twice for one url is stored once.
            if (!list.contains(listener)) {
                list.add(listener);
            }
        }
    }

    public void removeListener(String url, ProgressListener listener) {
        synchronized (listeners) {
            List<ProgressListener> list = listeners.get(url);
            if (list != null) {
                list.remove(listener);
                // An emptied list is dropped because hasListeners only checks for the key;
                // dropping it lets later responses of that url pass through unwrapped.
                if (list.isEmpty()) {
                    listeners.remove(url);
                }
            }
        }
    }

    private boolean hasListeners(String url) {
        synchronized (listeners) {
            return listeners.containsKey(url);
        }
    }

    private List<ProgressListener> listenersOf(String url) {
        synchronized (listeners) {
            List<ProgressListener> list = listeners.get(url);
            // The copy lets callbacks run without the lock and add or remove listeners without a
            // ConcurrentModificationException.
            return list == null ? new ArrayList<>(0) : new ArrayList<>(list);
        }
    }

    /** Runs task on the main thread of manager. */
    static void dispatch(ProgressManager manager, Runnable task) {
        manager.mainHandler.post(task);
    }

    static void notifyProgress(ProgressManager manager, String url, ProgressInfo info) {
        for (ProgressListener listener : manager.listenersOf(url)) {
            listener.onProgress(url, info);
        }
    }

    static void notifyError(ProgressManager manager, String url, long id, Exception error) {
        for (ProgressListener listener : manager.listenersOf(url)) {
            listener.onError(url, id, error);
        }
    }

    /** Wraps the bodies of responses whose url has listeners. */
    final class ProgressInterceptor implements Interceptor {

        final ProgressManager outer = ProgressManager.this;

        @NonNull
        @Override
        public Response intercept(@NonNull Chain chain) throws IOException {
            Response response = chain.proceed(chain.request());
            // The key is the request url as a string, so it must equal the string given to
            // addListener exactly, including query and trailing slash.
            String url = chain.request().url().toString();
            ResponseBody body = response.body();
            if (body == null || !hasListeners(url)) {
                return response;
            }
            return response.newBuilder()
                    .body(new TrackedResponseBody(body, refreshInterval, url, this))
                    .build();
        }
    }
}
