/*
 * Models a collapsible list node whose children are its goods list; each node starts collapsed.
 */
package com.selvelix.erp.bean.nodes

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.selvelix.erp.bean.dto.ServiceExportDto

/**
 * serviceNode: 代表服务
 * goodsNode: 代表商品，作为serviceNode的子节点。
 */
class ServiceNode(
        val serviceExportDto: ServiceExportDto?,
        var goodsNode: MutableList<BaseNode>? = mutableListOf()
) : BaseExpandNode(){
    init {
        isExpanded = false
    }

    /**
     * Returns goodsNode itself, so replacing or editing that list changes the children.
     */
    override val childNode: MutableList<BaseNode>?
        get() = goodsNode
}
