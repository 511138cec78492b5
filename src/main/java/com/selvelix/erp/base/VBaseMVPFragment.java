/*
 * Gives a view-binding fragment a presenter, which initPresenter creates during initData, attachMV
 * attaches with the rx manager, and onDestroy detaches.
 */
package com.selvelix.erp.base;

import androidx.viewbinding.ViewBinding;

/**
 * describe:带mvp的基类 fragment
 */
public abstract class VBaseMVPFragment<V extends ViewBinding, P extends BasePresenter> extends VBaseFragment<V> {
    public P mPresenter;

    @Override
    public void initData() {
        super.initData();
        mPresenter = initPresenter();
        // A null presenter is allowed here: both attach and detach are skipped.
        if (mPresenter != null)
            mPresenter.attachMV(this, getMRxManger());
    }

    public abstract P initPresenter();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mPresenter!=null)
            mPresenter.detachMV();
    }

}
