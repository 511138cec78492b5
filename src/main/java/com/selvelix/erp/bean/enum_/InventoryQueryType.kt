/*
 * Each code is the bare word, without the TYPE_ prefix of its constant name.
 */
package com.selvelix.erp.bean.enum_

import com.selvelix.erp.bean.IType

/**
 * 库存查询方式
 */
enum class InventoryQueryType(override val code: String, override val message: String) : IType {
    TYPE_BATCH("BATCH", "按批次"),
    TYPE_WAREHOUSE("WAREHOUSE", "按仓库")
}
