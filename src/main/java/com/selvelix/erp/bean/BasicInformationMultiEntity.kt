/*
 * A row for a multi-type list. The no-argument constructor makes a TYPE_BLANK row with no entity,
 * while the entity constructor makes a TYPE_BASIC row that carries it.
 */
package com.selvelix.erp.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

//基本信息区域介绍
//基本信息区域数据类型
//空数据
class BasicInformationMultiEntity(override val itemType: Int) : MultiItemEntity {

    constructor() : this(TYPE_BLANK)

    constructor(entity: BasicInformationEntity) : this(TYPE_BASIC) {
        basicInformationEntity = entity
    }

    companion object {
        const val TYPE_BASIC = 0
        const val TYPE_BLANK = 1
    }

    var basicInformationEntity: BasicInformationEntity? = null

}
