/*
 * Framework hook that sees every HTTP exchange. Requests pass through unchanged. A JSON response
 * with a non-empty body is parsed into a list of User objects, and the result is discarded. Every
 * path returns the original response, so the caller always receives exactly what the server sent.
 * The only side effects are the parsing work and a printed stack trace when parsing fails.
 */
package cn.veldania.bigwhale.app;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import cn.veldania.bigwhale.model.User;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * ================================================
 * 展示 {@link GlobalHttpHandler} 的用法
 *
 */
public class GlobalHttpHandlerImpl implements GlobalHttpHandler {
    /**
     * Used here only to reach the app component's shared Gson instance.
     */
    private Context context;

    public GlobalHttpHandlerImpl(Context context) {
        this.context = context;
    }

    @Override
    @NonNull
    public Response onHttpResultResponse(@Nullable String httpResult, @NonNull Interceptor.Chain chain, @NonNull Response response) {
        if (!TextUtils.isEmpty(httpResult) && RequestInterceptor.isJson(response.body().contentType())) {
            // 尝试把响应解析为用户列表，结果暂未使用，解析失败时原样返回响应
            try {
                List<User> users = ArmsUtils.obtainAppComponentFromContext(context).gson().fromJson(httpResult, new TypeToken<List<User>>() {
                }.getType());

                // An empty JSON array makes get(0) throw, and that ends in the catch block just
                // like a parse error.
                User user = users.get(0);
            } catch (Exception e) {
                e.printStackTrace();
                return response;
            }
        }

        return response;
    }

    @Override
    @NonNull
    public Request onHttpRequestBefore(@NonNull Interceptor.Chain chain, @NonNull Request request) {
        return request;
    }

}
