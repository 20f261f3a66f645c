package cn.veldania.bigwhale.model;

/**
 * Settings of one ad placement in the ads section of ext_config. The app reads none of them, so no
 * members are kept; Gson skips the keys.
 */
public class ConfigInfo {
}
