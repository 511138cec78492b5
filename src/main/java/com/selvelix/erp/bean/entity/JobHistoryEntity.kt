/*
 * Base for job-history list rows. Each subclass passes one of the companion codes as itemType,
 * which a multi-type adapter reads through MultiItemEntity to pick the row's layout.
 */
package com.selvelix.erp.bean.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 作业记录
 */
open class JobHistoryEntity constructor(override val itemType: Int) : MultiItemEntity {

    companion object {
        //标题
        const val TITLE_ITEM_TYPE = 0x001;

        //参考配方作业记录
        const val FORMULA_ITEM_TYPE = 0x002

        //样板作业记录
        const val SAMPLE_JOB_HISTORY_ITEM_TYPE = 0x003

        //无数据作业记录提示
        const val NODATA_ITEM_TYPE = 0x004

        //工单作业记录
        const val WORK_ORDER_ITEM_TYPE = 0x005

    }
}
