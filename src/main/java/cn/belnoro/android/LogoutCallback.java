package cn.belnoro.android;

/**
 * Called once {@link GravityEngineSDK#logout} has unbound the account.
 */
public interface LogoutCallback {
    void onFinish();
}
