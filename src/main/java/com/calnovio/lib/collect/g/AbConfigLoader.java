package com.calnovio.lib.collect.g;

import com.calnovio.lib.collect.CollectManager;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Source of CollectManager.fetchAbConfig: asks for the A/B test list again and emits whether
 * the request was sent.
 */
public final class AbConfigLoader implements ObservableOnSubscribe<Boolean> {

    public static final AbConfigLoader INSTANCE = new AbConfigLoader();

    private AbConfigLoader() {
    }

    @Override
    public void subscribe(ObservableEmitter<Boolean> emitter) {
        AbTestListService.getInstance().requestAbTestList(CollectManager.getApplication(), null);
        emitter.onNext(true);
        emitter.onComplete();
    }
}
