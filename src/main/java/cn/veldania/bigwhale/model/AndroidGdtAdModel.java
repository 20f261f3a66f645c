package cn.veldania.bigwhale.model;

/**
 * Tencent GDT ad settings of ext_config: the app id, the splash slot and the book detail slot.
 */
public class AndroidGdtAdModel {

    /**
     * The field names are the JSON keys; a missing key leaves its field null.
     */
    private String appId;
    private String splash;
    private String bookdetail_ad2;

    public String getAppId() {
        return appId;
    }

    public String getSplash() {
        return splash;
    }

    public String getBookdetail_ad2() {
        return bookdetail_ad2;
    }
}
