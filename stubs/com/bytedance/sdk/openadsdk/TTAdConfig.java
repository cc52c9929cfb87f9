// Stand-in for the TouTiao ad SDK (an ad service is not rebuilt; see README): plain local ads, no network.
package com.bytedance.sdk.openadsdk;

/** The stand-in serves every app alike, so the settings are taken and not kept. */
public class TTAdConfig {
    public static class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder directDownloadNetworkType(int... networkTypes) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
