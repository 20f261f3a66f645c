// Stand-in for the unserved bytedance ad SDK (com.bytedance.sdk.openadsdk): plain local ads, never touches a network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * A banner ad whose view is a coloured text line naming the slot.
 */
public class TTBannerAd {
    private final TextView bannerView;

    TTBannerAd(Context context, AdSlot slot) {
        bannerView = new TextView(context);
        bannerView.setText("广告 " + slot.getCodeId());
        bannerView.setGravity(Gravity.CENTER);
        bannerView.setTextColor(Color.WHITE);
        bannerView.setBackgroundColor(0xFFFF8A00);
        // Full screen width at the width:height ratio the page accepts.
        int w = slot.getImgAcceptedWidth(), h = slot.getImgAcceptedHeight();
        if (w > 0 && h > 0) {
            bannerView.setMinHeight(context.getResources().getDisplayMetrics().widthPixels * h / w);
        }
    }

    public View getBannerView() {
        return bannerView;
    }
}
