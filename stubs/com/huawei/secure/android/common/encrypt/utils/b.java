// Stand-in for Huawei's secure-component SDK logger (com.huawei.secure.android.common, Huawei repo
// only), under the shrunk name the code calls: b(tag, msg) logs an error.
package com.huawei.secure.android.common.encrypt.utils;

import android.util.Log;

public final class b {
    private b() {
    }

    public static void b(String tag, String msg) {
        Log.e("SecurityComp10105310: " + tag, msg);
    }
}
