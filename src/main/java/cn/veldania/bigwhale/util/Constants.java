package cn.veldania.bigwhale.util;

/**
 * Paths of the H5 pages. HOME_URL is relative to the H5 host (HomeFragment prefixes it); the reader
 * and chapter list URLs are absolute.
 */
public class Constants {
    /**
     * Ends in a slash, so the page paths are appended without one.
     */
    private static final String H5_HOST = "http://md.app.example/";
    public static final String HOME_URL = "themes/appfree/index.html";

    /**
     * The reader page for one book; MyWebViewClient reads bid and cid back from the query, and a
     * cid of -1 lets the page start at the first chapter.
     */
    public static String getBookReaderUrl(int bid, int cid) {
        return H5_HOST + "themes/appfree/reader/index.html?bid=" + bid + "&cid=" + cid;
    }

    /**
     * The chapter list page for one book; unlike the reader URL it carries only bid.
     */
    public static String getChaptersUrl(int bid) {
        return H5_HOST + "themes/appfree/chapters/index.html?bid=" + bid;
    }
}
