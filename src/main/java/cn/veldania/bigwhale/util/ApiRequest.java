package cn.veldania.bigwhale.util;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Builds a JSON request body from key/value pairs, e.g.
 * new ApiRequest().add("book_id_list", ids).build() sends {"book_id_list":[1,2]}.
 */
public class ApiRequest {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Keeps keys in insertion order in the JSON; adding a key again replaces its value but keeps
     * its first place.
     */
    private final Map<String, Object> params = new LinkedHashMap<>();

    public ApiRequest add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public RequestBody build() {
        return RequestBody.create(JSON, new Gson().toJson(params));
    }
}
