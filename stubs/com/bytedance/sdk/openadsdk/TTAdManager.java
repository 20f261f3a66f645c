// Stand-in for the unserved bytedance ad SDK (com.bytedance.sdk.openadsdk): plain local ads, never touches a network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Keeps the set-up the app gives and makes TTAdNative loaders. The stand-in shows no landing
 * pages, notifications or downloads, so those switches are only remembered.
 */
public class TTAdManager {
    private String appId;
    private String name;
    private boolean debug;
    private TTGlobalAppDownloadListener downloadListener;

    TTAdManager() {
    }

    public TTAdManager setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public TTAdManager setName(String name) {
        this.name = name;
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
        debug = true;
        return this;
    }

    public TTAdManager setGlobalAppDownloadListener(TTGlobalAppDownloadListener listener) {
        this.downloadListener = listener;
        return this;
    }

    public TTAdManager setDirectDownloadNetworkType(int... networkTypes) {
        return this;
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context, debug);
    }
}
