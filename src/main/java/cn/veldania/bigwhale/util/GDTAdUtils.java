package cn.veldania.bigwhale.util;

import android.app.Activity;

/**
 * Holds the activity and GDT app id a page uses for Tencent GDT ads. BookHomePageActivity makes
 * one in initView and loads its native express ad itself through NativeExpressAD.
 */
public class GDTAdUtils {
    private final Activity activity;
    private final String appId;

    public GDTAdUtils(Activity activity, String appId) {
        this.activity = activity;
        this.appId = appId;
    }
}
