// Stand-in for UmengNotifyClick of Umeng push (only com.umeng.umsdk:push 6.0.1 is served, which
// lacks it): reads the push payload that a vendor channel put into the intent that opened the
// activity ("body" extra, a UMessage JSON) and hands it to onMessage on a worker thread.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

public abstract class UmengNotifyClick {
    static final String EXTRA_BODY = "body";

    public void onCreate(Activity activity, Intent intent) {
        handle(intent);
    }

    public void onNewIntent(Intent intent) {
        handle(intent);
    }

    protected abstract void onMessage(UMessage msg);

    private void handle(final Intent intent) {
        if (intent == null) {
            return;
        }
        final String body = intent.getStringExtra(EXTRA_BODY);
        if (TextUtils.isEmpty(body)) {
            return;
        }
        new Thread(() -> {
            try {
                onMessage(new UMessage(new JSONObject(body)));
            } catch (Exception e) {
                Log.e("UmengNotifyClick", "bad push body: " + body, e);
            }
        }, "umeng-notify-click").start();
    }
}
