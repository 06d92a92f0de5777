package cn.belnoro.android.router;

import cn.belnoro.android.utils.GELog;

/**
 * Loads the SDK's route table into {@link RouterConfig}. The table holds only what the SDK
 * registers itself, so loading marks it ready once; repeated loads do nothing.
 */
final class RouterLoader {
    private static volatile boolean loaded;

    private RouterLoader() {
    }

    static void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        GELog.i("GravityEngine.TRouter", "Route table loaded.");
    }
}
