/*
 * Groups three lists of per-book records, each list typed by its own nested static class,
 * alongside one top-level long value. The outer object only stores and hands back these
 * references: it never builds, sorts, filters or copies the lists, so whatever code fills it
 * decides their order and contents. The three nested types share the same seventeen per-book
 * fields, and HotBean adds two banner cover strings on top of them. Nothing in the class checks
 * values. A freshly constructed instance therefore has null lists, zero numbers and false booleans
 * until the setters are called.
 */
package cn.veldania.bigwhale.model;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one is the only way to create an
 * instance, and every field starts at its Java default.
 */
public class BookIndex {

    /**
     * A long, so it can hold values beyond the int range. It is separate from the
     * current_time_long held in each nested bean, and nothing here keeps the two in step.
     */
    private long current_time_long;
    /**
     * Starts as null rather than as an empty list. Iterating getHot() on an instance whose setter
     * was never called throws a NullPointerException.
     */
    private List<HotBean> hot;
    /**
     * Holds whatever List was passed to the setter. Element order is the caller's, and duplicates
     * or null elements are not rejected.
     */
    private List<RankingBean> ranking;
    /**
     * Same rules as hot and ranking: null until set, with order and contents left to the caller.
     */
    private List<ChoiceBean> choice;

    public long getCurrent_time_long() {
        return current_time_long;
    }

    public void setCurrent_time_long(long current_time_long) {
        this.current_time_long = current_time_long;
    }

    /**
     * Returns the stored reference itself, not a copy. If the stored list is mutable, changes made
     * through the returned list show up in this BookIndex and in anything else holding the same
     * list.
     */
    public List<HotBean> getHot() {
        return hot;
    }

    /**
     * Replaces the reference without copying. Later changes to the caller's list are seen here,
     * and passing null puts the field back to its initial state.
     */
    public void setHot(List<HotBean> hot) {
        this.hot = hot;
    }

    public List<RankingBean> getRanking() {
        return ranking;
    }

    public void setRanking(List<RankingBean> ranking) {
        this.ranking = ranking;
    }

    public List<ChoiceBean> getChoice() {
        return choice;
    }

    public void setChoice(List<ChoiceBean> choice) {
        this.choice = choice;
    }

    /**
     * Carries the same per-book fields as RankingBean and ChoiceBean, plus two banner cover
     * strings. The three classes share no supertype, so code that handles more than one list must
     * treat each type separately or copy fields across by hand.
     */
    public static class HotBean {

        /**
         * One of two banner cover variants, paired with the _small field below. No link between
         * the pair is enforced, so either may be null while the other is set.
         */
        private String book_banner_cover_src_string;
        private String book_banner_cover_src_string_small;
        /**
         * An int, so ids above 2147483647 cannot be stored here. Each of the three bean types
         * keeps its own book_id, and nothing checks that ids are unique within or across the
         * lists.
         */
        private int book_id;
        private int book_cate_id;
        private String book_cate_name;
        /**
         * Kept as a raw int with no range check or named constants, so the class gives no meaning
         * to particular values; the same holds for length_type and pay_type.
         */
        private int serial_status;
        private int length_type;
        private String book_title;
        private int pay_type;
        private String book_brief;
        private String book_desc;
        /**
         * These counts are plain ints with no checks. Negative values are accepted as given, and
         * nothing ties word_num, chapter_count and first_chapter_id to one another.
         */
        private int word_num;
        private int chapter_count;
        private int first_chapter_id;
        /**
         * A boolean field named with an is_ prefix. The JavaBeans getter derived from it is
         * therefore isIs_vip_free rather than isVip_free, and any code that looks up the property
         * by name must use that form.
         */
        private boolean is_vip_free;
        private int click_count;
        private String book_cover_src_string;
        private String book_cover_src_string_small;
        /**
         * Each HotBean carries its own copy of this long, apart from the outer BookIndex value, so
         * elements of the hot list may hold different values.
         */
        private long current_time_long;

        public String getBook_banner_cover_src_string() {
            return book_banner_cover_src_string;
        }

        public void setBook_banner_cover_src_string(String book_banner_cover_src_string) {
            this.book_banner_cover_src_string = book_banner_cover_src_string;
        }

        public String getBook_banner_cover_src_string_small() {
            return book_banner_cover_src_string_small;
        }

        public void setBook_banner_cover_src_string_small(String book_banner_cover_src_string_small) {
            this.book_banner_cover_src_string_small = book_banner_cover_src_string_small;
        }

        public int getBook_id() {
            return book_id;
        }

        public void setBook_id(int book_id) {
            this.book_id = book_id;
        }

        public int getBook_cate_id() {
            return book_cate_id;
        }

