package cn.veldania.bigwhale.model;

/**
 * BXM ad answer for one ad position.
 */
public class BXMAD {

    /**
     * Null when the answer has no returnValue key.
     */
    private ReturnValueBean returnValue;

    public ReturnValueBean getReturnValue() {
        return returnValue;
    }

    /**
     * The ad: image, title, text and the page it opens.
     */
    public static class ReturnValueBean {

        /**
         * Each field is null when its key is missing.
         */
        private String imgUrl;
        private String title;
        private String introduction;
        private String redirectUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }
    }
}
