/*
 * Gson model of one book's detail: the id, text fields, two cover image URLs and the latest
 * chapter, which BookCaseOperateUtils.conver copies into a shelf item.
 */
package cn.veldania.bigwhale.model;

/**
 * Detail of one book. is_bookshelf says whether the signed-in user has it on the shelf.
 */
public class BookDetail {

    /**
     * The local bookshelf matches books by this id.
     */
    private int book_id;
    private String book_title;
    private String book_desc;
    private String book_author_pseudonym;
    private String book_cate_name;
    private String book_cover_src_string;
    private String book_cover_src_string_small;
    /**
     * Kept as an int here; conver turns it into a string for the shelf item, e.g. 57 becomes "57".
     */
    private int last_update_chapter_id;
    private String last_update_chapter_title;
    /**
     * Gson fills fields by their name, so the JSON key is is_bookshelf; the getter's name plays no
     * part in parsing.
     */
    private boolean is_bookshelf;

    public int getBook_id() {
        return book_id;
    }

    public String getBook_title() {
        return book_title;
    }

    public String getBook_desc() {
        return book_desc;
    }

    public String getBook_author_pseudonym() {
        return book_author_pseudonym;
    }

    public String getBook_cate_name() {
        return book_cate_name;
    }

    public String getBook_cover_src_string() {
        return book_cover_src_string;
    }

    public String getBook_cover_src_string_small() {
        return book_cover_src_string_small;
    }

    public int getLast_update_chapter_id() {
        return last_update_chapter_id;
    }

    public String getLast_update_chapter_title() {
        return last_update_chapter_title;
    }

    public boolean getIs_bookshelf() {
        return is_bookshelf;
    }
}
