// Stand-in for the unserved Tencent GDT ad SDK (com.qq.e): plain local ads, never touches a network.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

/**
 * Video progress of a video express ad (pattern type 2).
 */
public interface NativeExpressMediaListener {
    void onVideoInit(NativeExpressADView view);

    void onVideoLoading(NativeExpressADView view);

    void onVideoReady(NativeExpressADView view, long videoDuration);

    void onVideoStart(NativeExpressADView view);

    void onVideoPause(NativeExpressADView view);

    void onVideoComplete(NativeExpressADView view);

    void onVideoError(NativeExpressADView view, AdError error);

    void onVideoPageOpen(NativeExpressADView view);

    void onVideoPageClose(NativeExpressADView view);
}
