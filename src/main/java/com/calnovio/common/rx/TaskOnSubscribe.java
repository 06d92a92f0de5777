/*
 * ObservableOnSubscribe that RxTaskUtils.doOnThread2Ui uses as its source; it carries a Task in a
 * public field.
 */
package com.calnovio.common.rx;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class TaskOnSubscribe implements ObservableOnSubscribe {

    public Task task;

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        int zero = RxTaskUtils.ZERO;
        throw null;
    }

}
