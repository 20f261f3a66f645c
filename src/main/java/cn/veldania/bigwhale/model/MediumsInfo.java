/*
 * Holds one record of many int, long and String fields as a plain mutable bean. Each private field
 * has one public getter and one setter that only return or store it, with no validation, copying
 * or derived values. Nothing here links one field to another, so whoever fills the object is
 * responsible for keeping related ids, names, domains and image sources consistent. Fields never
 * set keep Java defaults: 0 for int and long, and null for String. An unset number therefore
 * cannot be told apart from a real 0.
 */
package cn.veldania.bigwhale.model;

/**
 * 公众号列表中的公众号实体类
 */

public class MediumsInfo {

    /**
     * Primitive int, so an object whose id was never set reports 0 rather than null.
     */
    private int medium_id;
    private int media_id;
    private String default_spread_entry;
    private String medium_name;
    private int medium_type;
    /**
     * Kept as an arbitrary String; no format or emptiness check is done here.
     */
    private String appid;
    private int service_type_info;
    private int subscribe_type;
    private String web_domain;
    private String spread_domain;
    private String platform_domain;
    /**
     * Opaque String; this class neither parses nor checks whatever structure it holds.
     */
    private String ext_config;
    private int template_id;
    private String diy_cs_wechat;
    private String diy_cs_qq;
    private int sys_run_mode;
    private String sys_user_id;
    /**
     * Separate from medium_name; the two Strings are set independently and nothing keeps them
     * equal.
     */
    private String media_name;
    private String platform_cs_wechat;
    private String platform_cs_qq;
    /**
     * The only camelCase field; its accessors give the bean property name mediumEntrys, while
     * every other property keeps the underscore form of its field name.
     */
    private String mediumEntrys;
    private String platform_cs_qrcode_src_string;
    private String platform_cs_qrcode_src_string_small;
    private String diy_cs_qrcode_src_string;
    /**
     * Stored as a primitive long with no unit or epoch applied or checked, and 0 when never set.
     */
    private long create_time_long;
    private long modify_time_long;
    private String qrcode_src_string;
    private String qrcode_src_string_small;
    private String diy_cs_qrcode_src_string_small;
    /**
     * Typed String although its name ends in _time_long like the long fields around it, so callers
     * must parse it before any numeric comparison; null or empty text is kept as is.
     */
    private String qrcode_res_upload_time_long;
    /**
     * Only a stored value; the class never reads the clock to fill it.
     */
    private long current_time_long;

    // get set 方法
    public int getMedium_id() {
        return medium_id;
    }

    /**
     * Under JavaBeans naming, getMedium_id and setMedium_id yield the property medium_id, so
     * renaming either method changes the name that bean-based tools see.
     */
    public void setMedium_id(int medium_id) {
        this.medium_id = medium_id;
    }

    public int getMedia_id() {
        return media_id;
    }

    public void setMedia_id(int media_id) {
        this.media_id = media_id;
    }

    public String getDefault_spread_entry() {
        return default_spread_entry;
    }

    public void setDefault_spread_entry(String default_spread_entry) {
        this.default_spread_entry = default_spread_entry;
    }

    public String getMedium_name() {
        return medium_name;
    }

    public void setMedium_name(String medium_name) {
        this.medium_name = medium_name;
    }

    public int getMedium_type() {
        return medium_type;
    }

