/*
 * Keeps the signed-in user id and token in two places, the in-memory AppConfig and saved
 * preferences, writing both on login and resetting both on logout.
 */
package cn.veldania.bigwhale.util;

import cn.veldania.bigwhale.app.AppConfig;

public class LoginUtils {
    public static void login(int uid, String token) {
        AppConfig.setUid(uid);
        AppConfig.setToken(token);
        SPUtils.getInstance().put(Key.UID, uid);
        SPUtils.getInstance().put(Key.TOKEN, token);
    }

    public static void logout() {
        // Zero and an empty string mark the logged-out state in both stores.
        AppConfig.setUid(0);
        AppConfig.setToken("");
        SPUtils.getInstance().put(Key.UID, 0);
        SPUtils.getInstance().put(Key.TOKEN, "");
    }
}
