/*
 * Expandable tree node whose childNode is always null, so it has nothing to expand.
 */
package com.selvelix.erp.bean.entity

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

class TenantConvertInformationEmptyEntity : BaseExpandNode() {
    override val childNode: MutableList<BaseNode>?
        get() = null
}
