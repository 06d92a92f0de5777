// Stand-in for vivo push's logger (com.vivo.push, vendor repo only), under the shrunk name the code
// calls: a(tag, msg) logs an error.
package com.vivo.push.util;

import android.util.Log;

public final class u {
    private u() {
    }

    public static int a(String tag, String msg) {
        return Log.e("VivoPush." + tag, msg);
    }
}
