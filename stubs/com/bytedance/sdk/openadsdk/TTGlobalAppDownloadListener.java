// Stand-in for the unserved bytedance ad SDK (com.bytedance.sdk.openadsdk): plain local ads, never touches a network.
package com.bytedance.sdk.openadsdk;

/**
 * Type of the app-wide download status listener given to TTAdManager. The stand-in never
 * downloads an app, so it reports nothing to it.
 */
public interface TTGlobalAppDownloadListener {
}
