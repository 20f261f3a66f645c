/*
 * Reads the whole shelf from ACache and writes the whole list back on each change. The reading and
 * changing methods are synchronized on the class, so one thread's read-modify-write cannot
 * interleave with another's. A missing, empty or unreadable cache reads as an empty shelf.
 */
package cn.veldania.bigwhale.util;

import cn.veldania.bigwhale.app.MyApp;
import cn.veldania.bigwhale.model.BookDetail;
import cn.veldania.bigwhale.model.UserRead;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The local bookshelf: a JSON list of UserRead.ResultBean kept in ACache under one key, newest
 * book first. Books are matched by book_id.
 */
public class BookCaseOperateUtils {
    private static final String KEY = "local_bookcase";

    public static synchronized ArrayList<UserRead.ResultBean> getBookcases() {
        String json = ACache.get(MyApp.getContext()).getAsString(KEY);
        ArrayList<UserRead.ResultBean> list = null;
        // On a parse error the stack trace is printed and an empty list is returned, so the next
        // save overwrites the bad data.
        if (json != null && json.length() > 0) {
            try {
                list = new Gson().fromJson(json, new TypeToken<ArrayList<UserRead.ResultBean>>() {
                }.getType());
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        return list == null ? new ArrayList<UserRead.ResultBean>() : list;
    }

    /**
     * Not synchronized itself; it is only called from the synchronized methods, which already hold
     * the lock.
     */
    private static void save(List<UserRead.ResultBean> list) {
        ACache.get(MyApp.getContext()).put(KEY, new Gson().toJson(list));
    }

    public static synchronized boolean isJoinBookcase(int bookId) {
        for (UserRead.ResultBean bean : getBookcases()) {
            if (bean.getBook_id() == bookId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Puts the book at the top of the shelf, replacing an older entry of the same book.
     */
    public static synchronized void joinBookcase(UserRead.ResultBean bean) {
        ArrayList<UserRead.ResultBean> list = getBookcases();
        // remove uses UserRead.ResultBean.equals, so an older entry is dropped only when equals
        // treats the two as the same.
        list.remove(bean);
        list.add(0, bean);
        save(list);
    }

    public static synchronized void deleteBook(List<Integer> bookIds) {
        ArrayList<UserRead.ResultBean> list = getBookcases();
        // Walks backwards so removing index i does not shift the entries still to be checked; e.g.
        // deleting ids [5] from [5, 5, 7] leaves [7].
        for (int i = list.size() - 1; i >= 0; i--) {
            // contains boxes the int id into an Integer, so ids match by value.
            if (bookIds.contains(list.get(i).getBook_id())) {
                list.remove(i);
            }
        }
        save(list);
    }

    /**
     * Converts a book detail into a shelf item.
     */
    public static UserRead.ResultBean conver(BookDetail detail) {
        UserRead.ResultBean bean = new UserRead.ResultBean();
        bean.setBook_id(detail.getBook_id());
        bean.setBook_title(detail.getBook_title());
        bean.setBook_desc(detail.getBook_desc());
        bean.setBook_cate_name(detail.getBook_cate_name());
        bean.setBook_cover_src_string(detail.getBook_cover_src_string());
        bean.setBook_cover_src_string_small(detail.getBook_cover_src_string_small());
        bean.setLast_update_chapter_id(String.valueOf(detail.getLast_update_chapter_id()));
        bean.setLast_update_chapter_title(detail.getLast_update_chapter_title());
        return bean;
    }
}
