/*
 * Process-wide A/B manager created lazily by double-checked locking. The callback and initialized
 * fields are static, so every caller of getInstance shares them. init fills in a no-op callback
 * when none is set and sets initialized once.
 */
package com.calnovio.lib.collect.f;

import com.calnovio.lib.collect.d.DefaultCallback;
import com.calnovio.lib.collect.e.BaseCallback;
import com.calnovio.lib.collect.e.DataCallback;
import com.calnovio.lib.collect.model.AbTestListMode;

public class AbTestManager {
    private static volatile AbTestManager instance;
    private static BaseCallback callback;
    private static volatile boolean initialized;

    private AbTestManager() {
    }

    private AbTestManager(DataCallback<AbTestListMode> callback) {
        AbTestManager.callback = new DefaultCallback();
    }


    /**
     * Later calls return the already-created instance, whatever argument they pass.
     */
    public static AbTestManager getInstance(DataCallback<AbTestListMode> abTestListModeDataCallback) {
        if (instance == null) {
            synchronized (AbTestManager.class) {
                if (instance == null) {
                    instance = new AbTestManager(abTestListModeDataCallback);
                }
            }
        }
        return instance;
    }


    /**
     * init manager
     */
    public void init() {
        // Repeated init calls change nothing, because both steps act only while their state is
        // still unset.
        if (callback == null) {
            callback = new DefaultCallback();
        }
        if (!initialized) {
            initialized = true;
        }
    }
}
