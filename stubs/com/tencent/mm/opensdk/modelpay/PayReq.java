// Stand-in for the unserved WeChat open SDK (com.tencent.mm.opensdk): billing stand-in, payment never starts (stays unpaid).
package com.tencent.mm.opensdk.modelpay;

/**
 * A WeChat app payment request as the server's order describes it.
 */
public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
