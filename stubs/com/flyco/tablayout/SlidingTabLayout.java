// Stand-in for the unserved FlycoTabLayout library (com.flyco.tablayout): a small working replacement.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * Equal-width text tabs bound to a ViewPager, with a short line under the selected tab. A tap on a
 * tab turns the pager and calls onTabSelect (onTabReselect for the current tab); a swipe moves the
 * selection.
 */
public class SlidingTabLayout extends LinearLayout {
    private static final int TEXT_UNSELECT_COLOR = 0xFF666666;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private OnTabSelectListener listener;
    private int current;
    private int indicatorColor;
    private int textSelectColor;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true);
        // Colours come from the theme's colorAccent and the tl_ XML attributes are ignored in this
        // stub, unlike FlycoTabLayout, which reads its colours and styling from them.
        indicatorColor = textSelectColor = value.data;
    }

    /**
     * Nothing is checked here, unlike FlycoTabLayout, which throws IllegalStateException for a
     * null pager or adapter, or titles that are empty or differ from the page count.
     */
    public void setViewPager(ViewPager pager, String[] titles) {
        viewPager = pager;
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            int padding = Math.round(8 * getResources().getDisplayMetrics().density);
            tab.setPadding(0, padding, 0, padding);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(pager.getCurrentItem());
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    public void setTextSelectColor(int color) {
        textSelectColor = color;
        select(current);
    }

    private void onTabClick(int position) {
        if (position == current) {
            if (listener != null) {
                listener.onTabReselect(position);
            }
            return;
        }
        viewPager.setCurrentItem(position);
        select(position);
        if (listener != null) {
            listener.onTabSelect(position);
        }
    }

    private void select(int position) {
        current = position;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? textSelectColor : TEXT_UNSELECT_COLOR);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = getChildAt(current);
        if (tab == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float width = 20 * density;
        float left = tab.getLeft() + (tab.getWidth() - width) / 2;
        paint.setColor(indicatorColor);
        canvas.drawRect(left, getHeight() - 3 * density, left + width, getHeight(), paint);
    }
}
