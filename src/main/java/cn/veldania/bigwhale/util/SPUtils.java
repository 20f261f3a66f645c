package cn.veldania.bigwhale.util;

import android.content.Context;
import android.content.SharedPreferences;

import cn.veldania.bigwhale.app.MyApp;

/**
 * Key/value settings kept in the app's SharedPreferences. The preferences are opened on first use
 * from MyApp.getContext(), so MyApp must hold its context before anything calls getInstance.
 */
public class SPUtils {
    private static final String NAME = "bigwhale_sp";
    private static SPUtils instance;
    private final SharedPreferences sp;

    private SPUtils(Context context) {
        // The application context is taken, so the singleton never keeps an activity alive.
        sp = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so two threads calling first cannot each open a separate instance.
     */
    public static synchronized SPUtils getInstance() {
        if (instance == null) {
            instance = new SPUtils(MyApp.getContext());
        }
        return instance;
    }

    public void put(String key, String value) {
        // apply() writes to disk in the background; a read right after still sees the new value
        // from memory.
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    /**
     * Returns "" when the key was never stored.
     */
    public String getString(String key) {
        return sp.getString(key, "");
    }

    /**
     * Returns 0 when the key was never stored.
     */
    public int getInt(String key) {
        return sp.getInt(key, 0);
    }

    /**
     * Returns false when the key was never stored.
     */
    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }
}
