/*
 * Declares the view callbacks a bookrack screen receives: read-list success, delete success,
 * error, and empty results.
 */
package cn.veldania.bigwhale.ui.bookrack;

import cn.veldania.bigwhale.model.UserRead;

import com.jess.arms.mvp.IView;

/**
 * BookrackContract
 *
 */
public interface BookrackContract {

    interface View extends IView {
        public void requestUsersReadSuccess(UserRead userRead);
        public void requestDeleteBookSuccess();
        public void requestError();
        public void requestEmpty();
    }

}
