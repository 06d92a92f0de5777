package cn.belnoro.android;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings of one analytics project (access token): the application context and the run mode.
 * One instance per token.
 */
public class GEConfig {

    /** NORMAL queues events for upload; DEBUG also logs each event; DEBUG_ONLY logs and keeps nothing. */
    public enum ModeEnum {
        NORMAL, DEBUG, DEBUG_ONLY
    }

    private static final Map<String, GEConfig> INSTANCES = new HashMap<>();

    private final Context context;
    private final String accessToken;
    private volatile ModeEnum mode = ModeEnum.NORMAL;

    private GEConfig(Context context, String accessToken) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.accessToken = accessToken;
    }

    public static GEConfig getInstance(Context context, String accessToken) {
        String key = accessToken == null ? "" : accessToken;
        synchronized (INSTANCES) {
            GEConfig config = INSTANCES.get(key);
            if (config == null) {
                config = new GEConfig(context, key);
                INSTANCES.put(key, config);
            }
            return config;
        }
    }

    public void setMode(ModeEnum mode) {
        this.mode = mode == null ? ModeEnum.NORMAL : mode;
    }

    public ModeEnum getMode() {
        return mode;
    }

    public Context getContext() {
        return context;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
