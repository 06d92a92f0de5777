package com.android.base.imageloader;

import okhttp3.ResponseBody;

/**
 * A response body whose reads are reported to the listeners of url, through the interceptor that
 * wrapped it.
 */
final class TrackedResponseBody extends ProgressResponseBody implements ProgressListenerHolder {

    final String url;
    final ProgressManager.ProgressInterceptor interceptor;

    TrackedResponseBody(ResponseBody delegate, int intervalMillis, String url,
                        ProgressManager.ProgressInterceptor interceptor) {
        super(delegate, intervalMillis);
        this.url = url;
        this.interceptor = interceptor;
    }
}
