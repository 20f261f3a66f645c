package cn.veldania.bigwhale.model;

/**
 * Android section of ext_config: the app version code (as text) the ad settings were made for.
 */
public class AndroidInfo {

    /**
     * Null when the key is absent; being text, it is not compared as a number.
     */
    private String version;

    public String getVersion() {
        return version;
    }
}
