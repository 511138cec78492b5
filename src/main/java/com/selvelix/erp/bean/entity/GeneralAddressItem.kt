/*
 * Defines an address list node with a title and a reassignable area; as a data class, its equality
 * compares both fields.
 */
package com.selvelix.erp.bean.entity

import com.chad.library.adapter.base.entity.node.BaseNode
import com.selvelix.erp.bean.dto.AreaDto

data class GeneralAddressItem(val title: String?, var area: AreaDto? = null) : BaseNode() {
    /**
     * Returning null makes this node a leaf with no children.
     */
    override val childNode: MutableList<BaseNode>?
        get() = null
}
