/*
 * One material row; isFirst is true only for index 0, and isEnable follows the order's doing flag.
 */
package com.selvelix.erp.bean.entity.sprayshop

import com.selvelix.erp.bean.dto.sprayflow.FinishTaskMaterialDto

class SprayFlowJobDetailMaterialEntity(val material : FinishTaskMaterialDto, val isFirst : Boolean = false, val isEnable : Boolean = true) : SprayFlowJobDetailEntity(
    TYPE_GOODS) {

}
