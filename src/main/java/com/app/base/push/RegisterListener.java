/*
 * Handles the push token outcome. onSucceeded schedules a RetryRegisterTask on the UI scheduler to
 * run after 60 seconds, and that task registers the same PushManager again. onTokenReceived stores
 * the token in TokenHolder and attaches the manager's message handler to its client.
 */
package com.app.base.push;

import android.annotation.SuppressLint;

import com.app.base.AppContext;

import timber.log.Timber;

import java.util.concurrent.TimeUnit;

import com.app.base.debug.TokenHolder;
import com.app.base.umeng.UmengPushManager;

import org.jetbrains.annotations.NotNull;

/**
 * 注册推送通道
 */
class RegisterListener implements PushTokenListener {

    final PushManager registrar;

    RegisterListener(PushManager registrar) {
        this.registrar = registrar;
    }

    @Override
    public void onSucceeded() {
        Timber.d("推送注册成功失败");
        AppContext.requireContext().schedulerProvider.ui().scheduleDirect(new RetryRegisterTask(this), 60L, TimeUnit.SECONDS);
    }

    @Override
    @SuppressLint("CheckResult")
    public void onTokenReceived(@NotNull String token) {
        Timber.d("推送注册成功，token = %s", token);
        // The cast on the next line needs registrar.pushClient to be a UmengPushManager, or it
        // throws ClassCastException.
        TokenHolder.setToken(token);
        ((UmengPushManager) registrar.pushClient).setListener(registrar.messageHandler);
    }
}
