package com.app.base.utils;

import android.os.SystemClock;

/**
 * Tells a double click (a second click within {@link #DOUBLE_CLICK_INTERVAL} ms of the first)
 * from single clicks.
 */
public final class JavaDoubleClickUtils {

    private static final long DOUBLE_CLICK_INTERVAL = 500L;

    private static long lastClickTime;

    private JavaDoubleClickUtils() {
    }

    /**
     * Call on every click; true when this click completes a double click. The pair is then
     * consumed, so a third quick click starts a new pair.
     */
    public static synchronized boolean isDoubleClickCheck() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < DOUBLE_CLICK_INTERVAL) {
            lastClickTime = 0;
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
