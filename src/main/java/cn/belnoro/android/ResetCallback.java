package cn.belnoro.android;

/**
 * Result of {@link GravityEngineSDK#resetClientId}.
 */
public interface ResetCallback {
    void onFailed(String errorMsg);

    void onSuccess();
}
