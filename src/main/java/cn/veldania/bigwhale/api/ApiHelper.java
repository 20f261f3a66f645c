/*
 * Lazily builds one shared OkHttpClient and one Retrofit Api and caches both in static fields.
 * api() creates the Api on first use. api(true) builds a fresh Api but reuses the existing client,
 * because initOkHttp returns early once a client exists.
 */
package cn.veldania.bigwhale.api;

import cn.veldania.bigwhale.BuildConfig;
import cn.veldania.bigwhale.app.GlobalNetworkInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * @Description : api管理帮助类
 */

public class ApiHelper {
    private static OkHttpClient mOkHttpClient;
    private static String userAgent;
    private static Api api;

    public ApiHelper() {
    }

    public static Api api() {
        if (api == null)
            initApi();
        return api;
    }

    /**
     * A true isReset always replaces the cached Api, even when one exists. A false isReset behaves
     * exactly like api().
     */
    public static Api api(boolean isReset) {
        if (isReset)
            initApi();
        else
            api();
        return api;
    }

    public static OkHttpClient okHttpClient() {
        if (mOkHttpClient == null)
            initOkHttp();
        return mOkHttpClient;
    }


    private static void initOkHttp() {
        if (mOkHttpClient != null) return;
        // Bodies are logged only when LOG_DEBUG is true. This logger is added after
        // GlobalNetworkInterceptor, so it sees the request as that interceptor passes it on.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor().setLevel(BuildConfig.LOG_DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // Connect and read time out after 10 seconds; writes get 20 seconds.
        mOkHttpClient = new OkHttpClient().newBuilder()
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(new GlobalNetworkInterceptor())
                .addInterceptor(interceptor).build();


    }

    private static void initApi() {
        initOkHttp();
        api = null;
        // The scalars converter is registered before Gson because Retrofit asks converter
        // factories in order. Gson accepts any type, so String responses would otherwise never
        // reach the scalars converter.
        api = new Retrofit.Builder()
                .baseUrl(BuildConfig.API_HOST)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(mOkHttpClient)
                .build()
                .create(Api.class);
    }
}
