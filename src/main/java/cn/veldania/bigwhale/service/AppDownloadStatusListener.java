package cn.veldania.bigwhale.service;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTGlobalAppDownloadListener;

/**
 * The app-wide download listener handed to the TT ad SDK (see TTAdManagerHolder). The SDK's
 * listener type declares no callbacks, so this only carries the application context.
 */
public class AppDownloadStatusListener implements TTGlobalAppDownloadListener {
    private final Context context;

    public AppDownloadStatusListener(Context context) {
        this.context = context.getApplicationContext();
    }
}
