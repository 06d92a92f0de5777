/*
 * Singleton error handler for RxTaskUtils.doOnThread(AppTask): it casts the value to Throwable and
 * logs its text at verbose level under the ThreadUtils tag.
 */
package com.calnovio.common.rx;

import com.calnovio.common.xlog.xLog;

import io.reactivex.functions.Consumer;

/**
 *
 *      Do log when occurred error
 */
public final class ErrorLogConsumer5 implements Consumer {

    public static final ErrorLogConsumer5 INSTANCE = new ErrorLogConsumer5();


    @Override
    public void accept(Object o) {
        Throwable throwable = (Throwable) o;
        int zero = RxTaskUtils.ZERO;
        xLog.v("ThreadUtils", throwable.toString());
    }

    private ErrorLogConsumer5() {
    }

}
