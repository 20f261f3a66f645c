// Stand-in for the unserved bytedance ad SDK (com.bytedance.sdk.openadsdk): plain local ads, never touches a network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers every request with plain ads made from the slot, on the main thread like a network
 * answer. A slot without a code id is answered with onError.
 */
public class TTAdNative {
    private static final String TAG = "TTAdNative";
    private final Context context;
    private final boolean debug;
    private final Handler handler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context, boolean debug) {
        this.context = context;
        this.debug = debug;
    }

    public void loadBannerAd(final AdSlot slot, final BannerAdListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(slot.getCodeId())) {
                    listener.onError(-1, "no code id");
                    return;
                }
                log("banner", slot);
                listener.onBannerAdLoad(new TTBannerAd(context, slot));
            }
        });
    }

    public void loadFeedAd(final AdSlot slot, final FeedAdListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(slot.getCodeId())) {
                    listener.onError(-1, "no code id");
                    return;
                }
                log("feed", slot);
                List<TTFeedAd> ads = new ArrayList<>();
                for (int i = 0; i < Math.max(1, slot.getAdCount()); i++) {
                    ads.add(new TTFeedAd(slot, i));
                }
                listener.onFeedAdLoad(ads);
            }
        });
    }

    private void log(String kind, AdSlot slot) {
        if (debug) {
            Log.d(TAG, kind + " ad for " + slot.getCodeId());
        }
    }

    public interface BannerAdListener {
        void onError(int code, String message);

        void onBannerAdLoad(TTBannerAd ad);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }
}
