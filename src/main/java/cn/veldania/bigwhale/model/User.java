/*
 * Holds one user's data as a plain mutable bean. Each private field has a getter and a setter that
 * only return or store it, with no checks, copying or derived values. Ids, open ids, a token,
 * profile text, balances, subscription state and many times sit side by side, and nothing here
 * keeps them consistent with one another. Primitive fields default to 0 or false and String fields
 * to null, so an unset number or flag cannot be told apart from a real 0 or false.
 */
package cn.veldania.bigwhale.model;

/**
 * 登录获取用户信息
 */

public class User {

    private int user_bind_status;
    /**
     * Primitive int, so a user object that was never filled reports user_id 0.
     */
    private int user_id;
    private int medium_id;
    private int medium_type;
    /**
     * medium_open_id and platform_open_id are separate Strings set independently; neither is
     * derived from the other.
     */
    private String medium_open_id;
    private String platform_open_id;
    /**
     * Held as a String, so leading zeros or a plus sign are kept; no format check is done.
     */
    private String mobile_no;
    private String nickname;
    /**
     * A String rather than a number or enum, so any text is accepted.
     */
    private String sex;
    private String city;
    private String province;
    private String country;
    /**
     * user_source and user_status are plain ints with no enforced set of values.
     */
    private int user_source;
    private int user_status;
    private String spread_entry;
    private int vip_level;
    /**
     * Balances are plain ints with no bound check; negative values are stored as given.
     */
    private int balance_bean;
    private int balance_gold;
    private int spread_link_id;
    /**
     * Primitive boolean, so it reads false until setIs_subscribe(true) is called.
     */
    private boolean is_subscribe;
    /**
     * Plain int; this class never increments it, so it changes only when the caller sets it.
     */
    private int version;
    /**
     * Returned by getToken exactly as stored; nothing here checks, trims or formats it.
     */
    private String token;
    private String media_name;
    private String medium_name;
    private String entry_name;
    private String channel_name;
    /**
     * Stored as text; no URL parsing or validation happens here.
     */
    private String link_url;
    private String sys_user_id;
    private long create_time_long;
    private long modify_time_long;
    private String avatar_src_string;
    private String avatar_src_string_small;
    /**
     * Typed String, as are subscribe_date_long, unsubscribe_date_long, last_interact_time_long and
     * readclose_onehour_date_long, while the other time fields are long, so code comparing times
     * must parse these first and handle null or empty text.
     */
    private String vip_valid_time_long;
    /**
     * Primitive long, 0 when never set; no unit or epoch is checked.
     */
    private long last_login_time_long;
    private long send_first_charge_message_time_long;
    private String subscribe_date_long;
    private String unsubscribe_date_long;
    private String last_interact_time_long;
    private String readclose_onehour_date_long;
    private long last_push_voucher_time_long;
    private long current_time_long;

    public int getUser_bind_status() {
        return user_bind_status;
    }

