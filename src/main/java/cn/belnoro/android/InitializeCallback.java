package cn.belnoro.android;

import org.json.JSONObject;

/**
 * Result of {@link GravityEngineSDK#initialize}: the registered user on success, the reason on
 * failure.
 */
public interface InitializeCallback {
    void onFailed(String errorMsg, JSONObject extra);

    void onSuccess(JSONObject data, JSONObject extra);
}
