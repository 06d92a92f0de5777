/*
 * Callbacks for a push message being received, clicked, opened or dismissed, each given a non-null
 * PushMessage.
 */
package com.app.base.push;

import androidx.annotation.NonNull;

/**
 * 消息监听
 */
public interface PushMessageListener {

    void onClick(@NonNull PushMessage message);

    void onDismiss(@NonNull PushMessage message);

    void onOpen(@NonNull PushMessage message);

    /**
     * 接收推送消息
     */
    void onReceive(@NonNull PushMessage message);
}
