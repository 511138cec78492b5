/*
 * Keeps one lazily created, process-wide instance that holds the data of an external launch for
 * later readers.
 */
package com.selvelix.erp.manager

import com.selvelix.erp.bean.OutsideLaunchModel

/**
 * 该manager 保存外部启动跳转的数据
 */
class OutsideClickManager private constructor(){
    /**
     * Stays null until a caller assigns it; nothing here resets it.
     */
    var outsideJumpModel: OutsideLaunchModel? = null

    companion object {
        @Volatile
        private var INSTANCE: OutsideClickManager? = null
        @JvmStatic
        fun getInstance(): OutsideClickManager {
            return INSTANCE ?: synchronized(
                OutsideClickManager::class.java
            ) { INSTANCE ?: OutsideClickManager().also { INSTANCE = it } }
        }
    }

}
