/*
 * Supplies the row nodes that GeneralInformationView passes to its adapter.
 */
package com.selvelix.erp.view.information

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * Information DTO
 */
interface IInformationDto {
  fun getInformationList(): ArrayList<BaseNode>?
}
