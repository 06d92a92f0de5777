// Stand-in for the Kuaishou ad SDK logger (com.kwad.sdk, vendor repo only), under the shrunk name
// the code calls: d(tag, msg) logs a debug line.
package com.kwad.sdk.core.e;

import android.util.Log;

public final class c_2 {
    private c_2() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
