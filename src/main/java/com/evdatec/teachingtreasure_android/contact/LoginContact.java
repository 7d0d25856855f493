/*
 * MVP contract for account login: the presenter's login call and the view's success and error
 * callbacks.
 */
package com.evdatec.teachingtreasure_android.contact;

public interface LoginContact {

    interface LoginView<T> {
        void loginSuccess(T t);

        void loginError(String msg);
    }

    interface LoginPresenter {
        void login(String hostName, String userName, String password);
    }
}
