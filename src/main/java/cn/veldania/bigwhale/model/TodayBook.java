/*
 * Holds one page of a paged list: paging counters and flags, the page's rows as ResultBean
 * objects, and a list of page numbers. Every accessor only reads or stores its field. None of the
 * counters or flags is computed from another, so a caller that changes thisPageNumber must itself
 * set firstResult, the first and last element numbers and the four boolean flags. ResultBean is a
 * static nested bean describing one row, so it can be created without a TodayBook instance.
 */
package cn.veldania.bigwhale.model;

import java.util.List;

public class TodayBook {

    /**
     * Rows per page as supplied; zero or negative values are accepted, since nothing here divides
     * by or bounds it.
     */
    private int pageSize;
    private int totalCount;
    /**
     * Stored as given; nothing clamps it to the first page or ties it to thisPageNumber.
     */
    private int previousPageNumber;
    private int thisPageNumber;
    /**
     * The four boolean flags default to false and are independent of the page numbers, so a fresh
     * object reports neither first nor last page until the setters run.
     */
    private boolean firstPage;
    private boolean lastPage;
    private boolean hasNextPage;
    private boolean hasPreviousPage;
    /**
     * Not derived from totalCount and pageSize in this class; it holds whatever the caller last
     * set.
     */
    private int lastPageNumber;
    private int thisPageFirstElementNumber;
    private int thisPageLastElementNumber;
    private int nextPageNumber;
    /**
     * Holds whatever offset the caller sets; it is not computed from pageSize and thisPageNumber
     * here.
     */
    private int firstResult;
    /**
     * Rows of the page; null until setResult is called, and the list may hold null entries.
     */
    private List<ResultBean> result;
    /**
     * Boxed Integer page numbers, so the list and its entries can be null; unboxing a null entry
     * into an int throws NullPointerException.
     */
    private List<Integer> linkPageNumbers;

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

    /**
     * Because the getter uses the is prefix, the bean property is hasNextPage; the same holds for
     * isHasPreviousPage, isFirstPage and isLastPage.
     */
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

    public int getFirstResult() {
        return firstResult;
    }

    public void setFirstResult(int firstResult) {
        this.firstResult = firstResult;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * object.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Keeps the caller's list reference as is; later changes to that list are visible here, and
     * null is accepted.
     */
    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public List<Integer> getLinkPageNumbers() {
        return linkPageNumbers;
    }

    public void setLinkPageNumbers(List<Integer> linkPageNumbers) {
        this.linkPageNumbers = linkPageNumbers;
    }

    /**
     * Static nested class with only the implicit no-argument constructor, so it can be created as
     * new TodayBook.ResultBean() without an outer TodayBook; each accessor just returns or stores
     * its field.
     */
    public static class ResultBean {

        private int medium_type;
        private int book_chan_id;
        /**
         * Plain int with no range check; any value is kept, and it reads 0 when never set.
         */
        private int week_day;
        private int book_id;
        /**
         * Set independently of book_title; nothing here keeps the two in step.
         */
        private String title_content;
        private String book_title;
        private String book_desc;
        private int book_cate_id;
        private String book_cate_name;
        /**
         * The plain and _small variants are separate Strings set independently; neither is derived
         * from the other.
         */
        private String book_banner_cover_src_string;
        private String book_banner_cover_src_string_small;
        private String book_cover_src_string;
        private String book_cover_src_string_small;
        private String cover_src_string;
        /**
         * Primitive long timestamps default to 0; no unit or epoch is checked.
         */
        private long create_time_long;
        private long modify_time_long;
        private String cover_src_string_small;
        private long current_time_long;
        /**
         * Primitive int, so a row that never had it set reads 0.
         */
        private int book_daily_push_id;

        public int getBook_daily_push_id() {
            return book_daily_push_id;
        }

        public void setBook_daily_push_id(int book_daily_push_id) {
            this.book_daily_push_id = book_daily_push_id;
        }

        public int getMedium_type() {
            return medium_type;
        }

        public void setMedium_type(int medium_type) {
            this.medium_type = medium_type;
        }

        public int getBook_chan_id() {
            return book_chan_id;
        }

        public void setBook_chan_id(int book_chan_id) {
            this.book_chan_id = book_chan_id;
        }

        public int getWeek_day() {
            return week_day;
        }

        public void setWeek_day(int week_day) {
            this.week_day = week_day;
        }

        public int getBook_id() {
            return book_id;
        }

        public void setBook_id(int book_id) {
            this.book_id = book_id;
        }

        public String getTitle_content() {
            return title_content;
        }

        public void setTitle_content(String title_content) {
            this.title_content = title_content;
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

        public int getBook_cate_id() {
            return book_cate_id;
        }

        public void setBook_cate_id(int book_cate_id) {
            this.book_cate_id = book_cate_id;
        }

        public String getBook_cate_name() {
            return book_cate_name;
        }

        public void setBook_cate_name(String book_cate_name) {
            this.book_cate_name = book_cate_name;
        }

        public String getBook_banner_cover_src_string() {
            return book_banner_cover_src_string;
        }

        public void setBook_banner_cover_src_string(String book_banner_cover_src_string) {
            this.book_banner_cover_src_string = book_banner_cover_src_string;
        }

        public String getBook_banner_cover_src_string_small() {
            return book_banner_cover_src_string_small;
        }

        public void setBook_banner_cover_src_string_small(String book_banner_cover_src_string_small) {
            this.book_banner_cover_src_string_small = book_banner_cover_src_string_small;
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

        public String getCover_src_string() {
            return cover_src_string;
        }

        public void setCover_src_string(String cover_src_string) {
            this.cover_src_string = cover_src_string;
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

        public String getCover_src_string_small() {
            return cover_src_string_small;
        }

        public void setCover_src_string_small(String cover_src_string_small) {
            this.cover_src_string_small = cover_src_string_small;
        }

        public long getCurrent_time_long() {
            return current_time_long;
        }

        /**
         * Only stores the value passed in; nothing in the bean refreshes it from the clock.
         */
        public void setCurrent_time_long(long current_time_long) {
            this.current_time_long = current_time_long;
        }
    }
}
