package com.android.base.imageloader;

/**
 * The download progress of one response body: bytes so far, total length (-1 when unknown), the
 * bytes and time since the last report, and whether the body has been read completely.
 */
public final class ProgressInfo {

    private final long id;
    private long contentLength;
    private long currentBytes;
    private long eachBytes;
    private long intervalTime;
    private boolean finish;

    public ProgressInfo(long id) {
        this.id = id;
    }

    /** Identifies the download (its start time in milliseconds). */
    public long getId() {
        return id;
    }

    public long getContentLength() {
        return contentLength;
    }

    void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public long getCurrentBytes() {
        return currentBytes;
    }

    void setCurrentBytes(long currentBytes) {
        this.currentBytes = currentBytes;
    }

    /** Bytes read since the previous report; -1 on the end-of-stream report. */
    public long getEachBytes() {
        return eachBytes;
    }

    void setEachBytes(long eachBytes) {
        this.eachBytes = eachBytes;
    }

    /** Milliseconds since the previous report. */
    public long getIntervalTime() {
        return intervalTime;
    }

    void setIntervalTime(long intervalTime) {
        this.intervalTime = intervalTime;
    }

    public boolean isFinish() {
        return finish;
    }

    void setFinish(boolean finish) {
        this.finish = finish;
    }

    /** Percent done (0..100), or -1 when the length is unknown. */
    public int getPercent() {
        if (contentLength <= 0) {
            return -1;
        }
        return (int) (currentBytes * 100 / contentLength);
    }
}
