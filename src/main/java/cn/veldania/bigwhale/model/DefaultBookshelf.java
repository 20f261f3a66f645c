/*
 * Mutable holder for one book's display data: title, category, status and length codes, counts,
 * chapter id, pay and VIP flags, two descriptions and four cover strings. Every method is a getter
 * or setter with no checks, so each value is exactly what was last set, with 0, false or null
 * until then.
 */
package cn.veldania.bigwhale.model;

/**
 * This class describes a book for a default bookshelf or banner.
 */
public class DefaultBookshelf {

    /**
     * Field declarations are split between this block and others placed beside their accessors
     * further down; all are instance fields of the same object whatever their position.
     */
    private String book_title;
    private int length_type;
    private int serial_status;
    private int book_id;
    private String book_cate_name;
    private String book_cover_src_string;
    private long current_time_long;

    private String book_desc;
    private int book_cate_id;

    public int getBook_cate_id() {
        return book_cate_id;
    }

    public void setBook_cate_id(int book_cate_id) {
        this.book_cate_id = book_cate_id;
    }

    /**
     * Reads book_cover_src_string_small before its declaration below, which Java allows for an
     * instance field used inside a method.
     */
    public String getBook_cover_src_string_small() {
        return book_cover_src_string_small;
    }

    public void setBook_cover_src_string_small(String book_cover_src_string_small) {
        this.book_cover_src_string_small = book_cover_src_string_small;
    }

    private String book_cover_src_string_small;

    public int getChapter_count() {
        return chapter_count;
    }

    public void setChapter_count(int chapter_count) {
        this.chapter_count = chapter_count;
    }

    private int chapter_count;

    public int getClick_count() {
        return click_count;
    }

    public void setClick_count(int click_count) {
        this.click_count = click_count;
    }

    private int click_count;

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    private int pay_type;

    /**
     * The accessor keeps the field name, so the boolean getter is isIs_vip_free. Here the value is
     * a real boolean defaulting to false, while LatelyRead keeps is_vip_free as a String.
     */
    public boolean isIs_vip_free() {
        return is_vip_free;
    }

    public void setIs_vip_free(boolean is_vip_free) {
        this.is_vip_free = is_vip_free;
    }

    private boolean is_vip_free;

    public int getWord_num() {
        return word_num;
    }

    public void setWord_num(int word_num) {
        this.word_num = word_num;
    }

    private int word_num;

    /**
     * first_chapter_id is an int here, whereas Books.ResultBean and LatelyRead keep it as a
     * String, so moving ids between these models needs a conversion.
     */
    public int getFirst_chapter_id() {
        return first_chapter_id;
    }

    public void setFirst_chapter_id(int first_chapter_id) {
        this.first_chapter_id = first_chapter_id;
    }

    private int first_chapter_id;

    public String getBook_desc() {
        return book_desc;
    }

    public void setBook_desc(String book_desc) {
        this.book_desc = book_desc;
    }

    public String getBook_brief() {
        return book_brief;
    }

    public void setBook_brief(String book_brief) {
        this.book_brief = book_brief;
    }

    /**
     * book_brief is separate from book_desc; setting one leaves the other unchanged, and each
     * reads null until set.
     */
    private String book_brief;


    public String getBook_banner_cover_src_string_small() {
        return book_banner_cover_src_string_small;
    }

    public void setBook_banner_cover_src_string_small(String book_banner_cover_src_string_small) {
        this.book_banner_cover_src_string_small = book_banner_cover_src_string_small;
    }

    public String getBook_banner_cover_src_string() {
        return book_banner_cover_src_string;
    }

    public void setBook_banner_cover_src_string(String book_banner_cover_src_string) {
        this.book_banner_cover_src_string = book_banner_cover_src_string;
    }

    /**
     * Banner covers are kept apart from book_cover_src_string and its small variant. Nothing falls
     * back from one to the other, so an unset banner cover reads null even when the normal cover
     * is set.
     */
    private String book_banner_cover_src_string_small;
    private String book_banner_cover_src_string;


    public int getBook_id() {
        return book_id;
    }

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }

    public String getBook_cate_name() {
        return book_cate_name;
    }

    public void setBook_cate_name(String book_cate_name) {
        this.book_cate_name = book_cate_name;
    }

    public int getSerial_status() {
        return serial_status;
    }

    public void setSerial_status(int serial_status) {
        this.serial_status = serial_status;
    }

    public int getLength_type() {
        return length_type;
    }

    public void setLength_type(int length_type) {
        this.length_type = length_type;
    }


    public String getBook_title() {
        return book_title;
    }

    public void setBook_title(String book_title) {
        this.book_title = book_title;
    }


    public String getBook_cover_src_string() {
        return book_cover_src_string;
    }

    public void setBook_cover_src_string(String book_cover_src_string) {
        this.book_cover_src_string = book_cover_src_string;
    }


    public long getCurrent_time_long() {
        return current_time_long;
    }

    public void setCurrent_time_long(long current_time_long) {
        this.current_time_long = current_time_long;
    }
}
