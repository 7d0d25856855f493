/*
 * Base activity for MVP screens. onCreate sets the subclass's layout, binds its views, takes the
 * presenter from injectPresenter and attaches this activity to it, all before initData runs.
 * onDestroy detaches the presenter and unbinds the views.
 */
package com.evdatec.common_base.base;

import android.app.Activity;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * mvp 页面基类: 布局, 控件绑定, presenter 绑定
 */
public abstract class BaseMvpActivity<P extends BasePresenterImp> extends Activity {

    protected Activity activity;
    protected P mPresenter;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(initLayoutId());
        // Runs after setContentView so that the views to bind exist; the unbinder is kept for
        // onDestroy.
        unbinder = ButterKnife.bind(this);
        mPresenter = injectPresenter();
        mPresenter.attachView(this);
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
        unbinder.unbind();
    }

    public abstract int initLayoutId();

    public abstract P injectPresenter();

    public abstract void initData(Bundle savedInstanceState);
}
