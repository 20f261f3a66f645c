package cn.veldania.bigwhale.model;

/**
 * BXM ad settings of ext_config: the ad position id of each placement.
 */
public class AndroidBxmModel {

    /**
     * The field names are the JSON keys Gson fills; renaming one drops its value.
     */
    private String bookshelf_top;
    private String bookdetail_ad1;
    private String bookshelf_suspend;

    public String getBookshelf_top() {
        return bookshelf_top;
    }

    public String getBookdetail_ad1() {
        return bookdetail_ad1;
    }

    public String getBookshelf_suspend() {
        return bookshelf_suspend;
    }
}
