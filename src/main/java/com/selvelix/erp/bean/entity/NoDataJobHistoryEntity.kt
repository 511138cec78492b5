package com.selvelix.erp.bean.entity

/**
 *
 *  无数据提示实体
 *
 */
class NoDataJobHistoryEntity constructor(val alertString: String) :
    JobHistoryEntity(NODATA_ITEM_TYPE) {

}
