package cn.veldania.bigwhale.service;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTGlobalAppDownloadListener;

/**
 * The app-wide download listener handed to the TT ad SDK (see TTAdManagerHolder). The SDK's
 * listener type declares no callbacks, so there is nothing to do here.
 */
public class AppDownloadStatusListener implements TTGlobalAppDownloadListener {

    /**
     * The context is not stored; this listener holds no state.
     */
    public AppDownloadStatusListener(Context context) {
    }
}
