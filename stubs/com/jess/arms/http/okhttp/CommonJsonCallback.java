// Stand-in for the unserved MVPArms base (com.jess.arms) as modified by this app: written from its callers.
package com.jess.arms.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Parses a successful response's JSON body into the handle's class and tells the listener on the
 * main thread; network errors, HTTP errors and unparsable bodies go to onFailure.
 */
public class CommonJsonCallback implements Callback {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final DisposeDataHandle mHandle;

    public CommonJsonCallback(DisposeDataHandle handle) {
        mHandle = handle;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        deliver(false, e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            if (!response.isSuccessful()) {
                deliver(false, new IOException("HTTP " + response.code()));
                return;
            }
            Object result = new Gson().fromJson(response.body().string(), mHandle.clazz);
            if (result == null) {
                deliver(false, new IOException("empty body"));
            } else {
                deliver(true, result);
            }
        } catch (IOException | RuntimeException e) {
            deliver(false, e);
        } finally {
            response.close();
        }
    }

    @SuppressWarnings("unchecked")
    private void deliver(final boolean success, final Object resultOrReason) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    mHandle.listener.onSuccess(resultOrReason);
                } else {
                    mHandle.listener.onFailure(resultOrReason);
                }
            }
        });
    }
}
