// Stand-in for the unserved WeChat open SDK (com.tencent.mm.opensdk): billing stand-in, payment never starts (stays unpaid).
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelpay.PayReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(PayReq req);
}
