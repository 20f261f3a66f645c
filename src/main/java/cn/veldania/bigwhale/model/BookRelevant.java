/*
 * Keeps one book's detail values in private fields behind plain getter and setter pairs, with no
 * logic beyond storing and returning them. The ids come in mixed types: book_id, app_free_id and
 * book_chan_id are ints, while copybook_id and the three chapter ids are Strings. A chapter id
 * here therefore cannot be compared directly with the int ids in BookIndex's beans. Three longs,
 * create_time_long, modify_time_long and current_time_long, sit alongside with no ordering
 * enforced among them.
 */
package cn.veldania.bigwhale.model;

/**
 * Detail record for one book.
 */
public class BookRelevant {

    /**
     * These int fields default to 0 on construction, so a stored 0 cannot be told apart from a
     * value that was never set.
     */
    private int app_free_id;
    private int book_id;
    private int book_status;

    public int getApp_free_id() {
        return app_free_id;
    }

    public void setApp_free_id(int app_free_id) {
        this.app_free_id = app_free_id;
    }

    public int getBook_id() {
        return book_id;
    }

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }

    public int getBook_status() {
        return book_status;
    }

    public void setBook_status(int book_status) {
        this.book_status = book_status;
    }

    /**
     * hot_num is declared below these accessors. Java lets methods refer to fields declared later
     * in the class, so the placement has no effect on behaviour.
     */
    public int getHot_num() {
        return hot_num;
    }

    public void setHot_num(int hot_num) {
        this.hot_num = hot_num;
    }

    private int hot_num;
    private String book_title;
    private int serial_status;
    private String book_desc;
    /**
     * copybook_id is a String while book_id is an int, and the class converts neither.
     * Equal-looking ids may still differ in type when compared.
     */
    private String copybook_id;
    private int book_chan_id;
    private String first_chapter_id;
    private String book_chan_name;
    private String book_cate_name;
    private String book_subcate_name;
    private String book_author_pseudonym;
    /**
     * last_update_chapter_id and lately_read_chapter_id are separate Strings. Setting one never
     * changes the other or first_chapter_id.
     */
    private String last_update_chapter_id;
    private String last_update_chapter_title;
    private String merchant_name;
    private String copybook_title;
    private String lately_read_chapter_id;
    /**
     * A String, not a boolean, so callers must compare its text to test it. Following the field
     * name, its getter is getIs_bookshelf.
     */
    private String is_bookshelf;
    private String book_cover_src_string;
    private String book_cover_src_string_small;
    /**
     * Three independent longs. Setting one never updates another, so modify_time_long can end up
     * smaller than create_time_long if callers pass such values.
     */
    private long create_time_long;
    private long modify_time_long;
    private long current_time_long;

    public String getBook_title() {
        return book_title;
    }

    public void setBook_title(String book_title) {
        this.book_title = book_title;
    }

    public int getSerial_status() {
        return serial_status;
    }

    public void setSerial_status(int serial_status) {
        this.serial_status = serial_status;
    }

    public String getBook_desc() {
        return book_desc;
    }

    public void setBook_desc(String book_desc) {
        this.book_desc = book_desc;
    }

    public String getCopybook_id() {
        return copybook_id;
    }

    public void setCopybook_id(String copybook_id) {
        this.copybook_id = copybook_id;
    }

    public int getBook_chan_id() {
        return book_chan_id;
    }

    public void setBook_chan_id(int book_chan_id) {
        this.book_chan_id = book_chan_id;
    }

    public String getFirst_chapter_id() {
        return first_chapter_id;
    }

    public void setFirst_chapter_id(String first_chapter_id) {
        this.first_chapter_id = first_chapter_id;
    }

    public String getBook_chan_name() {
        return book_chan_name;
    }

    public void setBook_chan_name(String book_chan_name) {
        this.book_chan_name = book_chan_name;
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

    public String getBook_author_pseudonym() {
        return book_author_pseudonym;
    }

    public void setBook_author_pseudonym(String book_author_pseudonym) {
        this.book_author_pseudonym = book_author_pseudonym;
    }

    public String getLast_update_chapter_id() {
        return last_update_chapter_id;
    }

    public void setLast_update_chapter_id(String last_update_chapter_id) {
        this.last_update_chapter_id = last_update_chapter_id;
    }

    public String getLast_update_chapter_title() {
        return last_update_chapter_title;
    }

    public void setLast_update_chapter_title(String last_update_chapter_title) {
        this.last_update_chapter_title = last_update_chapter_title;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public String getCopybook_title() {
        return copybook_title;
    }

    public void setCopybook_title(String copybook_title) {
        this.copybook_title = copybook_title;
    }

    public String getLately_read_chapter_id() {
        return lately_read_chapter_id;
    }

    public void setLately_read_chapter_id(String lately_read_chapter_id) {
        this.lately_read_chapter_id = lately_read_chapter_id;
    }

    public String getIs_bookshelf() {
        return is_bookshelf;
    }

    public void setIs_bookshelf(String is_bookshelf) {
        this.is_bookshelf = is_bookshelf;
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

    public long getCurrent_time_long() {
        return current_time_long;
    }

    /**
     * Like every setter in this class, it stores the argument unchanged with no validation. String
     * setters likewise accept null, and the matching getter then returns null.
     */
    public void setCurrent_time_long(long current_time_long) {
        this.current_time_long = current_time_long;
    }
}
