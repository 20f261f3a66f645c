// Stand-in for the unserved bytedance ad SDK (com.bytedance.sdk.openadsdk): plain local ads, never touches a network.
package com.bytedance.sdk.openadsdk;

/**
 * The stand-in downloads no apps, so it reports nothing to this listener.
 */
public interface TTGlobalAppDownloadListener {
}
