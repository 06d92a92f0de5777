// Stand-in for Huawei's secure-component SDK SSL logger (Huawei repo only), under the shrunk name
// the code calls: a(tag, msg) logs an info line.
package com.huawei.secure.android.common.ssl.util;

import android.util.Log;

public final class e_2 {
    private e_2() {
    }

    public static void a(String tag, String msg) {
        Log.i("SecurityComp10200302: " + tag, msg);
    }
}
