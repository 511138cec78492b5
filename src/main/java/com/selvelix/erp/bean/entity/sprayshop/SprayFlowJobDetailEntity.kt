/*
 * Base row type for the job detail list; itemType takes one of the five TYPE_ codes, numbered from
 * 1.
 */
package com.selvelix.erp.bean.entity.sprayshop

open class SprayFlowJobDetailEntity(val itemType: Int) {

    companion object {
        const val TYPE_DETAILS_INFO = 1
        const val TYPE_JOB_STATION = 2
        const val TYPE_BAKING_ROOM = 3
        const val TYPE_GOODS = 4
        const val TYPE_INNER_RETURN = 5
    }

}
