package com.selvelix.erp.bean.nodes

import com.chad.library.adapter.base.entity.node.BaseNode
import com.selvelix.erp.bean.dto.ServiceMaintenanceDto

/**
 * One maintenance row of the repair list, drawn below its ServiceNode; isChecked is the row's
 * check icon. It has no children.
 */
class ServiceMaintenanceNode(
    val maintenance: ServiceMaintenanceDto?,
    var isChecked: Boolean = false
) : BaseNode() {
    override val childNode: MutableList<BaseNode>?
        get() = null
}
