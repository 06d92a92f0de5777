/*
 * Measures time spent in the app, activities and fragments from explicit enter and leave calls
 * that CollectManager forwards, keeping start times and counters in static fields shared by every
 * instance. Each page enter stores a start-time model keyed by page name; the matching leave uses
 * it for the duration in whole seconds and removes it, falling back to the latest shared enter
 * time when no model exists. enterApp and leaveApp keep a count of open app enters: the first
 * enterApp is the cold start, and a return with the count at zero after more than 30 s away is a
 * hot start that re-requests the A/B test list.
 */
package com.calnovio.lib.collect;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnovio.lib.collect.g.AbTestListService;
import com.calnovio.lib.collect.model.CollectFragmentModel;
import com.calnovio.lib.collect.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registers itself for activity lifecycle callbacks, but each callback body is empty; all timing
 * comes from the enter and leave methods.
 */
public class LifecycleCollector implements Application.ActivityLifecycleCallbacks {
    /**
     * Static, so only the first enterApp in the process counts as cold, even if more collectors
     * are created.
     */
    private static boolean isColdStart = true;

    /**
     * Millisecond timestamps from System.currentTimeMillis; durations are kept in ms and divided
     * by 1000, truncating, when written out.
     */
    private static long appEnterTime = 0L;
    private static long appLeaveTime = 0L;
    private static long appDuration = 0L;

    private static long activityEnterTime = 0L;
    private static long activityLeaveTime = 0L;
    private static long activityDuration = 0L;
    private static long fragmentEnterTime = 0L;
    private static long fragmentLeaveTime = 0L;
    private static long fragmentDuration = 0L;

    /**
     * Number of enterApp calls not yet matched by leaveApp; an app session ends only when leaveApp
     * brings it to exactly zero.
     */
    private static volatile int appCount = 0;
    /**
     * Last fragment page left, set by leaveFragment and cleared by enterApp; while set, the app
     * enter and leave paths use it as the page label instead of the passed page. Unlike the other
     * state it belongs to the instance.
     */
    private String currentFragmentPage;

    /**
     * Start-time models keyed by page name; a second enter of the same page replaces the first, so
     * its duration counts from the latest enter.
     */
    private static volatile Map<String, CollectFragmentModel> fragmentModels = new ConcurrentHashMap<>();
    private static volatile Map<String, CollectFragmentModel> activityModels = new ConcurrentHashMap<>();

