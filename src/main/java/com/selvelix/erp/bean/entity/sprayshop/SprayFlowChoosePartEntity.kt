/*
 * Base row type for the choose-part list; itemType holds one of the four TYPE_ codes below.
 */
package com.selvelix.erp.bean.entity.sprayshop

open class SprayFlowChoosePartEntity(val itemType: Int) {
    companion object {
        const val TYPE_INFO = 0
        const val TYPE_SECTION_HEADER = 1
        const val TYPE_PART = 2
        const val TYPE_BATCH_OPERATE = 3
    }
}
