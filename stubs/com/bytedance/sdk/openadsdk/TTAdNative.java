// Stand-in for the unserved bytedance ad SDK (com.bytedance.sdk.openadsdk): plain local ads, never touches a network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers every request with plain ads made from the slot, on the main thread like a network
 * answer. A slot without a code id is answered with onError.
 */
public class TTAdNative {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadBannerAd(final AdSlot slot, final BannerAdListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(slot.getCodeId())) {
                    listener.onError(-1, "no code id");
                    return;
                }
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
                List<TTFeedAd> ads = new ArrayList<>();
                for (int i = 0; i < slot.getAdCount(); i++) {
                    ads.add(new TTFeedAd(slot, i));
                }
                listener.onFeedAdLoad(ads);
            }
        });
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
