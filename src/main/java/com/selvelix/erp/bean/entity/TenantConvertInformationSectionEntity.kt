package com.selvelix.erp.bean.entity

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 *
 *  与租户转换的一级节点
 *
 */
class TenantConvertInformationSectionEntity constructor(
    override val childNode: MutableList<BaseNode>?, val title: String?,
    val progress: Int = 0,
    val totalCount: Int = 0
) : BaseExpandNode()
