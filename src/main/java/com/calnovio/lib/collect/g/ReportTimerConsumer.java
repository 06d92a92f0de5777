/*
 * Timer tick handler that ignores the tick value, retags ReportService's log output and runs one
 * report.
 */
package com.calnovio.lib.collect.g;

import io.reactivex.functions.Consumer;

public final class ReportTimerConsumer implements Consumer {
    public static final ReportTimerConsumer INSTANCE = new ReportTimerConsumer();

    @Override
    public final void accept(Object aLong) {
        // Exceptions are caught here so a failing report does not reach RxJava's error path and
        // end the interval subscription.
        try {
            ReportService.TAG = "ReportCollectDataService + timer";
            ReportService.reportCollectData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ReportTimerConsumer() {
    }
}
