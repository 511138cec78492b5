/*
 * Subclasses read mRxManager, which stays null until inject supplies one.
 */
package com.selvelix.erp.data

import com.selvelix.lib_base.manager.RxManager

open class BaseRepository {
    protected var mRxManager: RxManager? = null
    fun inject(manager: RxManager) {
        this.mRxManager = manager
    }

}