        public void setBook_cate_id(int book_cate_id) {
            this.book_cate_id = book_cate_id;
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

        public int getPay_type() {
            return pay_type;
        }

        public void setPay_type(int pay_type) {
            this.pay_type = pay_type;
        }

        public String getBook_brief() {
            return book_brief;
        }

        public void setBook_brief(String book_brief) {
            this.book_brief = book_brief;
        }

        public String getBook_desc() {
            return book_desc;
        }

        public void setBook_desc(String book_desc) {
            this.book_desc = book_desc;
        }

        public int getWord_num() {
            return word_num;
        }

        public void setWord_num(int word_num) {
            this.word_num = word_num;
        }

        public int getChapter_count() {
            return chapter_count;
        }

        public void setChapter_count(int chapter_count) {
            this.chapter_count = chapter_count;
        }

        public int getFirst_chapter_id() {
            return first_chapter_id;
        }

        public void setFirst_chapter_id(int first_chapter_id) {
            this.first_chapter_id = first_chapter_id;
        }

        public boolean isIs_vip_free() {
            return is_vip_free;
        }

        public void setIs_vip_free(boolean is_vip_free) {
            this.is_vip_free = is_vip_free;
        }

        public int getClick_count() {
            return click_count;
        }

        public void setClick_count(int click_count) {
            this.click_count = click_count;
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

        public long getCurrent_time_long() {
            return current_time_long;
        }

        public void setCurrent_time_long(long current_time_long) {
            this.current_time_long = current_time_long;
        }
    }

    /**
     * Matches ChoiceBean field for field and matches the per-book part of HotBean. Neither class
     * overrides equals or hashCode, so two instances with identical field values are still unequal
     * and hash separately in sets or maps.
     */
    public static class RankingBean {

        private int book_id;
        private int book_cate_id;
        private String book_cate_name;
        private int serial_status;
        private int length_type;
        private String book_title;
        private int pay_type;
        private String book_brief;
        private String book_desc;
        private int word_num;
        private int chapter_count;
        private int first_chapter_id;
        private boolean is_vip_free;
        private int click_count;
        private String book_cover_src_string;
        private String book_cover_src_string_small;
        /**
         * Set per element, like the matching field in HotBean. A list of RankingBean can mix
         * values here, and the outer current_time_long does not override them.
         */
        private long current_time_long;

        public int getBook_id() {
            return book_id;
        }

        public void setBook_id(int book_id) {
            this.book_id = book_id;
        }

        public int getBook_cate_id() {
            return book_cate_id;
        }

        public void setBook_cate_id(int book_cate_id) {
            this.book_cate_id = book_cate_id;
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

        public int getPay_type() {
            return pay_type;
        }

        public void setPay_type(int pay_type) {
            this.pay_type = pay_type;
        }

        public String getBook_brief() {
            return book_brief;
        }

        public void setBook_brief(String book_brief) {
            this.book_brief = book_brief;
        }

        public String getBook_desc() {
            return book_desc;
        }

        public void setBook_desc(String book_desc) {
            this.book_desc = book_desc;
        }

        public int getWord_num() {
            return word_num;
        }

        public void setWord_num(int word_num) {
            this.word_num = word_num;
        }

        public int getChapter_count() {
            return chapter_count;
        }

        public void setChapter_count(int chapter_count) {
            this.chapter_count = chapter_count;
        }

        public int getFirst_chapter_id() {
            return first_chapter_id;
        }

        public void setFirst_chapter_id(int first_chapter_id) {
            this.first_chapter_id = first_chapter_id;
        }

        public boolean isIs_vip_free() {
            return is_vip_free;
        }

        public void setIs_vip_free(boolean is_vip_free) {
            this.is_vip_free = is_vip_free;
        }

        public int getClick_count() {
            return click_count;
        }

        public void setClick_count(int click_count) {
            this.click_count = click_count;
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

        public long getCurrent_time_long() {
            return current_time_long;
        }

        public void setCurrent_time_long(long current_time_long) {
            this.current_time_long = current_time_long;
        }
    }

    /**
     * A separate type from RankingBean even though the members are identical. A List<RankingBean>
     * cannot be passed to setChoice without converting each element into a ChoiceBean.
     */
    public static class ChoiceBean {

        private int book_id;
        private int book_cate_id;
        private String book_cate_name;
        private int serial_status;
        private int length_type;
        private String book_title;
        private int pay_type;
        private String book_brief;
        private String book_desc;
        private int word_num;
        private int chapter_count;
        /**
         * An int here, while BookRelevant keeps first_chapter_id as a String. Moving the value
         * between the two classes needs an explicit conversion, which may fail on non-numeric
         * text.
         */
        private int first_chapter_id;
        private boolean is_vip_free;
        private int click_count;
        private String book_cover_src_string;
        private String book_cover_src_string_small;
        private long current_time_long;

        public int getBook_id() {
            return book_id;
        }

        public void setBook_id(int book_id) {
            this.book_id = book_id;
        }

        public int getBook_cate_id() {
            return book_cate_id;
        }

        public void setBook_cate_id(int book_cate_id) {
            this.book_cate_id = book_cate_id;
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

        public int getPay_type() {
            return pay_type;
        }

        public void setPay_type(int pay_type) {
            this.pay_type = pay_type;
        }

        public String getBook_brief() {
            return book_brief;
        }

        public void setBook_brief(String book_brief) {
            this.book_brief = book_brief;
        }

        public String getBook_desc() {
            return book_desc;
        }

        public void setBook_desc(String book_desc) {
            this.book_desc = book_desc;
        }

        public int getWord_num() {
            return word_num;
        }

        public void setWord_num(int word_num) {
            this.word_num = word_num;
        }

        public int getChapter_count() {
            return chapter_count;
        }

        public void setChapter_count(int chapter_count) {
            this.chapter_count = chapter_count;
        }

        public int getFirst_chapter_id() {
            return first_chapter_id;
        }

        public void setFirst_chapter_id(int first_chapter_id) {
            this.first_chapter_id = first_chapter_id;
        }

        public boolean isIs_vip_free() {
            return is_vip_free;
        }

        public void setIs_vip_free(boolean is_vip_free) {
            this.is_vip_free = is_vip_free;
        }

        public int getClick_count() {
            return click_count;
        }

        public void setClick_count(int click_count) {
            this.click_count = click_count;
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

        /**
         * As in the other beans, this returns exactly what the setter stored; nothing reads the
         * system clock.
         */
        public long getCurrent_time_long() {
            return current_time_long;
        }

        /**
         * Stores the argument unchanged, with no check against the outer or sibling values.
         */
        public void setCurrent_time_long(long current_time_long) {
            this.current_time_long = current_time_long;
        }
    }
}
