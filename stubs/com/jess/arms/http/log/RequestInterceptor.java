// Stand-in for the unserved MVPArms base (com.jess.arms) as modified by this app: written from its callers.
package com.jess.arms.http.log;

import okhttp3.MediaType;

public final class RequestInterceptor {
    private RequestInterceptor() {
    }

    /**
     * Whether the media type is JSON (application/json, text/json, ...+json).
     */
    public static boolean isJson(MediaType mediaType) {
        return mediaType != null && mediaType.subtype().toLowerCase().contains("json");
    }
}
