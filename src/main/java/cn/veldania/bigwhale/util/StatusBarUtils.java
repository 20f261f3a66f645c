package cn.veldania.bigwhale.util;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewConfiguration;

public class StatusBarUtils {

    /**
     * Height of the status bar in pixels, from the framework's status_bar_height dimension.
     */
    public static int getStatusHeight(Context context) {
        return dimen(context, "status_bar_height");
    }

    /**
     * True when the device draws an on-screen navigation bar: the framework's config_showNavigationBar
     * when present, otherwise the absence of a hardware menu key.
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        Resources res = context.getResources();
        // Looked up by name because the flag is not public API; an id of 0 means this platform has
        // no such resource.
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            return res.getBoolean(id);
        }
        // Fallback: a device without a hardware menu key is taken to draw the bar on screen.
        return !ViewConfiguration.get(context).hasPermanentMenuKey();
    }

    /**
     * Height of the navigation bar in pixels, 0 when the device has none.
     */
    public static int getNavigationHeight(Context context) {
        if (!checkDeviceHasNavigationBar(context)) {
            return 0;
        }
        return dimen(context, "navigation_bar_height");
    }

    private static int dimen(Context context, String name) {
        Resources res = context.getResources();
        int id = res.getIdentifier(name, "dimen", "android");
        // A missing dimension gives 0 rather than an exception.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
