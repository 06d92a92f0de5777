/*
 * Singleton error handler for the four-argument lifecycle RxTaskUtils.doOnUiThreadDelay: it casts
 * the value to Throwable and logs its text at verbose level.
 */
package com.calnovio.common.rx;

import com.calnovio.common.xlog.xLog;

import io.reactivex.functions.Consumer;

/**
 *
 *      Do log when occurred error
 */
public final class ErrorLogConsumer6 implements Consumer {

    public static final ErrorLogConsumer6 INSTANCE = new ErrorLogConsumer6();


    @Override
    public void accept(Object o) {
        Throwable throwable = (Throwable) o;
        int zero = RxTaskUtils.ZERO;
        xLog.v("ThreadUtils", throwable.toString());
    }

    private ErrorLogConsumer6() {
    }

}
