// Stand-in for Boxing's logger (com.bilibili:boxing, not served): debug lines to logcat.
package com.bilibili.boxing.utils;

import android.util.Log;

public final class BoxingLog {
    private static final String TAG = "com.bilibili.boxing";

    private BoxingLog() {
    }

    public static void d(String log) {
        if (log != null) {
            Log.d(TAG, log);
        }
    }
}
