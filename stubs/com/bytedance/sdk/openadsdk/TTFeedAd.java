// Stand-in for the unserved bytedance ad SDK (com.bytedance.sdk.openadsdk): plain local ads, never touches a network.
package com.bytedance.sdk.openadsdk;

/**
 * A feed (list) ad; it is drawn by the app from the native ad's title, description and image.
 */
public class TTFeedAd extends TTNativeAd {
    TTFeedAd(AdSlot slot, int index) {
        super(slot, index);
    }
}
