/*
 * Adds the stored login token as a Bearer Authorization header to each outgoing request, then
 * passes the request and its response through a GlobalHttpHandlerImpl built on the application
 * context, so that handler can replace the request before it is sent and the response before the
 * caller gets it.
 */
package cn.veldania.bigwhale.app;

import android.text.TextUtils;

import com.jess.arms.http.GlobalHttpHandler;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the login token on every request and runs the {@link GlobalHttpHandler} hooks.
 */
public class GlobalNetworkInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        GlobalHttpHandler handler = new GlobalHttpHandlerImpl(MyApp.getContext());
        Request.Builder builder = chain.request().newBuilder();
        String token = AppConfig.getToken();
        // A null or empty token sends the request without any Authorization header.
        if (!TextUtils.isEmpty(token)) {
            builder.header("Authorization", "Bearer " + token);
        }
        Request request = handler.onHttpRequestBefore(chain, builder.build());
        Response response = chain.proceed(request);
        // peekBody copies the body without consuming it, so the response handed on can still be
        // read; Long.MAX_VALUE puts no limit on the copy, so the whole body is buffered in memory.
        String result = response.body() == null ? null : response.peekBody(Long.MAX_VALUE).string();
        return handler.onHttpResultResponse(result, chain, response);
    }
}
