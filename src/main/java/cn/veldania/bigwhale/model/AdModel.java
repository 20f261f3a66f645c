package cn.veldania.bigwhale.model;

/**
 * The ad slots the app uses at run time, taken from ext_config at start-up: TTAD for the Bytedance
 * SDK, BXM for the BXM ad positions.
 */
public class AdModel {

    /**
     * Bytedance app id and name and the slot ids of the category list and the reader bottom and
     * centre banners.
     */
    public static class TTAD {

        private String appId;
        private String appName;
        private String classifyList;
        private String readerBottom;
        private String readerCenter;

        /**
         * Until ext_config arrives this empty instance is used, and every getter returns null.
         */
        public TTAD() {
        }

        /**
         * AppFlavorsUtils.setTT fills this from ext_config; categories_list becomes classifyList,
         * and me_footer is not kept.
         */
        public TTAD(String appId, String appName, String classifyList, String readerBottom, String readerCenter) {
            this.appId = appId;
            this.appName = appName;
            this.classifyList = classifyList;
            this.readerBottom = readerBottom;
            this.readerCenter = readerCenter;
        }

        public String getAppId() {
            return appId;
        }

        public String getAppName() {
            return appName;
        }

        public String getClassifyList() {
            return classifyList;
        }

        public String getReaderBottom() {
            return readerBottom;
        }

        public String getReaderCenter() {
            return readerCenter;
        }
    }

    /**
     * BXM ad position ids: bookcase top, book detail (red pack) and the bookcase's floating ad.
     */
    public static class BXM {

        private String bookcaseTop;
        private String bookDetail;
        private String bxmSuspend;

        /**
         * Empty until ext_config arrives; every getter returns null.
         */
        public BXM() {
        }

        /**
         * AppFlavorsUtils.setBXM fills this in order: bookshelf_top, bookdetail_ad1,
         * bookshelf_suspend.
         */
        public BXM(String bookcaseTop, String bookDetail, String bxmSuspend) {
            this.bookcaseTop = bookcaseTop;
            this.bookDetail = bookDetail;
            this.bxmSuspend = bxmSuspend;
        }

        public String getBookcaseTop() {
            return bookcaseTop;
        }

        public String getBookDetail() {
            return bookDetail;
        }

        public String getBxmSuspend() {
            return bxmSuspend;
        }
    }
}
