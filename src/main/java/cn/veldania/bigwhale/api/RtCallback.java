/*
 * Turns Retrofit's Callback into a small set of hooks. onRtCommon runs first for every response
 * and for every failure that was not cancelled, and then either onRtResponse or a failure hook
 * runs. Only status 200 counts as success. Every other code, including other 2xx codes, goes to
 * handlerError, which reads the error body as JSON. Network and parse exceptions become fixed
 * messages that are passed to both failure overloads. The hash code of each finished call is
 * appended to the static finishCalls list.
 */
package cn.veldania.bigwhale.api;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import cn.veldania.bigwhale.model.ErrorResponse;
import cn.veldania.bigwhale.ui.login.LoginActivity;
import cn.veldania.bigwhale.util.LoginUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jess.arms.utils.ActivityManager;

import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class RtCallback<T> implements Callback<T> {


    @Override
    public void onResponse(final Call<T> call, final Response<T> response) {
        onRtCommon();
        T data = response.body();
        if (response.code() == HttpURLConnection.HTTP_OK) {
            // data can be null here, for example for Call<Void> or an empty body.
            onRtResponse(data);
        } else {
            // handlerError reports only through the one-argument onRtFailure, never through the
            // (code, msg) overload.
            handlerError(response);
        }
        finishCalls.add(call.hashCode() + "");
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {

        // A cancelled call gets no hooks at all, not even onRtCommon, and is not recorded in
        // finishCalls.
        if (call != null && call.isCanceled()) {
            return;
        }

        onRtCommon();

        if (t instanceof ConnectException
                || t instanceof NetworkErrorException
                || t instanceof SocketTimeoutException
                || t instanceof UnknownHostException) {
            onRtFailure("网络连接异常");
            onRtFailure(-1, "网络连接异常");
        } else if (t instanceof JsonParseException
                || t instanceof JSONException
                || t instanceof ParseException
                || t instanceof ClassCastException
                || t instanceof IllegalStateException) {

            onRtFailure("数据解析失败" + '\n' + t.getMessage());
            onRtFailure(-1, "数据解析失败" + '\n' + t.getMessage());

        } else {
            onRtFailure("未知错误" + '\n' + t.getMessage());
            onRtFailure(-1, "未知错误" + '\n' + t.getMessage());

        }
        finishCalls.add(call.hashCode() + "");
    }


    public void onRtCommon() {

    }

    public abstract void onRtResponse(T data);

    public void onRtFailure(int code, String msg) {
    }

    public abstract void onRtFailure(String msg);


    private void handlerError(Response<T> response) {
        try {
            String errorMsg = response.errorBody().string();
            String message = "" + response.code();
            // When the error body is empty, the message stays as the status code text, for example
            // "404". Any exception while reading or parsing the body is reported through
            // onRtFailure with the exception's own message.
            if (!TextUtils.isEmpty(errorMsg)) {
                ErrorResponse errorResponse = new Gson().fromJson(errorMsg, ErrorResponse.class);
                message = errorResponse.getError_description();

                // 登录失效时退出登录并跳转到登录页
                if ("2005".equals(errorResponse.getError())) {
                    LoginUtils.logout();
                    LoginActivity.launch(ActivityManager.peek());
                    // Returns without calling onRtFailure, so the caller gets no failure hook when
                    // the session has expired.
                    return;
                }

            }
            onRtFailure(message);
        } catch (Exception e) {
            e.printStackTrace();
            onRtFailure(e.getMessage());
        }
    }


    /**
     * Gains one string entry per completed call and is not cleared anywhere in this class. Two
     * different calls can share a hash code.
     */
    public static List<String> finishCalls = new ArrayList<>();
}
