/*
 * Gives a view-binding activity a presenter: initData builds it through initPresenter and attaches
 * it with the rx manager, and onDestroy detaches it.
 */
package com.selvelix.erp.base;

import androidx.viewbinding.ViewBinding;

/**
 * describe:带mvp的基类 Activity
 */
public abstract class VBaseMVPActivity<V extends ViewBinding, P extends BasePresenter> extends VBaseActivtiy<V> {
    protected P mPresenter;

    @Override
    public void initData() {
        super.initData();
        // initPresenter must return non-null, because attachMV is called without a check.
        mPresenter = initPresenter();
        mPresenter.attachMV(this, getRxManager());
    }

    public abstract P initPresenter();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachMV();
    }

}
