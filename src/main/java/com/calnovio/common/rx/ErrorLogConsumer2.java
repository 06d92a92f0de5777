/*
 * Singleton error handler for the Disposable-returning RxTaskUtils.doOnUiThreadDelay: it casts the
 * value to Throwable and logs its text at verbose level.
 */
package com.calnovio.common.rx;

import com.calnovio.common.xlog.xLog;

import io.reactivex.functions.Consumer;

/**
 *
 *      Do log when occurred error
 */
public final class ErrorLogConsumer2 implements Consumer {

    public static final ErrorLogConsumer2 INSTANCE = new ErrorLogConsumer2();

    @Override
    public void accept(Object o) {
        Throwable throwable = (Throwable) o;
        int zero = RxTaskUtils.ZERO;
        xLog.v("ThreadUtils", throwable.toString());
    }

    private ErrorLogConsumer2() {
    }

}
