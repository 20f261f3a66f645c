// Stand-in for the unserved MVPArms base (com.jess.arms) as modified by this app: written from its callers.
package com.jess.arms.http.okhttp;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Query parameters of a request, in the order they were put.
 */
public class RequestParams {
    final Map<String, String> urlParams = new LinkedHashMap<>();

    public void put(String key, String value) {
        urlParams.put(key, value);
    }
}
