package com.android.base.imageloader;

/**
 * Implemented by tracked bodies: {@link #listener} leads to the manager that holds the
 * {@link ProgressListener}s reports are delivered to.
 */
interface ProgressListenerHolder {

    Registry listener = new Registry();

    final class Registry {
        final ProgressManager manager = ProgressManager.getInstance();
    }
}
