/*
 * Runnable that registers the listener's PushManager again when run; RegisterListener schedules it
 * 60 seconds after onSucceeded.
 */
package com.app.base.push;

import timber.log.Timber;

/**
 * Retries the push registration.
 */
public final class RetryRegisterTask implements Runnable {
    
    public final RegisterListener listener;
    
    public RetryRegisterTask(RegisterListener listener) {
        this.listener = listener;
    }
    
    @Override
    public final void run() {
        RegisterListener listener = this.listener;
        Timber.d("推送注册成功失败，自动重试");
        PushManager.register(listener.registrar);
    }
}