    public void setMedium_type(int medium_type) {
        this.medium_type = medium_type;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public int getService_type_info() {
        return service_type_info;
    }

    public void setService_type_info(int service_type_info) {
        this.service_type_info = service_type_info;
    }

    public int getSubscribe_type() {
        return subscribe_type;
    }

    public void setSubscribe_type(int subscribe_type) {
        this.subscribe_type = subscribe_type;
    }

    public String getWeb_domain() {
        return web_domain;
    }

    public void setWeb_domain(String web_domain) {
        this.web_domain = web_domain;
    }

    public String getSpread_domain() {
        return spread_domain;
    }

    public void setSpread_domain(String spread_domain) {
        this.spread_domain = spread_domain;
    }

    public String getPlatform_domain() {
        return platform_domain;
    }

    public void setPlatform_domain(String platform_domain) {
        this.platform_domain = platform_domain;
    }

    /**
     * Returns the stored String reference unchanged, which may be null.
     */
    public String getExt_config() {
        return ext_config;
    }

    public void setExt_config(String ext_config) {
        this.ext_config = ext_config;
    }

    public int getTemplate_id() {
        return template_id;
    }

    public void setTemplate_id(int template_id) {
        this.template_id = template_id;
    }

    public String getDiy_cs_wechat() {
        return diy_cs_wechat;
    }

    public void setDiy_cs_wechat(String diy_cs_wechat) {
        this.diy_cs_wechat = diy_cs_wechat;
    }

    public String getDiy_cs_qq() {
        return diy_cs_qq;
    }

    public void setDiy_cs_qq(String diy_cs_qq) {
        this.diy_cs_qq = diy_cs_qq;
    }

    public int getSys_run_mode() {
        return sys_run_mode;
    }

    /**
     * Any int is accepted; no set of allowed modes is enforced here.
     */
    public void setSys_run_mode(int sys_run_mode) {
        this.sys_run_mode = sys_run_mode;
    }

    public String getSys_user_id() {
        return sys_user_id;
    }

    public void setSys_user_id(String sys_user_id) {
        this.sys_user_id = sys_user_id;
    }

    public String getMedia_name() {
        return media_name;
    }

    public void setMedia_name(String media_name) {
        this.media_name = media_name;
    }

    public String getPlatform_cs_wechat() {
        return platform_cs_wechat;
    }

    public void setPlatform_cs_wechat(String platform_cs_wechat) {
        this.platform_cs_wechat = platform_cs_wechat;
    }

    public String getPlatform_cs_qq() {
        return platform_cs_qq;
    }

    public void setPlatform_cs_qq(String platform_cs_qq) {
        this.platform_cs_qq = platform_cs_qq;
    }

    public String getMediumEntrys() {
        return mediumEntrys;
    }

    /**
     * Stores the String as given; this class does not split or parse its content.
     */
    public void setMediumEntrys(String mediumEntrys) {
        this.mediumEntrys = mediumEntrys;
    }

    public String getPlatform_cs_qrcode_src_string() {
        return platform_cs_qrcode_src_string;
    }

    public void setPlatform_cs_qrcode_src_string(String platform_cs_qrcode_src_string) {
        this.platform_cs_qrcode_src_string = platform_cs_qrcode_src_string;
    }

    public String getPlatform_cs_qrcode_src_string_small() {
        return platform_cs_qrcode_src_string_small;
    }

    public void setPlatform_cs_qrcode_src_string_small(String platform_cs_qrcode_src_string_small) {
        this.platform_cs_qrcode_src_string_small = platform_cs_qrcode_src_string_small;
    }

    public String getDiy_cs_qrcode_src_string() {
        return diy_cs_qrcode_src_string;
    }

    public void setDiy_cs_qrcode_src_string(String diy_cs_qrcode_src_string) {
        this.diy_cs_qrcode_src_string = diy_cs_qrcode_src_string;
    }

    /**
     * Returns the primitive long, 0 if setCreate_time_long was never called.
     */
    public long getCreate_time_long() {
        return create_time_long;
    }

    public void setCreate_time_long(long create_time_long) {
        this.create_time_long = create_time_long;
    }

    public long getModify_time_long() {
        return modify_time_long;
    }

    public void setModify_time_long(long modify_time_long) {
        this.modify_time_long = modify_time_long;
    }

    public String getQrcode_src_string() {
        return qrcode_src_string;
    }

    public void setQrcode_src_string(String qrcode_src_string) {
        this.qrcode_src_string = qrcode_src_string;
    }

    public String getQrcode_src_string_small() {
        return qrcode_src_string_small;
    }

    public void setQrcode_src_string_small(String qrcode_src_string_small) {
        this.qrcode_src_string_small = qrcode_src_string_small;
    }

    public String getDiy_cs_qrcode_src_string_small() {
        return diy_cs_qrcode_src_string_small;
    }

    public void setDiy_cs_qrcode_src_string_small(String diy_cs_qrcode_src_string_small) {
        this.diy_cs_qrcode_src_string_small = diy_cs_qrcode_src_string_small;
    }

    public String getQrcode_res_upload_time_long() {
        return qrcode_res_upload_time_long;
    }

    /**
     * Accepts any String, including null or empty, and stores it without conversion to a number.
     */
    public void setQrcode_res_upload_time_long(String qrcode_res_upload_time_long) {
        this.qrcode_res_upload_time_long = qrcode_res_upload_time_long;
    }

    public long getCurrent_time_long() {
        return current_time_long;
    }

    /**
     * Overwrites the stored value each call; nothing else in the class touches this field.
     */
    public void setCurrent_time_long(long current_time_long) {
        this.current_time_long = current_time_long;
    }
}
