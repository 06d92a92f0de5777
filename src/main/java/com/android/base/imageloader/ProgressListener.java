package com.android.base.imageloader;

/**
 * Receives the download progress of one url on the main thread.
 */
public interface ProgressListener {

    void onProgress(String url, ProgressInfo info);

    /** The download with id (see {@link ProgressInfo#getId()}) failed with error. */
    void onError(String url, long id, Exception error);
}
