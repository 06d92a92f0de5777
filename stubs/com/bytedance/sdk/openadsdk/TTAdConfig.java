// Stand-in for the Pangle/CSJ ad SDK (vendor repo only): the SDK's init settings.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    private final String appId;
    private final boolean useMediation;
    private final boolean supportMultiProcess;

    private TTAdConfig(Builder b) {
        appId = b.appId;
        useMediation = b.useMediation;
        supportMultiProcess = b.supportMultiProcess;
    }

    public String getAppId() { return appId; }
    public boolean isUseMediation() { return useMediation; }
    public boolean isSupportMultiProcess() { return supportMultiProcess; }

    public static class Builder {
        private String appId;
        private boolean useMediation;
        private boolean supportMultiProcess;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder useMediation(boolean use) {
            this.useMediation = use;
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            this.supportMultiProcess = support;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
