package com.selvelix.erp.base

import com.selvelix.lib_base.manager.RxManager

open class BasePresenter<T>() {

    var mIView: T? = null
        private set

    /** The call form `getMIView()` of [mIView]. */
    @JvmName("mIViewOf")
    fun getMIView(): T? = mIView

    protected lateinit var mRxManager: RxManager

    /**
     * 建立连接
     *
     * @param v          View实现类
     * @param rxManager  RxJava生命周期管理
     */
    fun attachMV(v: T, rxManager: RxManager) {
        this.mIView = v
        this.mRxManager = rxManager
        onStart()
    }

    /**
     * 解除绑定
     */
    fun detachMV() {
        this.mIView = null
        // Calling this before attachMV throws, because mRxManager is lateinit. It cancels
        // subscriptions made through it.
        mRxManager.unsubscribe()
    }

    open fun onStart() {}


}
