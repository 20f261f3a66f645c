/*
 * Holds one page of a paged list: page-position fields such as page numbers, counts and first/last
 * flags, plus the page's entries in result, each a ResultBean. Every member is a plain getter or
 * setter, so nothing is computed or checked here. The numbers and flags agree with one another
 * only if whoever fills them sets them consistently. ResultBean pairs descriptive book fields with
 * an optional TTFeedAd, so an entry in the list can also carry an ad object.
 */
package cn.veldania.bigwhale.model;

import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.List;

/**
 * Every int field starts at 0, every boolean at false and both lists at null until a setter runs,
 * so a freshly built instance reports page 0 with no next or previous page and a null result.
 */
public class Books {

    private int previousPageNumber;
    private int firstResult;
    private int pageSize;
    /**
     * Stored apart from nextPageNumber and lastPage, and no setter updates the others, so a caller
     * can read hasNextPage as true while nextPageNumber is still 0.
     */
    private boolean hasNextPage;
    private int totalCount;
    private boolean firstPage;
    private int lastPageNumber;
    private int thisPageLastElementNumber;
    private int nextPageNumber;
    private int thisPageNumber;
    private boolean lastPage;
    private int thisPageFirstElementNumber;
    private boolean hasPreviousPage;
    /**
     * Both lists stay null until their setters run, so code that iterates linkPageNumbers or
     * result must handle null as well as an empty list.
     */
    private List<Integer> linkPageNumbers;
    private List<ResultBean> result;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }


    public boolean isFirstPage() {
        return firstPage;
    }

    public void setFirstPage(boolean firstPage) {
        this.firstPage = firstPage;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public boolean isHasPreviousPage() {
        return hasPreviousPage;
    }

    public void setHasPreviousPage(boolean hasPreviousPage) {
        this.hasPreviousPage = hasPreviousPage;
    }



    public int getLastPageNumber() {
        return lastPageNumber;
    }

    public void setLastPageNumber(int lastPageNumber) {
        this.lastPageNumber = lastPageNumber;
    }

    /**
     * thisPageFirstElementNumber, thisPageLastElementNumber and firstResult are separate fields
     * with no formula between them; each getter returns only what its own setter stored, never a
     * value derived from pageSize or thisPageNumber.
     */
    public int getThisPageFirstElementNumber() {
        return thisPageFirstElementNumber;
    }

    public void setThisPageFirstElementNumber(int thisPageFirstElementNumber) {
        this.thisPageFirstElementNumber = thisPageFirstElementNumber;
    }

    public int getThisPageLastElementNumber() {
        return thisPageLastElementNumber;
    }

    public void setThisPageLastElementNumber(int thisPageLastElementNumber) {
        this.thisPageLastElementNumber = thisPageLastElementNumber;
    }

    public int getNextPageNumber() {
        return nextPageNumber;
    }

    public void setNextPageNumber(int nextPageNumber) {
        this.nextPageNumber = nextPageNumber;
    }

    public int getPreviousPageNumber() {
        return previousPageNumber;
    }

    public void setPreviousPageNumber(int previousPageNumber) {
        this.previousPageNumber = previousPageNumber;
    }

    public int getThisPageNumber() {
        return thisPageNumber;
    }

    public void setThisPageNumber(int thisPageNumber) {
        this.thisPageNumber = thisPageNumber;
    }


    public int getFirstResult() {
        return firstResult;
    }

    public void setFirstResult(int firstResult) {
        this.firstResult = firstResult;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the returned
     * list changes this page object directly.
     */
    public List<Integer> getLinkPageNumbers() {
        return linkPageNumbers;
    }

    public void setLinkPageNumbers(List<Integer> linkPageNumbers) {
        this.linkPageNumbers = linkPageNumbers;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Keeps the caller's list reference, so later changes made to that list show up through
     * getResult; passing null makes getResult return null.
     */
    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One entry of result. Identifier fields mix types: book_id and book_chan_id are int, while
     * copybook_id, first_chapter_id and both chapter ids are String, so comparing ids across
     * fields, or with int ids elsewhere, needs a conversion.
     */
    public static class ResultBean {

        private int app_vip_id;

        private int book_id;

        private int book_status;

        private int pay_type;

        private int book_gold;

        private int hot_num;

        private String book_title;

        private String book_desc;

        private String copybook_id;

        private int book_chan_id;

        private String first_chapter_id;

        private String book_chan_name;

        private String book_cate_name;

        private String book_subcate_name;

        private String book_author_pseudonym;

        private String last_update_chapter_id;

        private String last_update_chapter_title;

        private String merchant_name;

        private String copybook_title;

        private String lately_read_chapter_id;

        /**
         * Kept as a String rather than a boolean, like is_purchased below; code reading either has
         * to compare text and handle null, which is the value until the setter runs.
         */
        private String is_bookshelf;

        private String is_purchased;

        private String book_cover_src_string;

        private String book_cover_src_string_small;

        /**
         * start_time_long and end_time_long are String despite the _long suffix, while the three
         * time fields below are real long values; the String ones default to null and the long
         * ones to 0.
         */
        private String end_time_long;

        private String start_time_long;

        private long create_time_long;

        private long modify_time_long;

        private long current_time_long;

        /**
         * Optional ad object from the openadsdk library. Nothing in this class ties it to the book
         * fields, so an entry may carry an ad, book data or both, and code must check for null
         * before using it.
         */
        private TTFeedAd ttFeedAd;

        public TTFeedAd getTtFeedAd() {
            return ttFeedAd;
        }

        public void setTtFeedAd(TTFeedAd ttFeedAd) {
            this.ttFeedAd = ttFeedAd;
        }

        public int getApp_vip_id() {
            return app_vip_id;
        }

        public void setApp_vip_id(int app_vip_id) {
            this.app_vip_id = app_vip_id;
        }

        public int getBook_id() {
            return book_id;
        }

        public void setBook_id(int book_id) {
            this.book_id = book_id;
        }

        public int getBook_status() {
            return book_status;
        }

        public void setBook_status(int book_status) {
            this.book_status = book_status;
        }

        public int getPay_type() {
            return pay_type;
        }

        public void setPay_type(int pay_type) {
            this.pay_type = pay_type;
        }

        public int getBook_gold() {
            return book_gold;
        }

        public void setBook_gold(int book_gold) {
            this.book_gold = book_gold;
        }

        public int getHot_num() {
            return hot_num;
        }

        public void setHot_num(int hot_num) {
            this.hot_num = hot_num;
        }

        public String getBook_title() {
            return book_title;
        }

        public void setBook_title(String book_title) {
            this.book_title = book_title;
        }

        public String getBook_desc() {
            return book_desc;
        }

        public void setBook_desc(String book_desc) {
            this.book_desc = book_desc;
        }

        public String getCopybook_id() {
            return copybook_id;
        }

        public void setCopybook_id(String copybook_id) {
            this.copybook_id = copybook_id;
        }

        public int getBook_chan_id() {
            return book_chan_id;
        }

        public void setBook_chan_id(int book_chan_id) {
            this.book_chan_id = book_chan_id;
        }

        public String getFirst_chapter_id() {
            return first_chapter_id;
        }

        public void setFirst_chapter_id(String first_chapter_id) {
            this.first_chapter_id = first_chapter_id;
        }

        public String getBook_chan_name() {
            return book_chan_name;
        }

        public void setBook_chan_name(String book_chan_name) {
            this.book_chan_name = book_chan_name;
        }

        public String getBook_cate_name() {
            return book_cate_name;
        }

        public void setBook_cate_name(String book_cate_name) {
            this.book_cate_name = book_cate_name;
        }

        public String getBook_subcate_name() {
            return book_subcate_name;
        }

        public void setBook_subcate_name(String book_subcate_name) {
            this.book_subcate_name = book_subcate_name;
        }

        public String getBook_author_pseudonym() {
            return book_author_pseudonym;
        }

        public void setBook_author_pseudonym(String book_author_pseudonym) {
            this.book_author_pseudonym = book_author_pseudonym;
        }

        public String getLast_update_chapter_id() {
            return last_update_chapter_id;
        }

        public void setLast_update_chapter_id(String last_update_chapter_id) {
            this.last_update_chapter_id = last_update_chapter_id;
        }

        public String getLast_update_chapter_title() {
            return last_update_chapter_title;
        }

        public void setLast_update_chapter_title(String last_update_chapter_title) {
            this.last_update_chapter_title = last_update_chapter_title;
        }

        public String getMerchant_name() {
            return merchant_name;
        }

        public void setMerchant_name(String merchant_name) {
            this.merchant_name = merchant_name;
        }

        public String getCopybook_title() {
            return copybook_title;
        }

        public void setCopybook_title(String copybook_title) {
            this.copybook_title = copybook_title;
        }

        public String getLately_read_chapter_id() {
            return lately_read_chapter_id;
        }

        public void setLately_read_chapter_id(String lately_read_chapter_id) {
            this.lately_read_chapter_id = lately_read_chapter_id;
        }

        public String getIs_bookshelf() {
            return is_bookshelf;
        }

        public void setIs_bookshelf(String is_bookshelf) {
            this.is_bookshelf = is_bookshelf;
        }

        public String getIs_purchased() {
            return is_purchased;
        }

        public void setIs_purchased(String is_purchased) {
            this.is_purchased = is_purchased;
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

        public String getEnd_time_long() {
            return end_time_long;
        }

        public void setEnd_time_long(String end_time_long) {
            this.end_time_long = end_time_long;
        }

        public String getStart_time_long() {
            return start_time_long;
        }

        public void setStart_time_long(String start_time_long) {
            this.start_time_long = start_time_long;
        }

        public long getCreate_time_long() {
            return create_time_long;
        }

        public void setCreate_time_long(long create_time_long) {
            this.create_time_long = create_time_long;
        }

        public long getModify_time_long() {
            return modify_time_long;
        }

        public void setModify_time_long(long modify_time_long) {
            this.modify_time_long = modify_time_long;
        }

        public long getCurrent_time_long() {
            return current_time_long;
        }

        public void setCurrent_time_long(long current_time_long) {
            this.current_time_long = current_time_long;
        }
    }
}
