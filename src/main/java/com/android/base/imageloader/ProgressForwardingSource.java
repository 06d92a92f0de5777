/*
 * Wraps a response body's byte source so that each read updates the shared ProgressInfo of its
 * ProgressResponseBody and hands the result to ProgressManager.dispatch. Reads pass straight
 * through to the wrapped source. A failed read dispatches a ProgressErrorTask and then rethrows.
 * Updates are throttled by the body's intervalMillis, except for the end-of-stream read and the
 * read that reaches the content length. Both dispatch paths cast the body to TrackedResponseBody
 * and use its url and interceptor.
 */
package com.android.base.imageloader;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

class ProgressForwardingSource extends ForwardingSource {

    final ProgressResponseBody responseBody;

    /**
     * Running total of bytes read across all calls; the local variable of the same name in read
     * holds only the current call's count.
     */
    private long bytesRead = 0;
    /**
     * Starts at 0, so on the first read the interval equals the elapsed time since boot and
     * normally passes the throttle.
     */
    private long lastUpdateTime = 0L;
    private long contentLength;

    ProgressForwardingSource(ProgressResponseBody responseBody, Source source) {
        super(source);
        this.responseBody = responseBody;
    }

    @Override
    public long read(@NonNull Buffer sink, long byteCount) throws IOException {
        long bytesRead;
        try {
            bytesRead = super.read(sink, byteCount);
        } catch (IOException e) {
            e.printStackTrace();
            final ProgressResponseBody body = responseBody;
            final long id = responseBody.progressInfo.getId();
            TrackedResponseBody trackedBody = (TrackedResponseBody) body;
            ProgressManager.dispatch(trackedBody.interceptor.outer, new ProgressErrorTask(trackedBody, trackedBody.url, id, e));
            throw e;
        }
        // 获取content的总长度
        if (contentLength == 0) {
            contentLength = responseBody.contentLength();
            responseBody.progressInfo.setContentLength(contentLength);
        }
        // read()返回读取的字节数，如果已经读完了的话就返回的是-1，
        // 所以这里需要特别判断一下
        if (bytesRead != -1L) {
            this.bytesRead += bytesRead;
        }

        long now = SystemClock.elapsedRealtime();
        long interval = now - lastUpdateTime;
        // bytesRead=-1说明已经读取完了，这个时候也需要发送最后一次进度更新
        if (interval >= responseBody.intervalMillis || bytesRead == -1L || this.bytesRead == contentLength) {
            // Finish is true only when the stream has ended and the total matches the length, so
            // with an unknown length of -1 it stays false.
            boolean finish = bytesRead == -1L && this.bytesRead == contentLength;
            responseBody.progressInfo.setCurrentBytes(this.bytesRead);
            responseBody.progressInfo.setIntervalTime(interval);
            responseBody.progressInfo.setFinish(finish);
            // On the final read this is -1, the end-of-stream marker, rather than a byte count.
            responseBody.progressInfo.setEachBytes(bytesRead);

            final ProgressResponseBody body = responseBody;
            final ProgressInfo info = responseBody.progressInfo;
            TrackedResponseBody trackedBody = (TrackedResponseBody) body;
            ProgressManager.dispatch(trackedBody.interceptor.outer, new ProgressUpdateTask(trackedBody, trackedBody.url, info));
            lastUpdateTime = now;
        }
        return bytesRead;
    }
}
