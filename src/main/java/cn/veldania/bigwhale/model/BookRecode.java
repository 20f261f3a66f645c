package cn.veldania.bigwhale.model;

/**
 * One reading record the reader page sends through jsbridge://syncOneBookHistory; the book and
 * chapter ids arrive as text.
 */
public class BookRecode {

    /**
     * The ids arrive as strings and need parsing before they can be compared with int ids such as
     * BookDetail's book_id.
     */
    private String bid;
    private String cid;
    private String title;
    private String category;
    private String chapter_title;
    private String cover;

    public String getBid() {
        return bid;
    }

    public String getCid() {
        return cid;
    }

    public String getTitle() {
        return title;
    }

    public String getCategory() {
        return category;
    }

    public String getChapter_title() {
        return chapter_title;
    }

    public String getCover() {
        return cover;
    }
}
