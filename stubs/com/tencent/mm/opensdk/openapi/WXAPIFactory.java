// Stand-in for the unserved WeChat open SDK (com.tencent.mm.opensdk): billing stand-in, payment never starts (stays unpaid).
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * There is no WeChat app here: every request is refused, so nothing is ever paid.
 */
public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, final String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean sendReq(PayReq req) {
                Log.w("WXAPI", "WeChat is not available; payment for app " + appId + " not started");
                return false;
            }
        };
    }
}
