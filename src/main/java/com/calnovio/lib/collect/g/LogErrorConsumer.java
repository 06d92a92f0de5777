/*
 * RxJava error handler singleton that logs the received Throwable under ReportService's current
 * tag, or an empty message when given null.
 */
package com.calnovio.lib.collect.g;

import com.calnovio.lib.collect.utils.LogUtils;

import io.reactivex.functions.Consumer;

public final class LogErrorConsumer implements Consumer {

    private LogErrorConsumer() {
    }

    public static final LogErrorConsumer INSTANCE = new LogErrorConsumer();

    @Override
    public final void accept(Object it) {
        Throwable throwable = (Throwable) it;
        LogUtils.logE(ReportService.TAG, throwable != null ? throwable.toString() : "");
    }
}
