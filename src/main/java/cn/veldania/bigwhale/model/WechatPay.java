package cn.veldania.bigwhale.model;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat payment parameters for one order, as the server signs them.
 */
public class WechatPay {

    /**
     * "package" is a Java keyword, so the field takes another name and this maps it back.
     */
    @SerializedName("package")
    private String packageX;
    private String nonceStr;
    private String timeStamp;
    private String paySign;

    public String getPackageX() {
        return packageX;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getPaySign() {
        return paySign;
    }
}
