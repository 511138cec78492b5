/*
 * Wraps the constructor's item as the only initial element of data.
 */
package com.selvelix.erp.base

class BaseRequest<T>(item: T) {
    var data : ArrayList<T> = ArrayList()

    init {
        data.add(item)
    }
}
