package cn.veldania.bigwhale.model;

/**
 * The ads section of ext_config. The app only checks whether it is present, so no members are
 * kept; Gson skips its keys.
 */
public class Ads {
}
