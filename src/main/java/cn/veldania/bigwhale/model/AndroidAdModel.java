package cn.veldania.bigwhale.model;

/**
 * Bytedance (TT) ad settings of ext_config: the app id and name and the slot id of each placement.
 */
public class AndroidAdModel {

    /**
     * Gson fills fields by their names, so these snake_case names are the JSON keys and can't be
     * renamed alone.
     */
    private String appId;
    private String appName;
    private String categories_list;
    private String reader_bottom;
    private String reader_center;
    private String me_footer;

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getCategories_list() {
        return categories_list;
    }

    public String getReader_bottom() {
        return reader_bottom;
    }

    public String getReader_center() {
        return reader_center;
    }

    public String getMe_footer() {
        return me_footer;
    }
}
