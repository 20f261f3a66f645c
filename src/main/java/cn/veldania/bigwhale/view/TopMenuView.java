/*
 * Two-option switch whose selected side, LEFT_MENU or RIGHT_MENU, is held in currentType. The
 * constructor inflates view_top_menu, applies optional texts from XML, picks the starting side
 * from the current theme and paints it. Taps go through leftMenuClick or rightMenuClick, which
 * repaint and notify the OnMenuClickListener only when the side changes. changeTheme repaints both
 * sides and the border for the current theme without changing the selection.
 */
package cn.veldania.bigwhale.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.veldania.bigwhale.R;
import cn.veldania.bigwhale.util.AppThemeHelper;

public class TopMenuView extends RelativeLayout implements View.OnClickListener {
    private TextView mTvLeft;
    private TextView mTvRight;
    private RelativeLayout rlRoot;
    /**
     * Values reported to OnMenuClickListener and returned by getCurrentType.
     */
    public final static int LEFT_MENU = 1;
    public final static int RIGHT_MENU = 2;
    private int currentType = LEFT_MENU;
    private OnMenuClickListener onMenuClickListener;

    public TopMenuView(Context context) {
        this(context, null);
    }

    public TopMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public TopMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public void setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }

    private void initView(Context context, AttributeSet attributeSet) {
        View.inflate(context, R.layout.view_top_menu, this);
        mTvLeft = findViewById(R.id.tv_left_menu);
        mTvRight = findViewById(R.id.tv_right_menu);
        rlRoot = findViewById(R.id.rl_root);
        TypedArray array = context.obtainStyledAttributes(attributeSet, R.styleable.TopMenuView);
        String left = array.getString(R.styleable.TopMenuView_leftMenuText);
        String right = array.getString(R.styleable.TopMenuView_rightMenuText);
        array.recycle();
        // Text is set only when the attribute is non-empty; otherwise the layout's own text stays.
        if (!TextUtils.isEmpty(left)) {
            mTvLeft.setText(left);
        }
        if (!TextUtils.isEmpty(right)) {
            mTvRight.setText(right);
        }
        mTvLeft.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        // changeTheme() selects the left menu for theme 1 and the right one for any other theme.
        currentType = AppThemeHelper.getThemeType() == LEFT_MENU ? LEFT_MENU : RIGHT_MENU;
        changeTheme();
    }

    @Override
    public void onClick(View v) {
        // Compared by identity, since both labels share this listener.
        if (v == mTvLeft) {
            leftMenuClick();
        } else if (v == mTvRight) {
            rightMenuClick();
        }
    }

    public void leftMenuClick() {
        // Tapping the side that is already selected does nothing and sends no callback.
        if (currentType == LEFT_MENU) return;
        currentType = LEFT_MENU;
        int switchCustomThumb = R.drawable.switch_custom_thumb;
        // Theme 0 uses the man thumb, as changeTheme does; any other theme uses the default thumb.
        if (AppThemeHelper.getThemeType() == 0) {
            switchCustomThumb = R.drawable.switch_custom_man_thumb;
        }
        mTvLeft.setBackgroundResource(switchCustomThumb);
        mTvLeft.setTextColor(Color.parseColor("#FFFFFF"));
        mTvRight.setBackgroundResource(0);
        mTvRight.setTextColor(Color.parseColor("#000000"));
        // setOnMenuClickListener must be called before any switch, because the listener is called
        // here without a null check.
        onMenuClickListener.onMenuClick(currentType);
    }

    public void rightMenuClick() {
        if (currentType == RIGHT_MENU) return;
        currentType = RIGHT_MENU;
        int switchCustomThumb = R.drawable.switch_custom_thumb;
        if (AppThemeHelper.getThemeType() == 0) {
            switchCustomThumb = R.drawable.switch_custom_man_thumb;
        }
        mTvRight.setBackgroundResource(switchCustomThumb);
        mTvRight.setTextColor(Color.parseColor("#FFFFFF"));

        mTvLeft.setBackgroundResource(0);
        mTvLeft.setTextColor(Color.parseColor("#000000"));
        onMenuClickListener.onMenuClick(currentType);
    }

    public interface OnMenuClickListener {
        void onMenuClick(int type);
    }

    /**
     * Call after the theme changes. Theme 0 gets the man border and thumb, any other theme the
     * pink ones. The selected side gets the thumb with white text, and the other side is cleared
     * with black text.
     */
    public void changeTheme() {
        int rootBg;
        int switchCustomThumb;
        if (AppThemeHelper.getThemeType() == 0) {
            rootBg = R.drawable.bg_border_man_pink;
            switchCustomThumb = R.drawable.switch_custom_man_thumb;
        } else {
            rootBg = R.drawable.bg_border_pink;
            switchCustomThumb = R.drawable.switch_custom_thumb;
        }
        if (currentType == LEFT_MENU) {
            mTvLeft.setBackgroundResource(switchCustomThumb);
            mTvLeft.setTextColor(Color.parseColor("#FFFFFF"));
            mTvRight.setBackgroundResource(0);
            mTvRight.setTextColor(Color.parseColor("#000000"));
        } else {
            mTvLeft.setBackgroundResource(0);
            mTvLeft.setTextColor(Color.parseColor("#000000"));
            mTvRight.setBackgroundResource(switchCustomThumb);
            mTvRight.setTextColor(Color.parseColor("#FFFFFF"));
        }
        rlRoot.setBackgroundResource(rootBg);
    }
    public int getCurrentType() {
        return currentType;
    }
}
