// Stand-in for AQuery2, which the unserved bytedance ad SDK bundles as com.androidquery.callback.AQuery2: the served AQuery does the work.
package com.androidquery.callback;

import android.content.Context;

import com.androidquery.AQuery;

public class AQuery2 extends AQuery {

    public AQuery2(Context context) {
        super(context);
    }

    /**
     * Loads the image through the JVM's HTTP proxy setting when one is set (the served AQuery's
     * Apache client ignores it, unlike the app's OkHttp), so it reaches the same hosts.
     */
    @Override
    public AQuery image(String url) {
        String host = System.getProperty("http.proxyHost");
        if (host == null || host.isEmpty()) {
            return super.image(url);
        }
        BitmapAjaxCallback callback = new BitmapAjaxCallback();
        callback.url(url).proxy(host, Integer.parseInt(System.getProperty("http.proxyPort", "80")));
        return image(callback);
    }
}
