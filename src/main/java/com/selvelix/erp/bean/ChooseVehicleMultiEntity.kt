/*
 * A list row whose itemType is TYPE_NEW_ADD or TYPE_VEHICLE. The vehicleDto is optional and
 * defaults to null.
 */
package com.selvelix.erp.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.selvelix.erp.bean.dto.VehicleDto

//选择车辆列表区域介绍
class ChooseVehicleMultiEntity(
    override val itemType: Int,
    val vehicleDto: VehicleDto? = null,
) : MultiItemEntity {

    companion object {
        const val TYPE_NEW_ADD = 1
        const val TYPE_VEHICLE = 2
    }
}
