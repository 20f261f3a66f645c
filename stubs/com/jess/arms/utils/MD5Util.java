// Stand-in for the unserved MVPArms base (com.jess.arms) as modified by this app: written from its callers.
package com.jess.arms.utils;

import okio.ByteString;

public final class MD5Util {
    private MD5Util() {
    }

    /**
     * MD5 of the UTF-8 bytes, as 32 lowercase hex digits.
     */
    public static String crypt(String str) {
        return ByteString.encodeUtf8(str).md5().hex();
    }
}
