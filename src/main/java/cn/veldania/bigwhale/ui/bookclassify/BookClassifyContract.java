/*
 * Declares the empty view contract that the book classify presenter and fragment share.
 */
package cn.veldania.bigwhale.ui.bookclassify;

import com.jess.arms.mvp.IView;

public interface BookClassifyContract {

interface View extends IView {

}

}
