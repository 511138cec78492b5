/*
 * Childless tree node that carries a height, used as a gap between nodes.
 */
package com.selvelix.erp.bean.entity

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 *
 * 节点间隔
 *
 */
class TenantCovertInformationNodeGapEntity constructor(val height: Int) :
    BaseExpandNode() {

    /**
     * This is always null, so expanding this node reveals no children.
     */
    override val childNode: MutableList<BaseNode>?
        get() = null
}
