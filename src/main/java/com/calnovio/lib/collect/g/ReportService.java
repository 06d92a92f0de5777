/*
 * Static entry point that drains buffered records for upload, serialized by a synchronized method
 * and a reporting flag. Each early exit clears the flag: no application, an empty ReportCache
 * buffer, or no network after the buffer is flushed.
 */
package com.calnovio.lib.collect.g;

import android.app.Application;

import com.calnovio.lib.collect.CollectManager;
import com.calnovio.lib.collect.f.CollectDbHelper;
import com.calnovio.lib.collect.f.ReportCache;
import com.calnovio.lib.collect.utils.CommonUtils;
import com.calnovio.lib.collect.utils.LogUtils;
import com.calnovio.lib.collect.utils.NetworkUtils;

import java.util.Objects;

public class ReportService {
    private static volatile boolean reporting;
    private static volatile long lastReportTime;
    private static volatile int retryCount;
    /**
     * Public and mutable: ReportTimerConsumer rewrites it before timer-driven runs, so later log
     * lines from this class and LogErrorConsumer carry the timer tag.
     */
    public static String TAG = "ReportCollectDataService";

    public static synchronized void reportCollectData() {
        LogUtils.logD(TAG, "reportCollectData  start-----------------------");
        final Application context = CollectManager.getApplication();
        if (context == null) {
            reporting = false;
            LogUtils.logE(TAG, "context == null");
            return;
        }
        if (reporting) {
            // Calls arriving while reporting is set only count up. With the flag stuck, calls 1 to
            // 50 return, call 51 pushes retryCount to 51 and clears the flag, and call 52 starts a
            // new run.
            retryCount++;
            if (retryCount > 50) {
                reporting = false;
            }
            LogUtils.logE(TAG, "isReporting  waiting");
            return;
        }
        retryCount = 0;
        reporting = true;
        int memoryCount = ReportCache.getInstance().size();
        if (memoryCount == 0) {
            LogUtils.logD(TAG, "memory count == 0");
            reporting = false;
            return;
        }

        LogUtils.logD(TAG, "reportCollectData  memory count before--------" + memoryCount);
        // Flushing happens before the network check, so it runs even when the device is offline.
        ReportCache.getInstance().flush();
        if (!NetworkUtils.isConnected(context)) {
            LogUtils.logE(TAG, "network not connect");
            reporting = false;
            return;
        }

        LogUtils.logD(TAG, "reportCollectData  memory count after--------" + ReportCache.getInstance().size());
        lastReportTime = CommonUtils.getCurrentTime();
        Objects.requireNonNull(ReportCache.getInstance());
        CollectDbHelper.getDatabase(CollectManager.getApplication());
        throw null;
    }
}
