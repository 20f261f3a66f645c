// Stand-in for the unserved bytedance ad SDK (com.bytedance.sdk.openadsdk): plain local ads, never touches a network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Keeps the app id and makes TTAdNative loaders; the other set-up changes nothing here.
 */
public class TTAdManager {
    private String appId;

    TTAdManager() {
    }

    public TTAdManager setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public TTAdManager setName(String name) {
        return this;
    }

    public TTAdManager isUseTextureView(boolean useTextureView) {
        return this;
    }

    public TTAdManager setTitleBarTheme(int theme) {
        return this;
    }

    public TTAdManager setAllowShowNotifiFromSDK(boolean allow) {
        return this;
    }

    public TTAdManager setAllowLandingPageShowWhenScreenLock(boolean allow) {
        return this;
    }

    public TTAdManager openDebugMode() {
        return this;
    }

    public TTAdManager setGlobalAppDownloadListener(TTGlobalAppDownloadListener listener) {
        return this;
    }

    public TTAdManager setDirectDownloadNetworkType(int... networkTypes) {
        return this;
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
