/*
 * Holds one page of book reading records together with the paging figures that came with it. The
 * outer class is a plain bean: every setter stores its value as given, and nothing computes or
 * cross-checks the page numbers, flags and counts, so whoever fills it must keep values such as
 * thisPageNumber, lastPageNumber and hasNextPage consistent. Each record is a ResultBean with book
 * and chapter details, three long timestamps and an optional TTFeedAd from the ad SDK. ResultBean
 * identity rests on book_id alone, so records for the same book count as equal in lists, sets and
 * maps.
 */
package cn.veldania.bigwhale.model;

import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.ArrayList;
import java.util.List;

public class UserRead {

    /**
     * Starts as an empty list, so getResult returns a non-null list until setResult replaces it;
     * setResult(null) would make getResult return null.
     */
    private List<ResultBean> result=new ArrayList<>();

    private int pageSize;
    private int totalCount;
    /**
     * Has no initial value, unlike result, so getLinkPageNumbers returns null until
     * setLinkPageNumbers is called.
     */
    private List<Integer> linkPageNumbers;
    private int lastPageNumber;
    private int thisPageFirstElementNumber;
    private int thisPageLastElementNumber;
    private int nextPageNumber;
    private int previousPageNumber;
    /**
     * Like every int field here, this defaults to 0 until set, and no setter checks ranges, so a
     * zero or negative page number is stored as is.
     */
    private int thisPageNumber;
    private int firstResult;
    /**
     * The boolean flags default to false and are set separately from the page numbers; setting
     * thisPageNumber does not update firstPage, lastPage, hasPreviousPage or hasNextPage.
     */
    private boolean firstPage;
    private boolean lastPage;
    private boolean hasPreviousPage;
    private boolean hasNextPage;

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

    /**
     * Returns the stored list itself rather than a copy, so adding or removing entries through it
     * changes this object's contents.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through getResult.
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
     * One record in the page; its int fields default to 0, its strings and ttFeedAd to null, and
     * its booleans to false until set.
     */
    public static class ResultBean {
        private int book_id;
        private String last_update_chapter_id;
        private String last_update_chapter_title;
        private String lately_read_chapter_id;
        private String book_desc;
        private int user_id;
        private String chapter_title;
        private int book_chan_id;
        private String book_title;
        private boolean is_vip_free;
        private String book_chapter_id;
        private int serial_status;
        private String book_cate_name;
        private String book_subcate_name;
        private boolean is_bookshelf;
        private String first_chapter_id;
        private String book_cover_src_string;
        private String book_cover_src_string_small;
        /**
         * The three time fields are plain longs with no unit or conversion applied here; they are
         * stored and returned exactly as set.
         */
        private long create_time_long;
        private long modify_time_long;
        private long current_time_long;
        /**
         * An ad object carried alongside the book fields; equals and hashCode ignore it, so it has
         * no effect on whether two records match.
         */
        private TTFeedAd ttFeedAd;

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

        public String getLately_read_chapter_id() {
            return lately_read_chapter_id;
        }

        public void setLately_read_chapter_id(String lately_read_chapter_id) {
            this.lately_read_chapter_id = lately_read_chapter_id;
        }

        public String getBook_desc() {
            return book_desc;
        }

        public void setBook_desc(String book_desc) {
            this.book_desc = book_desc;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getBook_id() {
            return book_id;
        }

        public void setBook_id(int book_id) {
            this.book_id = book_id;
        }

        public String getBook_chapter_id() {
            return book_chapter_id;
        }

        public void setBook_chapter_id(String book_chapter_id) {
            this.book_chapter_id = book_chapter_id;
        }

        public int getBook_chan_id() {
            return book_chan_id;
        }

        public void setBook_chan_id(int book_chan_id) {
            this.book_chan_id = book_chan_id;
        }

        public String getBook_title() {
            return book_title;
        }

        public void setBook_title(String book_title) {
            this.book_title = book_title;
        }

        public String getChapter_title() {
            return chapter_title;
        }

        public void setChapter_title(String chapter_title) {
            this.chapter_title = chapter_title;
        }

        public boolean isIs_vip_free() {
            return is_vip_free;
        }

        public void setIs_vip_free(boolean is_vip_free) {
            this.is_vip_free = is_vip_free;
        }

        public int getSerial_status() {
            return serial_status;
        }

        public void setSerial_status(int serial_status) {
            this.serial_status = serial_status;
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

        public boolean isIs_bookshelf() {
            return is_bookshelf;
        }

        public void setIs_bookshelf(boolean is_bookshelf) {
            this.is_bookshelf = is_bookshelf;
        }

        public String getFirst_chapter_id() {
            return first_chapter_id;
        }

        public void setFirst_chapter_id(String first_chapter_id) {
            this.first_chapter_id = first_chapter_id;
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

        public TTFeedAd getTtFeedAd() {
            return ttFeedAd;
        }

        public void setTtFeedAd(TTFeedAd ttFeedAd) {
            this.ttFeedAd = ttFeedAd;
        }

        /**
         * Treats two records as equal when their book_id values match, whatever the other fields
         * hold: a record with book_id 42 and chapter A equals one with book_id 42 and chapter B,
         * so List.contains or remove and HashSet find either through the other. Two records that
         * were never given a book_id both hold 0 and therefore also match.
         */
        @Override
        public boolean equals(Object obj) {
            if(obj instanceof ResultBean){
                ResultBean bean=(ResultBean)obj;
                return this.book_id==bean.getBook_id();
            }else{
                // Reached for null or any non-ResultBean argument; Object.equals compares
                // references, and since this is a ResultBean while obj is not, the result here is
                // false.
                return super.equals(obj);
            }
        }

        @Override
        public int hashCode() {
            // Uses book_id directly as the hash, which keeps it consistent with equals: book_id 42
            // hashes to 42. Changing book_id on a record already stored in a HashSet or as a
            // HashMap key leaves it under its old hash, so it can no longer be found.
            return this.book_id;
        }
    }


}
