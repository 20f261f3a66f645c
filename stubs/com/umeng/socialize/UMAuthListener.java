// Stand-in for the unserved Umeng social SDK (com.umeng.socialize): sign-in stand-in, WeChat is never available.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Result of a sign-in: the platform's user data (openid, access token...) or the error.
 */
public interface UMAuthListener {
    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);
}
