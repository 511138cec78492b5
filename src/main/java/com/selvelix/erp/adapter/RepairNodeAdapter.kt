/*
 * Shows a two-level list in which ServiceNode rows act as full-width group headers and
 * ServiceMaintenanceNode rows sit beneath them, each drawn by its own provider. The item types
 * returned here (0 and 1) must match the itemViewType of ServiceNodeProvider and
 * ServiceMaintenanceNodeProvider. expandAndCollapse opens one group while closing another.
 */
package com.selvelix.erp.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.selvelix.erp.bean.nodes.ServiceMaintenanceNode
import com.selvelix.erp.bean.nodes.ServiceNode

class RepairNodeAdapter @JvmOverloads constructor(isEnableCheck: Boolean = true) :
        BaseNodeAdapter() {

    /**
     * Providers are registered before any data is bound, and isEnableCheck is passed on so the
     * child rows know whether their check icon is active.
     */
    init {
        addFullSpanNodeProvider(ServiceNodeProvider())
        addNodeProvider(ServiceMaintenanceNodeProvider(isEnableCheck))
    }
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position] ?: return -1
        return when(node){
            is ServiceNode -> 0
            is ServiceMaintenanceNode -> 1
            else -> -1
        }
    }

    fun expandAndCollapse(
        position: Int,
        isExpandedChild: Boolean = false,
        isCollapseChild: Boolean = true,
        animate: Boolean = false,
        notify: Boolean = true,
        expandPayload: Any? = null,
        collapsePayload: Any? = null,
    ) {
        val item = data[position] as BaseNode
        val childNode = item.childNode
        // A node without children is still expanded so that its expanded flag is set. The first
        // other expanded node found is then collapsed by hand.
        if (childNode.isNullOrEmpty()) {
            expand(position, animate, true, expandPayload)
            val prePosition = getPreExpandIndex(position)
            if (prePosition == -1) {
                return
            }
            collapse(prePosition, animate, true, collapsePayload)
        } else {
            expandAndCollapseOther(
                position,
                isExpandedChild,
                isCollapseChild,
                animate,
                notify,
                expandPayload,
                collapsePayload
            )
        }
    }

    // Index of another node that is currently expanded, or -1 if there is none
    private fun getPreExpandIndex(position: Int): Int {
        for ((index, node) in data.withIndex()) {
            if (position != index) {
                if (node is BaseExpandNode && node.isExpanded) {
                    return index
                }
            }
        }
        return -1
    }
}
