// Stand-in for the Pangle/CSJ ad SDK (vendor repo only): releases a mediated splash ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationSplashManager {
    void destroy();
}
