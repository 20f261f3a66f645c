// Stand-in for the unserved Tencent GDT ad SDK (com.qq.e): plain local ads, never touches a network.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Shows a plain splash ad in the container for five seconds, ticking once a second, then reports
 * it dismissed. The skip view keeps the app's own click listener; once the activity is finishing
 * (skipped or left) the ad stops reporting.
 */
public class SplashAD {
    private static final long SHOW_MILLIS = 5000;
    private final Activity activity;
    private final SplashADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * fetchDelay is the fetch time-out; a local ad needs no fetching.
     */
    public SplashAD(Activity activity, final ViewGroup adContainer, View skipContainer, String appId,
                    final String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.listener = listener;
        // skipContainer gets no click handling here; in the real SDK it acts as a skip button that
        // reports onADDismissed.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (SplashAD.this.activity.isFinishing()) {
                    return;
                }
                TextView ad = new TextView(SplashAD.this.activity);
                ad.setText("广告 " + posId);
                ad.setGravity(Gravity.CENTER);
                ad.setTextSize(24);
                ad.setTextColor(Color.WHITE);
                ad.setBackgroundColor(0xFF3F7FBF);
                ad.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SplashAD.this.listener.onADClicked();
                    }
                });
                adContainer.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                SplashAD.this.listener.onADPresent();
                SplashAD.this.listener.onADExposure();
                tick(SHOW_MILLIS);
            }
        });
    }

    private void tick(final long millisLeft) {
        if (activity.isFinishing()) {
            return;
        }
        if (millisLeft <= 0) {
            listener.onADDismissed();
            return;
        }
        listener.onADTick(millisLeft);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tick(millisLeft - 1000);
            }
        }, 1000);
    }
}
