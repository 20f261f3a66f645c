// Stand-in for the unserved WeChat open SDK (com.tencent.mm.opensdk): billing stand-in, payment never starts (stays unpaid).
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * Makes an IWXAPI for an app id. There is no WeChat app here: registering only remembers the id
 * and every request is refused, so nothing is ever paid.
 */
public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, final String appId) {
        return new IWXAPI() {
            private String registeredId;

            @Override
            public boolean registerApp(String id) {
                registeredId = id;
                return !TextUtils.isEmpty(id);
            }

            @Override
            public boolean sendReq(PayReq req) {
                Log.w("WXAPI", "WeChat is not available; payment for app " + registeredId + " not started");
                return false;
            }
        };
    }
}
