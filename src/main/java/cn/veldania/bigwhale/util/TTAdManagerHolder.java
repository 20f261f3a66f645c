/*
 * Hands out the ad SDK manager and configures it at most once per process. getInstance fetches the
 * manager from the factory on every call, then checks a flag both before and inside a class lock,
 * so concurrent first callers run doInit only once.
 */
package cn.veldania.bigwhale.util;

import android.content.Context;
import android.text.TextUtils;

import cn.veldania.bigwhale.model.AdModel;
import cn.veldania.bigwhale.service.AppDownloadStatusListener;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdManagerFactory;

/**
 * 可以用一个单例来保存TTAdManager实例，在需要初始化sdk的时候调用
 */
public class TTAdManagerHolder {

    private static boolean sInit;
    public static TTAdManager getInstance(Context context) {
        TTAdManager ttAdManager = TTAdManagerFactory.getInstance(context);
        if (!sInit) {
            synchronized (TTAdManagerHolder.class) {
                if (!sInit) {
                    doInit(ttAdManager, context);
                    // The flag is set even when doInit returned early for a missing app id, so
                    // configuration is not tried again in this process.
                    sInit = true;
                }
            }
        }
        return ttAdManager;
    }


    /**
     * 初始化广告SDK，未配置appId时不初始化
     */
    private static void doInit(TTAdManager ttAdManager, Context context) {
        AdModel.TTAD ttAdModel = AppFlavorsUtils.getTtAdModel();
        // Without an ad model or an app id, the manager is returned unconfigured.
        if (ttAdModel == null || TextUtils.isEmpty(ttAdModel.getAppId()))
            return;
        // Sets the model's app id and name, and sends SDK download status to a single listener
        // built with the first caller's context.
        ttAdManager.setAppId(ttAdModel.getAppId())
                .isUseTextureView(true)
                .setName(ttAdModel.getAppName())
                .setTitleBarTheme(1)
                // 是否允许sdk展示通知栏提示
                .setAllowShowNotifiFromSDK(true)
                // 是否允许在手机屏幕处于锁屏状态时展示落地页
                .setAllowLandingPageShowWhenScreenLock(true)
                // 开启debug模式，打印详细日志
                .openDebugMode()
                .setGlobalAppDownloadListener(new AppDownloadStatusListener(context))
                .setDirectDownloadNetworkType(4, 3);

    }

}
