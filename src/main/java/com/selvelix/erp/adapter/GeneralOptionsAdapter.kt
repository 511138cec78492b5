/*
 * Drives a multi-type node list for form-like screens by registering a provider for each row kind
 * and mapping each node's class to an item type. The shared text watcher goes to the input,
 * input-or-choice and remark providers, and the optional address listener goes to the address
 * provider. nodeRemoveAndReplaceRange swaps a run of a parent's children for new nodes.
 */
package com.selvelix.erp.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.selvelix.erp.adapter.nodeProvider.GeneralAddressNodeProvider
import com.selvelix.erp.adapter.nodeProvider.GeneralChoiceNodeProvider
import com.selvelix.erp.adapter.nodeProvider.GeneralInputNodeProvider
import com.selvelix.erp.adapter.nodeProvider.GeneralInputOrChoiceNodeProvider
import com.selvelix.erp.adapter.nodeProvider.GeneralRemarkNodeProvider
import com.selvelix.erp.adapter.nodeProvider.TenantConvertInformationEmptyNodeProvider
import com.selvelix.erp.adapter.nodeProvider.TenantConvertInformationSectionNodeProvider
import com.selvelix.erp.adapter.nodeProvider.TenantCovertInformationChildNodeGapProvider
import com.selvelix.erp.bean.entity.GeneralAddressItem
import com.selvelix.erp.bean.entity.GeneralBusinessPolicyItem
import com.selvelix.erp.bean.entity.GeneralChoiceItem
import com.selvelix.erp.bean.entity.GeneralInputItem
import com.selvelix.erp.bean.entity.GeneralInputOrChoiceItem
import com.selvelix.erp.bean.entity.GeneralRemarkItem
import com.selvelix.erp.bean.entity.TenantConvertInformationEmptyEntity
import com.selvelix.erp.bean.entity.TenantConvertInformationSectionEntity
import com.selvelix.erp.bean.entity.TenantCovertInformationNodeGapEntity
import com.selvelix.erp.view.AddressView

class GeneralOptionsAdapter(val textWatcher: TenantConvertInputTextWatcher,
                            val addressLisenter: AddressView.OnSelectedAddressLisenter? = null
) : BaseNodeAdapter() {

    init {
        addNodeProvider(TenantConvertInformationSectionNodeProvider())
        addNodeProvider(GeneralChoiceNodeProvider())
        addNodeProvider(GeneralAddressNodeProvider(addressLisenter))
        addNodeProvider(GeneralInputNodeProvider(textWatcher))
        addNodeProvider(GeneralInputOrChoiceNodeProvider(textWatcher))
        addNodeProvider(GeneralRemarkNodeProvider(textWatcher))
        addNodeProvider(TenantConvertInformationEmptyNodeProvider())
        addNodeProvider(TenantCovertInformationChildNodeGapProvider())
    }

    /**
     * The first matching branch wins, so if one node class extends another, the earlier check
     * decides its type. GeneralBusinessPolicyItem and GeneralChoiceItem both map to 0 and share a
     * provider. Unmatched nodes get -1.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val item = data[position]
        return when {
            item is GeneralBusinessPolicyItem -> 0
            item is GeneralChoiceItem -> 0
            item is GeneralRemarkItem -> 3
            item is GeneralInputOrChoiceItem -> 2
            item is GeneralInputItem -> 1
            item is GeneralAddressItem -> 4
            item is TenantConvertInformationSectionEntity -> 5
            item is TenantConvertInformationEmptyEntity -> 6
            item is TenantCovertInformationNodeGapEntity -> 7
            else -> -1
        }
    }

    /**
     * Removes the children from childStartIndex through childEndIndex inclusive, then inserts
     * newData at childStartIndex. For example, replacing 2..4 removes 4, 3 and 2 in that order,
     * then the new nodes start at index 2. Removing upward instead would shift the later children
     * left and skip some of them.
     */
    fun nodeRemoveAndReplaceRange(
        parentNode: BaseNode,
        childStartIndex: Int,
        childEndIndex: Int,
        newData: MutableCollection<out BaseNode>
    ) {
        // 为了保证角标位置不会乱套，则需要先从后往前移除
        for (index in childEndIndex downTo childStartIndex) {
            nodeRemoveData(parentNode, index)
        }
        nodeAddData(parentNode, childStartIndex, newData)
    }

}
