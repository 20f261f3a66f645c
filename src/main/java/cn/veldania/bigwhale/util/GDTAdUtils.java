package cn.veldania.bigwhale.util;

import android.app.Activity;

/**
 * Made by BookHomePageActivity for its Tencent GDT ads; the page loads its native express ad itself
 * through NativeExpressAD, so nothing is kept here.
 */
public class GDTAdUtils {

    /**
     * Keeps no state, so one instance is as good as another.
     */
    public GDTAdUtils(Activity activity, String appId) {
    }
}