    public LifecycleCollector(Application application) {
        if (application == null) {
            return;
        }
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    public void leaveActivity(String page, Map<String, String> params, Map<String, String> extra, boolean needReport) {
        if (TextUtils.isEmpty(page)) return;
        activityLeaveTime = System.currentTimeMillis();
        activityDuration = 0;
        // Shared fallback: time since the most recent enterActivity of any page, or 0 if the clock
        // reads no later than that.
        if (activityLeaveTime > activityEnterTime) {
            activityDuration = activityLeaveTime - activityEnterTime;
        }
        try {
            // A per-page model overrides the fallback and is then removed. Example: enter A at
            // 10,000 ms, enter B at 12,000, leave A at 15,000 gives 3,000 from the shared time but
            // 5,000 from A's model, written as "5".
            if (activityModels != null && activityModels.containsKey(page)) {
                CollectFragmentModel collectFragmentModel = activityModels.get(page);
                if (collectFragmentModel != null) {
                    long enterTime = collectFragmentModel.getEnterTime();
                    long currentTimeMillis = System.currentTimeMillis();
                    if (currentTimeMillis >= enterTime) {
                        activityDuration = currentTimeMillis - enterTime;
                    }
                    activityModels.remove(page);
                }
            }
        } catch (Exception e) {

        }
        LogUtils.logD("AppActivityLifeCycleCallback", "leaveActivity: " + page + "\ntime: " + activityLeaveTime + "\nduration: " + (activityDuration / 1000L));
        // A non-empty caller map is changed in place: page is always overwritten, while a duration
        // the caller already set is kept.
        if (params != null && !params.isEmpty()) {
            params.put("page", page);
            if (!params.containsKey("duration")) {
                params.put("duration", String.valueOf(activityDuration / 1000L));
            }
        } else {
            params = new HashMap(20);
            params.put("page", page);
            params.put("duration" , String.valueOf(activityDuration/1000L));
        }
    }

    public void enterActivity(String page, Map<String, String> params, Map<String, String> extra, boolean needReport) {
        if (TextUtils.isEmpty(page)) return;
        activityEnterTime = System.currentTimeMillis();
        try {
            if (activityModels == null) {
                activityModels = new ConcurrentHashMap<>();
            }
            activityModels.put(page, new CollectFragmentModel(System.currentTimeMillis()));
            LogUtils.logD("AppActivityLifeCycleCallback", "enterActivity: " + page + " " + activityEnterTime);
        } catch (Exception e) {

        }
        LogUtils.logD("AppActivityLifeCycleCallback", "enterActivity: " + page + "\ntime: " + activityEnterTime);
        if (params != null && !params.isEmpty()) {
            params.put("page", page);
        } else {
            params = new HashMap(20);
            params.put("page", page);
        }
    }

    public void enterApp(String page, Map<String, String> params, boolean needReport) {
        // The first call only records the start time; it skips the gap check and the A/B reload.
        if (isColdStart) {
            appEnterTime = System.currentTimeMillis();
            isColdStart = false;
            LogUtils.logD("AppActivityLifeCycleCallback", "enterApp: " + "cold" + " " + page + "\ntime: " + appEnterTime + "\ncount: " + appCount);
        } else if (appCount == 0) {
            appEnterTime = System.currentTimeMillis();
            long gap = System.currentTimeMillis() - appLeaveTime;
            // appLeaveTime comes from the last zero-count leaveApp. Example: left at 100,000 ms
            // and back at 125,000 is a 25 s gap and not hot; back at 140,000 is 40 s and hot. The
            // hot path calls CollectManager.getApplication, which throws if init never stored an
            // application.
            if (gap > 30 * 1000) {/* 大于30s判定为热启动 */
                // Chooses the label: the passed page, or the last fragment left when one was
                // recorded.
                if (TextUtils.isEmpty(currentFragmentPage)) {
                    LogUtils.logD("AppActivityLifeCycleCallback", "enterApp: " + "hot" + " " + page + "\ntime: " + appEnterTime + "\ncount: " + appCount);
                    Map<String, String> logParams = new HashMap(20);
                    if (!TextUtils.isEmpty(page)) {
                        logParams.put("page", page);
                    }
                    logParams.put("type", "hot");
                } else {
                    appEnterTime = System.currentTimeMillis();
                    Map<String, String> logParams = new HashMap(20);
                    logParams.put("page", currentFragmentPage);
                    logParams.put("type", "hot");
                }
                // 热启动时重新请求ABTest配置
                AbTestListService.getInstance().requestAbTestList(CollectManager.getApplication(), null);
            }
        }
        // Runs on every call, cold or not: the fragment label is dropped and one more enter is
        // counted.
        currentFragmentPage = "";//清空当前Fragment页面
        appCount++;
    }

    public void leaveApp(String page, Map<String, String> params) {
        // Decrements on every call; with more leaves than enters the count goes below zero, and
        // neither branch runs until enters bring it back to one first.
        appCount--;
        // At zero, appLeaveTime is saved for the next enterApp gap check and the duration is
        // measured from appEnterTime, which enterApp resets at each session start.
        if (appCount == 0 && TextUtils.isEmpty(currentFragmentPage)) {
            appLeaveTime = System.currentTimeMillis();
            appDuration = appLeaveTime - appEnterTime;/* 以appEnterTime为标准 */
            LogUtils.logD("AppActivityLifeCycleCallback", "leaveApp: " + page + "\ntime: " + appLeaveTime + "\ndurationApp: " + (appDuration / 1000L));
            Map<String, String> logParams = new HashMap(20);
            if (!TextUtils.isEmpty(page)) {
                logParams.put("page", page);
            }
            logParams.put("duration", String.valueOf(appDuration / 1000L));
        } else if (appCount == 0 && !TextUtils.isEmpty(currentFragmentPage)) {
            appLeaveTime = System.currentTimeMillis();
            appDuration = appLeaveTime - appEnterTime;/* 以appEnterTime为标准 */
            LogUtils.logD("AppActivityLifeCycleCallback", "fragmentLeaveApp: " + currentFragmentPage + "\ntime: " + appLeaveTime + "\ndurationApp: " + (appDuration / 1000L));
            Map<String, String> logParams = new HashMap(20);
            logParams.put("page", currentFragmentPage);
            logParams.put("duration", String.valueOf(appDuration/1000L));
        }
    }

    public void enterFragment(String page, Map<String, String> params, Map<String, String> extra, boolean needReport) {
        if (TextUtils.isEmpty(page)) return;
        fragmentEnterTime = System.currentTimeMillis();//记录Fragment开始时间
        try {
            if (fragmentModels == null) {
                fragmentModels = new ConcurrentHashMap<>();
            }
            fragmentModels.put(page, new CollectFragmentModel(System.currentTimeMillis()));
            LogUtils.logD("AppActivityLifeCycleCallback", "enterFragment: " + page + " " + fragmentEnterTime);
        } catch (Exception e) {

        }
        LogUtils.logD("AppActivityLifeCycleCallback", "enterFragment: " + page);
        if (params != null && !params.isEmpty()) {
            params.put("page", page);
        } else {
            params = new HashMap(20);
            params.put("page", page);
        }
    }

    public void leaveFragment(String page, Map<String, String> params, Map<String, String> extra, boolean needReport) {
        if (TextUtils.isEmpty(page)) return;
        // Recorded even when no model exists, so a following zero-count leaveApp reports this
        // fragment as its page.
        currentFragmentPage = page;
        fragmentLeaveTime = System.currentTimeMillis();
        fragmentDuration = 0;
        // Same fallback and override as leaveActivity, using the fragment fields: entered at 2,000
        // ms and left at 6,900 gives 4,900 ms, written as "4".
        if (fragmentLeaveTime > fragmentEnterTime) {
            fragmentDuration = fragmentLeaveTime - fragmentEnterTime;
        }
        try {
            if (fragmentModels != null && fragmentModels.containsKey(page)) {
                CollectFragmentModel collectFragmentModel = fragmentModels.get(page);
                if (collectFragmentModel != null) {
                    long enterTime = collectFragmentModel.getEnterTime();
                    long currentTimeMillis = System.currentTimeMillis();
                    if (currentTimeMillis >= enterTime) {
                        fragmentDuration = currentTimeMillis - enterTime;
                    }
                    fragmentModels.remove(page);
                }
            }
        } catch (Exception e) {

        }
        LogUtils.logD("AppActivityLifeCycleCallback", "leaveFragment: " + page + "\nduration: " + (fragmentDuration / 1000L));
        if (params != null && !params.isEmpty()) {
            params.put("page", page);
            if (!params.containsKey("duration")) {
                params.put("duration", String.valueOf(fragmentDuration / 1000L));
            }
        } else {
            params = new HashMap(20);
            params.put("page", page);
            params.put("duration" , String.valueOf(fragmentDuration/1000L));
        }
    }
}
