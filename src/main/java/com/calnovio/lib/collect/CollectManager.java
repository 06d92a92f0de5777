/*
 * Static entry point for event collection: init runs once in the app's main process, stores the
 * Application, switches the URL environment, prepares MMKV storage, requests the A/B test list
 * with the caller's callback, builds the LifecycleCollector and starts the timer. The page and app
 * methods forward to that collector only after init has created it, so calls made before init, or
 * in another process, do nothing. fetchAbConfig and setMid adjust A/B config and the reported mid
 * afterwards.
 */
package com.calnovio.lib.collect;

import android.app.Activity;
import android.app.Application;
import android.os.Process;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.calnovio.lib.collect.c.UrlConfig;
import com.calnovio.lib.collect.exception.CollectContextException;
import com.calnovio.lib.collect.g.AbConfigLoader;
import com.calnovio.lib.collect.g.AbTestListService;
import com.calnovio.lib.collect.g.LogErrorConsumer;
import com.calnovio.lib.collect.g.NoopConsumer;
import com.calnovio.lib.collect.g.TimerService;
import com.calnovio.lib.collect.utils.AppUtils;
import com.calnovio.lib.collect.utils.LogUtils;
import com.calnovio.lib.collect.utils.MmkvUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 埋点收集管理类
 */
public class CollectManager {
    public static final int DEFAULT_INDEX = 0;
    private static Application application;//收集Application
    private static boolean initialized;//是否收集初始化首次进程标记
    private static LifecycleCollector lifecycleCollector;//主进程生命周期收集

    /**
     * Throws instead of returning null when init has not succeeded in the main process, so callers
     * such as the hot-start path in LifecycleCollector fail rather than passing a null context on.
     */
    public static Application getApplication() {
        if (application == null) {
            LogUtils.logD("CollectManager", "context == null");
            throw new CollectContextException("未传入application，请在Application初始化时调用init方法");
        }
        return application;
    }

    /**
     * 对外接口
     * 初始化操作
     * 规则：仅主进程初始化生效，子进程初始化都不生效
     * 调用首次初始化生效，其余初始化都不生效
     */
    public static void init(final Application application, boolean isDebug, final InitCallback callback) {
        // Any call after a successful init is ignored, even with a different isDebug or callback.
        if (initialized) {
            LogUtils.logD("CollectManager", "CollectManager is running");
            return;
        }
        // Only a process whose name equals the package name, the default main process, goes on;
        // elsewhere, or when the name can't be found, init returns before setting initialized, so
        // a later call from the main process can still initialize.
        String processName = AppUtils.getProcessName(application, Process.myPid());
        if (processName == null || !processName.equals("" + application.getPackageName())) {
            LogUtils.logD("CollectManager", " CollectManager当前进程" + processName + "不在主进程中");
            return;//仅主进程采集数据,子进程不处理
        }
        CollectManager.application = application;
        CollectConfig.DEBUG_MODE = isDebug;
        initialized = true;
        UrlConfig.switchEnvironment(isDebug);
        MmkvUtils.initMMkv(application, isDebug);
        AbTestListService.getInstance().requestAbTestList(CollectManager.application, callback);
        // Creating the collector registers it for activity lifecycle callbacks and makes the
        // forwarding methods below active; before this they return without effect.
        lifecycleCollector = new LifecycleCollector(CollectManager.application);
        TimerService.getInstance().startTimer();
    }

    /**
     * 退出/切换 Activity
     */
    public static void leaveActivity(String page, String pageDesc, Map<String, String> params, Map<Object, Object> extra, boolean needReport, Activity activity ) {
        // Only page, params and needReport reach the collector; pageDesc, extra and activity are
        // not forwarded, and extra is passed as null.
        if (lifecycleCollector != null) {
            lifecycleCollector.leaveActivity(page, params, null, needReport);
        }
    }

    /**
     *  进入/切换 Activity
     */
    public static void enterActivity(String page, String pageDesc, Map<String, String> params, Map<Object, Object> extra, boolean needReport, Activity activity) {
        if (lifecycleCollector != null) {
            lifecycleCollector.enterActivity(page, params, null, needReport);
        }
    }

    /**
     *  进入App
     */
    public static void enterApp(String page, String pageDesc, Map<String, String> params, Map<Object, Object> extra, boolean needReport, Activity activity) {
        // App enter and leave pass no params to the collector.
        if (lifecycleCollector != null) {
            lifecycleCollector.enterApp(page, null, needReport);
        }
    }

    /**
     * 退出App
     */
    public static void leaveApp(String page, String pageDesc, Map<String, String> params, Map<Object, Object> extra, boolean needReport, Activity activity) {
        if (lifecycleCollector != null) {
            lifecycleCollector.leaveApp(page, null);
        }
    }
    public static void enterFragment(String page, String pageDesc, Map<String, String> params, Map<Object, Object> extra, boolean needReport, Fragment fragment) {
        if (lifecycleCollector != null) {
            lifecycleCollector.enterFragment(page, params, null, needReport);
        }
    }


    /**
     *  退出/切换 Fragment
     */
    public static void leaveFragment(String page, String pageDesc, Map<String, String> params, Map<Object, Object> extra, boolean needReport, Fragment fragment) {
        if (lifecycleCollector != null) {
            lifecycleCollector.leaveFragment(page, params, null, needReport);
        }
    }
    /**
     * 后台重新请求ab的配置
     */
    public static void fetchAbConfig() {
        String collectType = MmkvUtils.decodeString("local_ab", "collect_type");
        // The loader runs unless the stored collect type is exactly mode_now; a missing value also
        // triggers it, because TextUtils.equals is false when only one side is null.
        if (!TextUtils.equals(collectType, "mode_now")) {
            // Runs AbConfigLoader on the single-thread scheduler and observes on the main thread,
            // handing results to NoopConsumer and errors to LogErrorConsumer; no Disposable is
            // kept, so the request can't be cancelled from here.
            Observable.create(AbConfigLoader.INSTANCE)
                    .subscribeOn(Schedulers.single())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(NoopConsumer.INSTANCE, LogErrorConsumer.INSTANCE);
        }
    }

    /**
     * 用于透传上报接口mid参数
     */
    public static void setMid(int mid) {
        // Only positive ids are kept: setMid(42) stores "42", while 0 or -7 clear MID to an empty
        // string.
        CollectConfig.MID = mid > 0 ? String.valueOf(mid) : "";
    }
    /**
     * Handed by init to AbTestListService.requestAbTestList, which decides when onComplete runs.
     */
    public interface InitCallback {
        void onComplete(boolean isSuccess);
    }

}
