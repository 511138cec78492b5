/*
 * Holds an RxManager supplied through inject for subclasses, plus an overridable no-op
 * cancellation hook.
 */
package com.selvelix.erp.modules.scan.v3.usecases

import com.selvelix.lib_base.manager.RxManager

open class BaseUseCase {

    protected var mRxManager: RxManager? = null

    open fun inject(rxManager: RxManager) {
        this.mRxManager = rxManager
    }

    open fun disposedLastRequset() = Unit
}
