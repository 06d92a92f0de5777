/*
 * Holds one failed transfer's url, byte count and exception as a Runnable so the report can be
 * posted for later. run passes them to ProgressManager.notifyError, reading the manager from
 * owner.listener when it runs.
 */
package com.android.base.imageloader;

public final class ProgressErrorTask implements Runnable {

    public final ProgressListenerHolder owner;
    public final String url;
    public final long bytes;
    public final Exception error;

    public ProgressErrorTask(ProgressListenerHolder owner, String url, long bytes, Exception error) {
        this.owner = owner;
        this.url = url;
        this.bytes = bytes;
        this.error = error;
    }

    @Override
    public final void run() {
        ProgressManager.notifyError(owner.listener.manager, url, bytes, error);
    }

}
