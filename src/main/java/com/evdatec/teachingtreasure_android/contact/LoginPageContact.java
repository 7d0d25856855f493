/*
 * MVP contract for confirming a web login by uuid, with success and error view callbacks.
 */
package com.evdatec.teachingtreasure_android.contact;

public interface LoginPageContact {

    interface LoginPageView<T> {
        void loginWebSuccess(T t);

        void loginWebError(String msg);
    }

    interface LoginPagePresenter<V> {
        void loginWeb(String uuid);
    }
}
