/*
 * Countdown timer for a verification-code button. It holds the TextView only through a weak
 * reference, so a running timer does not keep the view alive, and once the view is collected each
 * tick and the finish step do nothing.
 */
package cn.veldania.bigwhale.view;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * @Description : 自定义计时器,防止内存泄漏
 */
public class CustomTimeCount extends CountDownTimer {
    private WeakReference<TextView> weakText;

    public CustomTimeCount(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        weakText = new WeakReference<TextView>(textView);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (weakText.get() != null) {
            // Shows whole seconds, truncated: with 59999 ms left the label reads 59秒.
            weakText.get().setText(String.format("%s秒", millisUntilFinished / 1000));
        }
        if (weakText.get() != null && weakText.get().isEnabled()) {
            weakText.get().setEnabled(false);
        }
    }

    @Override
    public void onFinish() {
        // Restores the request label and makes the button clickable and enabled again for the next
        // request.
        if (weakText.get() != null) {
            weakText.get().setText("获取验证码");
            weakText.get().setClickable(true);
            weakText.get().setEnabled(true);
        }
        if (weakText.get() != null && !weakText.get().isEnabled()) {
            weakText.get().setEnabled(true);
        }
    }
}
