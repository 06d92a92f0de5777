/*
 * Stateless RxJava consumer singleton that discards every value it receives.
 */
package com.calnovio.lib.collect.g;

import io.reactivex.functions.Consumer;

public final class NoopConsumer implements Consumer {

    public static final NoopConsumer INSTANCE = new NoopConsumer();


    private NoopConsumer() {

    }

    @Override
    public final void accept(Object obj) {
    }
}
