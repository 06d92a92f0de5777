/*
 * Wraps an OkHttp ResponseBody, passing contentLength and contentType straight through to it. Its
 * source is routed through a ProgressForwardingSource so that reads report progress. The class is
 * abstract; the forwarding source casts it to TrackedResponseBody. Its ProgressInfo is stamped
 * with the wall-clock milliseconds at construction.
 */
package com.android.base.imageloader;

import androidx.annotation.NonNull;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

abstract class ProgressResponseBody extends ResponseBody {

    private final ResponseBody delegate;
    final int intervalMillis;
    final ProgressInfo progressInfo;
    private BufferedSource bufferedSource;

    ProgressResponseBody(ResponseBody delegate, int intervalMillis){
        this.delegate = delegate;
        this.intervalMillis = intervalMillis;

        progressInfo = new ProgressInfo(System.currentTimeMillis());
    }

    @Override
    public long contentLength(){
        return delegate.contentLength();
    }

    @Override
    public MediaType contentType(){
        return delegate.contentType();
    }

    @NonNull
    @Override
    public BufferedSource source(){
        // Built lazily and then cached, so repeated source() calls share one stream and one
        // running byte count.
        if (bufferedSource == null){
            bufferedSource = Okio.buffer(new ProgressForwardingSource(this, delegate.source()));
        }
        return bufferedSource;
    }
}
