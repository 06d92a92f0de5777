/*
 * Singleton that starts the periodic upload. An RxJava interval on the io scheduler calls
 * ReportTimerConsumer on each tick and TimerErrorConsumer on failure. The subscription joins
 * ReportCache's shared CompositeDisposable so it can be disposed with the others.
 */
package com.calnovio.lib.collect.g;

import com.calnovio.lib.collect.CollectConfig;
import com.calnovio.lib.collect.f.ReportCache;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class TimerService {
    private static volatile TimerService instance;

    private TimerService() {
    }

    public static TimerService getInstance() {
        if (instance == null) {
            synchronized (TimerService.class) {
                if (instance == null) {
                    instance = new TimerService();
                }
            }
        }
        return instance;
    }

    public void startTimer() {
        if (instance == null) {
            getInstance();
        }
        // The first tick fires after DELAY_DURATION_REPORT seconds, then every
        // LIMIT_DURATION_REPORT seconds. Each startTimer call adds another independent interval,
        // and nothing here checks for one already running.
        Disposable disposable = Observable
                .interval(CollectConfig.DELAY_DURATION_REPORT, CollectConfig.LIMIT_DURATION_REPORT, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(ReportTimerConsumer.INSTANCE, TimerErrorConsumer.INSTANCE);
        if (ReportCache.getInstance().getDisposables() != null) {
            ReportCache.getInstance().getDisposables().add(disposable);
        }
    }

}
