/*
 * Click listener base that passes clicks on to onViewClick at most once every 500 ms; subclasses
 * implement onViewClick, not onClick.
 */
package cn.veldania.bigwhale.view;

import android.view.View;

/**
 * @Description : 防止view被连续点击
 */
public abstract class OnViewClickListener implements View.OnClickListener {

    private long mLastClickTime = 0;

    @Override
    public void onClick(View v) {
        long curClickTime = System.currentTimeMillis();
        // The first click passes because the last time starts at 0. After a click accepted at
        // 1000, one at 1300 is dropped and one at 1500 passes, because dropped clicks do not reset
        // the time.
        if ((curClickTime - mLastClickTime) >= 500L) {
            mLastClickTime = curClickTime;
            onViewClick(v);
        }
    }

    /**
     * 处理单击事件
     *
     * @param v
     */
    public abstract void onViewClick(View v);
}
