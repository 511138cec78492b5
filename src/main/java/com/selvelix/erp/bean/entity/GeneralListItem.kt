/*
 * Defines the abstract base for form list nodes, with title, mutable value, enable, option and
 * unit fields; equality and hashing use only the title.
 */
package com.selvelix.erp.bean.entity

import com.chad.library.adapter.base.entity.node.BaseNode

abstract class GeneralListItem(
        val title: String,
        var value: String?,
        val isEnable: Boolean = false,
        val isWillOption: Boolean = false,
        val unit: String? = ""
) : BaseNode() {

    /**
     * The hash uses only the title to match equals, so items with the same title but different
     * values land together in sets and maps.
     */
    override fun hashCode(): Int {
        var result = 17
        result = 31 * result + title.hashCode()
        return result
    }

    /**
     * Items of different subclasses that share a title count as equal, because only the
     * GeneralListItem type is checked.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeneralListItem) return false
        return this@GeneralListItem.title == other.title
    }
}
