/*
 * Gson model of a book's chapter list; each entry pairs a numeric chapter id with its title.
 */
package cn.veldania.bigwhale.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Chapter list of one book, in reading order.
 */
public class BookChapters {

    /**
     * Starts as an empty list, so getResult does not return null when the key is absent from the
     * JSON.
     */
    private List<ResultBean> result = new ArrayList<>();

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * One chapter.
     */
    public static class ResultBean {

        private int book_chapter_id;
        private String chapter_title;

        public int getBook_chapter_id() {
            return book_chapter_id;
        }

        public String getChapter_title() {
            return chapter_title;
        }
    }
}
