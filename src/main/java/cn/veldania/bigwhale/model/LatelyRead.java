/*
 * Holds one recently read book entry with its chapter position, category names, cover strings and
 * an optional TTFeedAd. Most members are plain accessors. The shelf-state getter is the exception:
 * it combines the stored flag with a lookup in BookCaseOperateUtils keyed by book_id, so its
 * answer depends on book_id having been set first.
 */
package cn.veldania.bigwhale.model;

import cn.veldania.bigwhale.util.BookCaseOperateUtils;

import com.bytedance.sdk.openadsdk.TTFeedAd;

public class LatelyRead {

    private String book_title;
    /**
     * serial_status, is_vip_free, book_chan_id and the create and modify times are Strings here,
     * whereas DefaultBookshelf or Books.ResultBean keep the same names as int, boolean or long.
     */
    private String serial_status;
    private int book_id;
    private String chapter_title;
    private String book_cate_name;
    private String book_subcate_name;
    private String book_cover_src_string;
    private long current_time_long;
    private String user_id;
    private int book_chapter_id;
    private String book_chan_id;
    private String is_vip_free;
    /**
     * Only the locally stored part of the shelf state; getIs_bookshelf can still return true while
     * this is false.
     */
    private boolean is_bookshelf;
    private String first_chapter_id;
    private String book_cover_src_string_small;
    private String create_time_long;
    private String modify_time_long;

    /**
     * Optional ad object; it stays null unless setTtFeedAd runs, so callers check it before use.
     */
    private TTFeedAd ttFeedAd;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getBook_id() {
        return book_id;
    }

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }

    public int getBook_chapter_id() {
        return book_chapter_id;
    }

    public void setBook_chapter_id(int book_chapter_id) {
        this.book_chapter_id = book_chapter_id;
    }

    public String getBook_chan_id() {
        return book_chan_id;
    }

    public void setBook_chan_id(String book_chan_id) {
        this.book_chan_id = book_chan_id;
    }

    public String getBook_title() {
        return book_title;
    }

    public void setBook_title(String book_title) {
        this.book_title = book_title;
    }

    public String getChapter_title() {
        return chapter_title;
    }

    public void setChapter_title(String chapter_title) {
        this.chapter_title = chapter_title;
    }

    public String getIs_vip_free() {
        return is_vip_free;
    }

    public void setIs_vip_free(String is_vip_free) {
        this.is_vip_free = is_vip_free;
    }

    public String getSerial_status() {
        return serial_status;
    }

    public void setSerial_status(String serial_status) {
        this.serial_status = serial_status;
    }

    public String getBook_cate_name() {
        return book_cate_name;
    }

    public void setBook_cate_name(String book_cate_name) {
        this.book_cate_name = book_cate_name;
    }

    public String getBook_subcate_name() {
        return book_subcate_name;
    }

    public void setBook_subcate_name(String book_subcate_name) {
        this.book_subcate_name = book_subcate_name;
    }

    /**
     * Returns true when the stored flag is true, and otherwise returns what
     * BookCaseOperateUtils.isJoinBookcase(book_id) returns; the lookup is skipped when the flag is
     * already true. Example: after setIs_bookshelf(false) with book_id 42, the result is whatever
     * isJoinBookcase(42) returns, so clearing the flag alone does not make this false. If book_id
     * was never set, the lookup runs with 0.
     */
    public boolean getIs_bookshelf() {
        return is_bookshelf || BookCaseOperateUtils.isJoinBookcase(book_id);
    }

    public void setIs_bookshelf(boolean is_bookshelf) {
        this.is_bookshelf = is_bookshelf;
    }

    public String getFirst_chapter_id() {
        return first_chapter_id;
    }

    public void setFirst_chapter_id(String first_chapter_id) {
        this.first_chapter_id = first_chapter_id;
    }

    public String getBook_cover_src_string() {
        return book_cover_src_string;
    }

    public void setBook_cover_src_string(String book_cover_src_string) {
        this.book_cover_src_string = book_cover_src_string;
    }

    public String getBook_cover_src_string_small() {
        return book_cover_src_string_small;
    }

    public void setBook_cover_src_string_small(String book_cover_src_string_small) {
        this.book_cover_src_string_small = book_cover_src_string_small;
    }

    public String getCreate_time_long() {
        return create_time_long;
    }

    public void setCreate_time_long(String create_time_long) {
        this.create_time_long = create_time_long;
    }

    public String getModify_time_long() {
        return modify_time_long;
    }

    public void setModify_time_long(String modify_time_long) {
        this.modify_time_long = modify_time_long;
    }

    public long getCurrent_time_long() {
        return current_time_long;
    }

    public void setCurrent_time_long(long current_time_long) {
        this.current_time_long = current_time_long;
    }

    public TTFeedAd getTtFeedAd() {
        return ttFeedAd;
    }

    public void setTtFeedAd(TTFeedAd ttFeedAd) {
        this.ttFeedAd = ttFeedAd;
    }

}
