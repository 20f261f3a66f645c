package cn.veldania.bigwhale.util;

import android.content.Context;

import cn.veldania.bigwhale.model.Events;

import com.jess.arms.integration.EventBusManager;

/**
 * The app's theme: type 0 is the men's channel (blue), type 1 the women's channel (pink). The type
 * is kept in SPUtils so it survives a restart.
 */
public class AppThemeHelper {
    private static final String KEY = "theme_type";
    private static final int COLOR_MAN = 0xFF3B8CFF;
    private static final int COLOR_GIRL = 0xFFFF5C8D;

    public static int getThemeType() {
        return SPUtils.getInstance().getInt(KEY);
    }

    /**
     * Stores the type and posts ChangeThemeColor so the screens recolour themselves.
     */
    public static void change(int type) {
        // Stored before the post, so subscribers that read getThemeType see the new type.
        SPUtils.getInstance().put(KEY, type);
        EventBusManager.getInstance().post(new Events.ChangeThemeColor());
    }

    public static int getCurrentColor(Context context) {
        // Any type other than 1 gives the men's blue.
        return getThemeType() == 1 ? COLOR_GIRL : COLOR_MAN;
    }
}
