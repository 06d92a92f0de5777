/*
 * Holder for one push notification. The private content, extra, messageId and text are set through
 * setters, the display flags and ticker are public fields written directly, and toString prints
 * all of them.
 */
package com.app.base.push;

import java.util.Map;

/**
 * 推送消息体
 */
public class PushMessage {
    private String content;
    /**
     * getExtra returns this same map reference, so changes made by callers show up in the message.
     */
    private Map<String, String> extra;
    private String messageId;
    private String text;


    /**
     * The three play flags stay false until assigned.
     */
    public boolean playVibrate;
    public String afterOpen;
    public boolean playSound;
    public boolean playLights;
    public String ticker;

    public Map<String, String> getExtra() {
        return extra;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExtra(Map<String, String> extra) {
        this.extra = extra;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return "PushMessage{" +
                "messageId='" + messageId + '\'' +
                ", title='" + null + '\'' +
                ", text='" + text + '\'' +
                ", content='" + content + '\'' +
                ", extra=" + extra +
                ", after_open='" + afterOpen + '\'' +
                ", ticker='" + ticker + '\'' +
                ", play_sound=" + playSound +
                ", play_lights=" + playLights +
                ", play_vibrate=" + playVibrate +
                '}';
    }
}