    public void setUser_bind_status(int user_bind_status) {
        this.user_bind_status = user_bind_status;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getMedium_id() {
        return medium_id;
    }

    public void setMedium_id(int medium_id) {
        this.medium_id = medium_id;
    }

    public int getMedium_type() {
        return medium_type;
    }

    /**
     * Any int is accepted; no allowed set of types is enforced here.
     */
    public void setMedium_type(int medium_type) {
        this.medium_type = medium_type;
    }

    public String getMedium_open_id() {
        return medium_open_id;
    }

    public void setMedium_open_id(String medium_open_id) {
        this.medium_open_id = medium_open_id;
    }

    public String getPlatform_open_id() {
        return platform_open_id;
    }

    public void setPlatform_open_id(String platform_open_id) {
        this.platform_open_id = platform_open_id;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getUser_source() {
        return user_source;
    }

    public void setUser_source(int user_source) {
        this.user_source = user_source;
    }

    public int getUser_status() {
        return user_status;
    }

    public void setUser_status(int user_status) {
        this.user_status = user_status;
    }

    public String getSpread_entry() {
        return spread_entry;
    }

    public void setSpread_entry(String spread_entry) {
        this.spread_entry = spread_entry;
    }

    public int getVip_level() {
        return vip_level;
    }

    public void setVip_level(int vip_level) {
        this.vip_level = vip_level;
    }

    public int getBalance_bean() {
        return balance_bean;
    }

    /**
     * Overwrites the balance; there is no add or subtract helper, so the caller computes any
     * change and passes in the whole new value.
     */
    public void setBalance_bean(int balance_bean) {
        this.balance_bean = balance_bean;
    }

    public int getBalance_gold() {
        return balance_gold;
    }

    public void setBalance_gold(int balance_gold) {
        this.balance_gold = balance_gold;
    }

    public int getSpread_link_id() {
        return spread_link_id;
    }

    public void setSpread_link_id(int spread_link_id) {
        this.spread_link_id = spread_link_id;
    }

    /**
     * With the is prefix on a boolean, JavaBeans introspection derives the property name
     * is_subscribe from isIs_subscribe and setIs_subscribe.
     */
    public boolean isIs_subscribe() {
        return is_subscribe;
    }

    public void setIs_subscribe(boolean is_subscribe) {
        this.is_subscribe = is_subscribe;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getToken() {
        return token;
    }

    /**
     * Accepts null or empty text and stores it unchanged.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public String getMedia_name() {
        return media_name;
    }

    public void setMedia_name(String media_name) {
        this.media_name = media_name;
    }

    public String getMedium_name() {
        return medium_name;
    }

    public void setMedium_name(String medium_name) {
        this.medium_name = medium_name;
    }

    public String getEntry_name() {
        return entry_name;
    }

    public void setEntry_name(String entry_name) {
        this.entry_name = entry_name;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public String getSys_user_id() {
        return sys_user_id;
    }

    public void setSys_user_id(String sys_user_id) {
        this.sys_user_id = sys_user_id;
    }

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

    public String getAvatar_src_string() {
        return avatar_src_string;
    }

    public void setAvatar_src_string(String avatar_src_string) {
        this.avatar_src_string = avatar_src_string;
    }

    /**
     * Returns the small variant independently of avatar_src_string; neither is derived from the
     * other.
     */
    public String getAvatar_src_string_small() {
        return avatar_src_string_small;
    }

    public void setAvatar_src_string_small(String avatar_src_string_small) {
        this.avatar_src_string_small = avatar_src_string_small;
    }

    /**
     * Returns the raw String; null or empty values pass through untouched.
     */
    public String getVip_valid_time_long() {
        return vip_valid_time_long;
    }

    public void setVip_valid_time_long(String vip_valid_time_long) {
        this.vip_valid_time_long = vip_valid_time_long;
    }

    public long getLast_login_time_long() {
        return last_login_time_long;
    }

    public void setLast_login_time_long(long last_login_time_long) {
        this.last_login_time_long = last_login_time_long;
    }

    public long getSend_first_charge_message_time_long() {
        return send_first_charge_message_time_long;
    }

    /**
     * Stores the long as given, with no check against create_time_long or any other time field.
     */
    public void setSend_first_charge_message_time_long(long send_first_charge_message_time_long) {
        this.send_first_charge_message_time_long = send_first_charge_message_time_long;
    }

    public String getSubscribe_date_long() {
        return subscribe_date_long;
    }

    public void setSubscribe_date_long(String subscribe_date_long) {
        this.subscribe_date_long = subscribe_date_long;
    }

    public String getUnsubscribe_date_long() {
        return unsubscribe_date_long;
    }

    public void setUnsubscribe_date_long(String unsubscribe_date_long) {
        this.unsubscribe_date_long = unsubscribe_date_long;
    }

    public String getLast_interact_time_long() {
        return last_interact_time_long;
    }

    public void setLast_interact_time_long(String last_interact_time_long) {
        this.last_interact_time_long = last_interact_time_long;
    }

    public String getReadclose_onehour_date_long() {
        return readclose_onehour_date_long;
    }

    public void setReadclose_onehour_date_long(String readclose_onehour_date_long) {
        this.readclose_onehour_date_long = readclose_onehour_date_long;
    }

    public long getLast_push_voucher_time_long() {
        return last_push_voucher_time_long;
    }

    /**
     * Primitive long; calling this setter is the only way it changes.
     */
    public void setLast_push_voucher_time_long(long last_push_voucher_time_long) {
        this.last_push_voucher_time_long = last_push_voucher_time_long;
    }

    public long getCurrent_time_long() {
        return current_time_long;
    }

    /**
     * Last setter; it only stores the value, with no link to the system clock.
     */
    public void setCurrent_time_long(long current_time_long) {
        this.current_time_long = current_time_long;
    }
}
