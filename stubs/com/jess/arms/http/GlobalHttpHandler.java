// Stand-in for the unserved MVPArms base (com.jess.arms) as modified by this app: written from its callers.
package com.jess.arms.http;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Hooks run by a network interceptor around every request.
 */
public interface GlobalHttpHandler {
    /**
     * Sees the response (and its body as text) before the caller; returns the response to use.
     */
    Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response);

    /**
     * Returns the request to send in place of the given one.
     */
    Request onHttpRequestBefore(Interceptor.Chain chain, Request request);
}
