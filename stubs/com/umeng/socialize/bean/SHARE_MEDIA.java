// Stand-in for the unserved Umeng social SDK (com.umeng.socialize): sign-in stand-in, WeChat is never available.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
