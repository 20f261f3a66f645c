// Stand-in for the unserved MVPArms base (com.jess.arms) as modified by this app: written from its callers.
package com.jess.arms.integration.cache;

/**
 * Names the keys of values meant to be kept for the whole life of the app.
 */
public final class IntelligentCache {
    private IntelligentCache() {
    }

    public static String getKeyOfKeep(String key) {
        return "Keep=" + key;
    }
}
