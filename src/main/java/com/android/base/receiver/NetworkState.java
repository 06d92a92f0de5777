/*
 * Lists the connectivity states and broadcasts them through one shared BehaviorProcessor. Package
 * code pushes a state with notify. Subscribers to observableState receive the latest state first
 * and then each later one.
 */
package com.android.base.receiver;

import io.reactivex.Flowable;
import io.reactivex.processors.BehaviorProcessor;

/**
 * 网络状态枚举
 */
public enum NetworkState {

    /**
     * WIFI 状态
     */
    STATE_WIFI,

    /**
     * GPRS 网络状态（流量）
     */
    STATE_GPRS,

    /**
     * 无网络状态
     */
    STATE_NONE;

    /**
     * Replays the most recent state to each new subscriber; before the first notify, a subscriber
     * receives nothing.
     */
    private static final BehaviorProcessor<NetworkState> PROCESSOR = BehaviorProcessor.create();

    /**
     * 给观察者发送网络状态
     */
    static void notify(NetworkState state) {
        PROCESSOR.onNext(state);
    }

    /**
     * 获取网络状态的可观察流
     */
    public static Flowable<NetworkState> observableState() {
        return PROCESSOR;
    }

    /**
     * 返回网络是否可用的状态
     */
    public boolean isConnected() {
        // Both WIFI and GPRS count as connected.
        return this != STATE_NONE;
    }
}
