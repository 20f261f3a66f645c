// Stand-in for the unserved Tencent GDT ad SDK (com.qq.e): plain local ads, never touches a network.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.pi.AdData;

/**
 * One plain express ad: render() draws the position id and a description with a close mark, then
 * reports render success and exposure. Clicks report onADClicked, the close mark onADClosed.
 */
public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;
    private final AdData data;

    NativeExpressADView(Context context, ADSize size, final String posId, final int index,
                        NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        setLayoutParams(new LayoutParams(toPx(size.getWidth()), toPx(size.getHeight())));
        data = new AdData() {
            @Override
            public String getTitle() {
                return posId;
            }

            @Override
            public String getDesc() {
                return "本地广告 " + (index + 1);
            }

            @Override
            public int getAdPatternType() {
                return 1;
            }

            @Override
            public <T> T getProperty(Class<T> type) {
                return null;
            }
        };
    }

    /**
     * -1 and -2 equal MATCH_PARENT and WRAP_CONTENT; other sizes are dp.
     */
    private int toPx(int dp) {
        return dp < 0 ? dp : (int) (dp * getResources().getDisplayMetrics().density);
    }

    public void render() {
        removeAllViews();
        TextView ad = new TextView(getContext());
        ad.setText(data.getTitle() + "\n" + data.getDesc());
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(0xFF3F7FBF);
        ad.setPadding(0, 40, 0, 40);
        ad.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onADClicked(NativeExpressADView.this);
            }
        });
        addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        TextView close = new TextView(getContext());
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setPadding(20, 0, 20, 0);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onADClosed(NativeExpressADView.this);
            }
        });
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        listener.onRenderSuccess(this);
        // Exposure is reported right after rendering, even if the view never appears; the real SDK
        // reports it once the ad is shown on screen.
        listener.onADExposure(this);
    }

    public void destroy() {
        removeAllViews();
    }

    public AdData getBoundData() {
        return data;
    }

    /**
     * Only video ads report to it; the stand-in's ads are not videos.
     */
    public void setMediaListener(NativeExpressMediaListener mediaListener) {
    }
}
