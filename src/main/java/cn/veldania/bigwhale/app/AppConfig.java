/*
 * Holds process-wide static settings: the user id, the login token, the medium id read from the
 * flavor helper when the class loads, and the ExtConfig and MediumsInfo objects from the server.
 * Only the token is mirrored into SPUtils storage, so only it survives a restart. The ad checks
 * read ExtConfig on every call and return a safe answer when it has not been set.
 */
package cn.veldania.bigwhale.app;

import android.text.TextUtils;

import cn.veldania.bigwhale.model.ExtConfig;
import cn.veldania.bigwhale.model.MediumsInfo;
import cn.veldania.bigwhale.util.AppFlavorsUtils;
import cn.veldania.bigwhale.util.SPUtils;

public class AppConfig {
    private static int uid;
    public static int MEDIUM_ID=AppFlavorsUtils.getMediumId();
    public static String WX_APP_ID = "";
    public static String WX_SECRET_ID = "";
    public static int PAGE_NUMBER=10;

    public static void setUid(int uid) {
        AppConfig.uid = uid;
    }

    public static int getUid() {
        return uid;
    }

    private static String token = "";

    public static void setToken(String token) {
        AppConfig.token = token;
        SPUtils.getInstance().put("token", token);
    }

    public static String getToken() {
        // An empty token in memory is reloaded from storage on each call, so isLogin also sees a
        // token saved in an earlier run.
        if (TextUtils.isEmpty(token)) {
            token = SPUtils.getInstance().getString("token");
        }
        return token;
    }

    public static ExtConfig extConfig;

    public static void setExtConfig(ExtConfig extConfig) {
        AppConfig.extConfig = extConfig;
    }

    public static boolean canRequest() {
        if (getExtConfig() == null) return false;

        if (getExtConfig().getAndroidTTAd() == null) return false;

        // Ads of this kind may be requested only when both appId and appName are non-empty.
        return !TextUtils.isEmpty(getExtConfig().getAndroidTTAd().getAppId()) && !TextUtils.isEmpty(getExtConfig().getAndroidTTAd().getAppName());
    }

    public static boolean canLoadGDdtAd() {
        if (getExtConfig() == null) return false;

        if (getExtConfig().getAndroidGDTAd() == null) return false;

        return !TextUtils.isEmpty(getExtConfig().getAndroidGDTAd().getAppId());
    }

    public static ExtConfig getExtConfig() {
        return extConfig;
    }

    public static MediumsInfo mediumsInfo;

    public static void setMediumsInfo(MediumsInfo mediumsInfo) {
        AppConfig.mediumsInfo = mediumsInfo;
    }



    /**
     * 判断广告是否为空
     */
    public static boolean adIsNull() {
        // Returns true when ExtConfig was never set, not only when its ads are missing.
        if (getExtConfig() == null) return true;

        return getExtConfig().getAds() == null;
    }

    public static boolean isLogin(){
        return !TextUtils.isEmpty(getToken());
    }
}
