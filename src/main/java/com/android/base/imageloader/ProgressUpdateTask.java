/*
 * Holds a url and its ProgressInfo as a Runnable. run forwards them to
 * ProgressManager.notifyProgress, reading the manager from owner.listener at run time.
 */
package com.android.base.imageloader;

public final class ProgressUpdateTask implements Runnable {

    public final ProgressListenerHolder owner;
    public final String url;
    public final ProgressInfo info;

    public ProgressUpdateTask(ProgressListenerHolder owner, String url, ProgressInfo info) {
        this.owner = owner;
        this.url = url;
        this.info = info;
    }

    @Override
    public final void run() {
        ProgressManager.notifyProgress(owner.listener.manager, url, info);
    }

}
