/*
 * Presenter base whose mView holds the attached view until detachView clears it.
 */
package com.evdatec.common_base.base;

/**
 * presenter 基类, 持有页面 mView
 */
public class BasePresenterImp<V> {

    protected V mView;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }
}
