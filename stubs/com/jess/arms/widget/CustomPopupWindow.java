// Stand-in for the unserved MVPArms base (com.jess.arms) as modified by this app: written from its callers.
package com.jess.arms.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A focusable full-window popup showing the given content view; back dismisses it.
 */
public class CustomPopupWindow extends PopupWindow {

    private CustomPopupWindow(View contentView) {
        super(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public static View inflateView(Context context, int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private View mContentView;

        public Builder contentView(View contentView) {
            mContentView = contentView;
            return this;
        }

        public CustomPopupWindow build() {
            return new CustomPopupWindow(mContentView);
        }
    }
}
