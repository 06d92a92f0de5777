/*
 * RxJava error handler singleton that logs the received Throwable under its own fixed tag, apart
 * from ReportService's mutable one. A null argument logs an empty message.
 */
package com.calnovio.lib.collect.g;

import com.calnovio.lib.collect.utils.LogUtils;

import io.reactivex.functions.Consumer;

public final class TimerErrorConsumer implements Consumer {


    public static final TimerErrorConsumer INSTANCE = new TimerErrorConsumer();

    private TimerErrorConsumer() {

    }

    @Override
    public final void accept(Object it) {
        String tag = "TimerPushDataService";
        Throwable throwable = (Throwable) it;
        LogUtils.logE(tag, throwable != null ? throwable.toString() : "");
    }
}
