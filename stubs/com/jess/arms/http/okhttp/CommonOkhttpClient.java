// Stand-in for the unserved MVPArms base (com.jess.arms) as modified by this app: written from its callers.
package com.jess.arms.http.okhttp;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Sends requests asynchronously on one shared, plain OkHttpClient.
 */
public final class CommonOkhttpClient {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private CommonOkhttpClient() {
    }

    public static void sendRequest(Request request, Callback callback) {
        CLIENT.newCall(request).enqueue(callback);
    }
}
