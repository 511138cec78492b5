package com.selvelix.erp.base

/**
 * <pre>
 *     desc  : model基类
 * </pre>
 */
interface IModel {

    /**
     * BaseViewModel calls this when it is cleared, before disposing its Rx subscriptions.
     */
    fun onCleared()
}
