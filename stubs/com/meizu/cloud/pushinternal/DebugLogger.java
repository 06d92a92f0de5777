// Stand-in for Meizu push's logger (com.meizu.flyme.internet:push-internal, not served): writes
// to logcat.
package com.meizu.cloud.pushinternal;

import android.util.Log;

public final class DebugLogger {
    private DebugLogger() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
