/*
 * Gson model of a channel's category list; each entry pairs a numeric category id with its display
 * name.
 */
package cn.veldania.bigwhale.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Categories of one channel. The book room also reuses ResultBean for its serial-status tags.
 */
public class BookClassify {

    /**
     * Starts empty, so callers can iterate getResult even when the JSON has no result key.
     */
    private List<ResultBean> result = new ArrayList<>();

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * One category.
     */
    public static class ResultBean {

        private int book_cate_id;
        private String book_cate_name;

        public int getBook_cate_id() {
            return book_cate_id;
        }

        /**
         * The setters let entries be built by hand rather than from JSON; no value is checked.
         */
        public void setBook_cate_id(int book_cate_id) {
            this.book_cate_id = book_cate_id;
        }

        public String getBook_cate_name() {
            return book_cate_name;
        }

        public void setBook_cate_name(String book_cate_name) {
            this.book_cate_name = book_cate_name;
        }
    }
}
