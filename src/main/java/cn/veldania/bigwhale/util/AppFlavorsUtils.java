package cn.veldania.bigwhale.util;

import cn.veldania.bigwhale.model.AdModel;

/**
 * Settings of this build: the medium id the API paths carry, whether the login page shows the
 * logo, and the ad slots ext_config sets at start-up (empty until then, never null).
 */
public class AppFlavorsUtils {
    /**
     * Never null, but their fields are null until ext_config sets them.
     */
    private static AdModel.TTAD ttAd = new AdModel.TTAD();
    private static AdModel.BXM bxmAd = new AdModel.BXM();

    public static int getMediumId() {
        return 1;
    }

    public static boolean isShowLoginLogo() {
        return true;
    }

    /** meFooter is unused: this app has no "my" page. */
    public static void setTT(String appId, String appName, String categoriesList, String readerBottom,
                             String readerCenter, String meFooter) {
        // Replaces the object, so anyone holding the old one keeps the old slots.
        ttAd = new AdModel.TTAD(appId, appName, categoriesList, readerBottom, readerCenter);
    }

    public static void setBXM(String bookshelfTop, String bookdetailAd1, String bookshelfSuspend) {
        bxmAd = new AdModel.BXM(bookshelfTop, bookdetailAd1, bookshelfSuspend);
    }

    public static AdModel.TTAD getTTAd() {
        return ttAd;
    }

    /**
     * Returns the same object as getTTAd.
     */
    public static AdModel.TTAD getTtAdModel() {
        return ttAd;
    }

    public static AdModel.BXM getBxmAdModel() {
        return bxmAd;
    }
}
