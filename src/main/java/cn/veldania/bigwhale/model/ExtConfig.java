/*
 * Holds configuration values: a login switch, app identifiers and one nested object per ad or
 * platform section. All members are plain accessors with no defaults beyond the language's own, so
 * each nested object is null until its setter runs.
 */
package cn.veldania.bigwhale.model;

public class ExtConfig {

    /**
     * An int rather than a boolean, so callers compare it with a number; it reads 0 until set.
     */
    private int enableWxLogin;
    private String wxAppID;
    /**
     * The field name starts with a capital letter, and its accessors are getAppSecret and
     * setAppSecret.
     */
    private String AppSecret;
    private Ads ads;
    private AndroidInfo android;
    private AndroidBxmModel androidBxmAd;
    private AndroidAdModel androidTTAd;
    private AndroidGdtAdModel androidGDTAd;

    public AndroidInfo getAndroid() {
        return android;
    }

    public void setAndroid(AndroidInfo android) {
        this.android = android;
    }

    public int getEnableWxLogin() {
        return enableWxLogin;
    }

    public void setEnableWxLogin(int enableWxLogin) {
        this.enableWxLogin = enableWxLogin;
    }

    public String getWxAppID() {
        return wxAppID;
    }

    public void setWxAppID(String wxAppID) {
        this.wxAppID = wxAppID;
    }

    public String getAppSecret() {
        return AppSecret;
    }

    public void setAppSecret(String AppSecret) {
        this.AppSecret = AppSecret;
    }

    public Ads getAds() {
        return ads;
    }

    public void setAds(Ads ads) {
        this.ads = ads;
    }

    public AndroidBxmModel getAndroidBxmAd() {
        return androidBxmAd;
    }

    public void setAndroidBxmAd(AndroidBxmModel androidBxmAd) {
        this.androidBxmAd = androidBxmAd;
    }

    public AndroidAdModel getAndroidTTAd() {
        return androidTTAd;
    }

    public void setAndroidTTAd(AndroidAdModel androidTTAd) {
        this.androidTTAd = androidTTAd;
    }

    public AndroidGdtAdModel getAndroidGDTAd() {
        return androidGDTAd;
    }

    public void setAndroidGDTAd(AndroidGdtAdModel androidGDTAd) {
        this.androidGDTAd = androidGDTAd;
    }

}
