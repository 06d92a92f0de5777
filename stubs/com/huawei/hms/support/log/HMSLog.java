// Stand-in for Huawei HMS push's logger (com.huawei.hms:push, Huawei repo only): writes to logcat.
package com.huawei.hms.support.log;

import android.util.Log;

public final class HMSLog {
    private HMSLog() {
    }

    public static void i(String tag, String msg) {
        Log.i("HMSSDK_" + tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e("HMSSDK_" + tag, msg);
    }
}
