/*
 * Declares the view contract for the book city host screen; it adds no methods of its own.
 */
package cn.veldania.bigwhale.ui.bookcity;

import com.jess.arms.mvp.IView;

public interface BookCityContract {
    interface View extends IView {

    }
}
