/*
 * Declares the login screen contract: the view callbacks the presenter's results feed into, plus
 * getActivity for code that needs an Activity. The model interface adds nothing to IModel.
 */
package cn.veldania.bigwhale.ui.login;

import android.app.Activity;

import cn.veldania.bigwhale.model.User;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface LoginContract {
    interface View extends IView {
        /**
         * Returns the hosting activity; LoginActivity returns itself.
         */
        Activity getActivity();

        /**
         * 获取验证码成功
         */
        void requestSendSMSSuccess();

        /**
         * 登录成功
         *
         * @param user
         */
        void requestLoginSuccess(User user);

        /**
         * 绑定成功
         */
        void requestBindPhoneSuccess();
    }

    interface Model extends IModel {
    }
}
