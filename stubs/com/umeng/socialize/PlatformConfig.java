// Stand-in for the unserved Umeng social SDK (com.umeng.socialize): sign-in stand-in, WeChat is never available.
package com.umeng.socialize;

/**
 * Keeps the WeChat app keys given at start-up.
 */
public class PlatformConfig {
    static String weixinId;
    static String weixinSecret;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }
}
