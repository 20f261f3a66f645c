/*
 * Custom title bar with a back button, title, left and right texts and a right image, inflated
 * from titlebar_layout. The three-argument constructor reads the XML attributes, applies them
 * through the public setters and wires the back button. A posted task then moves the inner bar
 * below the status bar. With no custom back listener, the back button finishes the host activity
 * with RESULT_CANCELED.
 */
package cn.veldania.bigwhale.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.veldania.bigwhale.R;
import cn.veldania.bigwhale.util.StatusBarUtils;

public class TitleBar extends RelativeLayout {
    private TextView mTvTitle;
    private ImageView mBtnBack;
    private TextView mTvRight;
    private TextView mTvLeft;
    private ImageView ivRight;
    /**
     * Attribute values read once in the constructor; the setters change the views directly and
     * never write back to these fields.
     */
    private String mTitleText;
    private int mTitleTextColor;
    private boolean mTitleBackEnable;
    private int mTitleBackImageResId;
    /**
     * When set, replaces the default finish-on-back behavior.
     */
    private OnViewClickListener mBackClickListener;
    private String mRightText;
    private int mRightTextColor;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as the root adds the layout's children to the title bar itself.
        LayoutInflater.from(context).inflate(R.layout.titlebar_layout, this);
        mTvTitle = findViewById(R.id.tv_title);
        mBtnBack = findViewById(R.id.iv_back);
        mTvRight = findViewById(R.id.tv_right);
        mTvLeft = findViewById(R.id.tv_left);
        ivRight = findViewById(R.id.iv_right);

        // Defaults when an attribute is absent: black title and right text, back button shown,
        // ic_back_black icon; missing texts stay null.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TitleBar);
        mTitleText = typedArray.getString(R.styleable.TitleBar_titleBarText);
        mTitleTextColor = typedArray.getColor(R.styleable.TitleBar_titleBarTextColor, Color.BLACK);
        mTitleBackEnable = typedArray.getBoolean(R.styleable.TitleBar_titleBackEnable, true);
        mTitleBackImageResId = typedArray.getResourceId(R.styleable.TitleBar_titleBackImage, R.drawable.ic_back_black);
        mRightText = typedArray.getString(R.styleable.TitleBar_rightText);
        mRightTextColor = typedArray.getColor(R.styleable.TitleBar_rightTextColor, Color.BLACK);
        // The typed array is recycled as soon as all values are read.
        typedArray.recycle();
        // The views are found first, so the values and listeners can be applied to them here.
        setViewData();
        setViewClickListener();
        // Posted to the message queue, so the status-bar height is applied only after construction
        // has finished.
        post(new Runnable() {
            @Override
            public void run() {
                int statusBarHeight = StatusBarUtils.getStatusHeight(getContext());
                ViewGroup.LayoutParams layoutParams = findViewById(R.id.titlebar).getLayoutParams();
                // The top margin is replaced, not added to: with a 24-pixel status bar, any XML
                // margin becomes 24. Other layout param types keep their margin, but a layout pass
                // is still requested.
                if (layoutParams instanceof LinearLayout.LayoutParams) {
                    ((LinearLayout.LayoutParams) layoutParams).topMargin = statusBarHeight;
                } else if (layoutParams instanceof RelativeLayout.LayoutParams) {
                    ((RelativeLayout.LayoutParams) layoutParams).topMargin = statusBarHeight;
                }
                findViewById(R.id.titlebar).requestLayout();
            }
        });

    }

    /**
     * set view data
     */
    private void setViewData() {
        setTitle(mTitleText);
        setTitleTextColor(mTitleTextColor);
        setTitleBackImageResId(mTitleBackImageResId);
        setTitleBackEnable(mTitleBackEnable);
        setRightText(mRightText);
        setRightTextColor(mRightTextColor);
    }

    /**
     * get parent activity or null
     *
     * @return
     */
    private Activity getActivity() {
        // Unwraps nested ContextWrappers until an Activity is found, such as a theme wrapper
        // around an activity; returns null when no Activity is in the chain.
        Context context = getContext();
        while (context instanceof ContextWrapper) {//上下文是否包裹另一个上下文，即 view 是否被包裹进 activity
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();//取被包裹的上下文
        }
        return null;
    }

    // set click and other listener
    private void setViewClickListener() {
        // OnViewClickListener lets rapid taps run the back action only once every 500 ms.
        mBtnBack.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View btnBack) {
                if (btnBack.getId() == R.id.iv_back) {
                    if (mBackClickListener != null) {
                        mBackClickListener.onViewClick(btnBack);
                    } else {
                        Activity activity = getActivity();
                        if (activity != null) {
                            // No result data is passed, so the caller only sees a cancel.
                            activity.setResult(Activity.RESULT_CANCELED, null);
                            activity.finish();
                        }
                    }
                }
            }
        });
    }

    public void setTitle(String mTitleText) {
        this.mTvTitle.setText(mTitleText);
    }

    public void setTitleTextColor(@ColorInt int mTitleTextColor) {
        this.mTvTitle.setTextColor(mTitleTextColor);
    }

    public void setTitleBackEnable(boolean mTitleBackEnable) {
        // GONE removes the button from the layout instead of just hiding it.
        this.mBtnBack.setVisibility(mTitleBackEnable ? VISIBLE : GONE);
    }

    public void setTitleBackImageResId(int mTitleBackImageResId) {
        this.mBtnBack.setImageResource(mTitleBackImageResId);
    }

    /**
     * Takes effect on the next tap, because the back handler reads this field each time.
     */
    public void setBackClickListener(OnViewClickListener mBackClickListener) {
        this.mBackClickListener = mBackClickListener;
    }


    public void setRightText(String rightText) {
        // Null or empty text hides the right label, so a missing attribute leaves no empty space.
        mTvRight.setVisibility(TextUtils.isEmpty(rightText) ? GONE : VISIBLE);
        mTvRight.setText(rightText);
    }

    public void setLeftText(String leftText) {
        mTvLeft.setVisibility(TextUtils.isEmpty(leftText) ? GONE : VISIBLE);
        mTvLeft.setText(leftText);
    }

    /**
     * 设置左边点击事件
     *
     * @param listener
     */
    public void setLeftTextClick(View.OnClickListener listener) {
        // The left label takes a plain listener, so its clicks are not throttled like the back and
        // right ones.
        mTvLeft.setOnClickListener(listener);
    }

    public void setRightImage(int res) {
        // -1 hides the right image and keeps its previous drawable; any other value is used as a
        // drawable resource.
        ivRight.setVisibility(res == -1 ? GONE : VISIBLE);
        if (res != -1) {
            ivRight.setImageResource(res);
        }
    }

    public void setRightTextColor(@ColorInt int rightTextColor) {
        this.mTvRight.setTextColor(rightTextColor);
    }

    public void setRightClickListener(OnViewClickListener listener) {
        mTvRight.setOnClickListener(listener);
    }

    /**
     * 设置右侧图片的点击事件监听
     */
    public void setRightIvClickListener(OnViewClickListener listener) {
        ivRight.setOnClickListener(listener);
    }
}
