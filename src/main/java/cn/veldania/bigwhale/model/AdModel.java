package cn.veldania.bigwhale.model;

/**
 * The ad slots the app uses at run time, taken from ext_config at start-up: TTAD for the Bytedance
 * SDK, BXM for the BXM ad positions.
 */
public class AdModel {

    /**
     * Bytedance app id and name and the slot ids of the category list, the reader bottom and
     * centre banners and the "my" page footer.
     */
    public static class TTAD {

        private String appId;
        private String appName;
        private String classifyList;
        private String readerBottom;
        private String readerCenter;
        private String meFooter;

        public TTAD() {
        }

        public TTAD(String appId, String appName, String classifyList, String readerBottom,
                    String readerCenter, String meFooter) {
            this.appId = appId;
            this.appName = appName;
            this.classifyList = classifyList;
            this.readerBottom = readerBottom;
            this.readerCenter = readerCenter;
            this.meFooter = meFooter;
        }

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public String getClassifyList() {
            return classifyList;
        }

        public void setClassifyList(String classifyList) {
            this.classifyList = classifyList;
        }

        public String getReaderBottom() {
            return readerBottom;
        }

        public void setReaderBottom(String readerBottom) {
            this.readerBottom = readerBottom;
        }

        public String getReaderCenter() {
            return readerCenter;
        }

        public void setReaderCenter(String readerCenter) {
            this.readerCenter = readerCenter;
        }

        public String getMeFooter() {
            return meFooter;
        }

        public void setMeFooter(String meFooter) {
            this.meFooter = meFooter;
        }
    }

    /**
     * BXM ad position ids: bookcase top, book detail (red pack) and the bookcase's floating ad.
     */
    public static class BXM {

        private String bookcaseTop;
        private String bookDetail;
        private String bxmSuspend;

        public BXM() {
        }

        public BXM(String bookcaseTop, String bookDetail, String bxmSuspend) {
            this.bookcaseTop = bookcaseTop;
            this.bookDetail = bookDetail;
            this.bxmSuspend = bxmSuspend;
        }

        public String getBookcaseTop() {
            return bookcaseTop;
        }

        public void setBookcaseTop(String bookcaseTop) {
            this.bookcaseTop = bookcaseTop;
        }

        public String getBookDetail() {
            return bookDetail;
        }

        public void setBookDetail(String bookDetail) {
            this.bookDetail = bookDetail;
        }

        public String getBxmSuspend() {
            return bxmSuspend;
        }

        public void setBxmSuspend(String bxmSuspend) {
            this.bxmSuspend = bxmSuspend;
        }
    }
}
