// Stand-in for the unserved MVPArms base (com.jess.arms) as modified by this app: written from its callers.
package com.jess.arms.utils;

import android.content.Context;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public final class ArmsUtils {
    private static final AppComponent COMPONENT = new AppComponent();

    private ArmsUtils() {
    }

    /**
     * The app-wide component: one per process, whatever context is passed.
     */
    public static AppComponent obtainAppComponentFromContext(Context context) {
        return COMPONENT;
    }

    /**
     * Shared objects of the app: a cache of extras and one Gson.
     */
    public static final class AppComponent {
        private final Map<String, Object> mExtras = new HashMap<>();
        private final Gson mGson = new Gson();

        public Map<String, Object> extras() {
            return mExtras;
        }

        public Gson gson() {
            return mGson;
        }
    }
}
