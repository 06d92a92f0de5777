/*
 * Runnable that reads the "body" string extra of a push-click intent, pulls out the nested
 * extra.custom_info object and passes its JSON text to SchemeJumper, then finishes the host
 * activity whether the body was empty, routed or unparseable.
 */
package com.app.base;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.app.base.linker.SchemeJumper;
import logging.core.Logger;

import java.util.Objects;

import org.json.JSONObject;

/**
 * 解析推送携带的参数
 */
public final class PushClickHandler implements Runnable {

    public final UmengClickActivity activity;
    public final Intent intent;

    public PushClickHandler(UmengClickActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void run() {
        final Activity activity = this.activity;
        final Intent intent = this.intent;
        // Fails fast with a NullPointerException before the intent is read if no activity was
        // supplied.
        Objects.requireNonNull(activity);
        final String body = intent.getStringExtra("body");
        Logger.log(">>>>>Umeng push body = %s", body);
        if (TextUtils.isEmpty(body)) {
            activity.finish();
            return;
        }
        try {
            // Expects a body like {"extra":{"custom_info":{...}}}; a missing key or non-object
            // value throws JSONException, which the catch absorbs so only the routing is skipped.
            final JSONObject json = new JSONObject(body).getJSONObject("extra").getJSONObject("custom_info");
            SchemeJumper.handleSchemeUrl(AppContext.requireContext(), json.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.finish();
    }

}
