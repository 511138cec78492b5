/*
 * Binds a vehicle picker list with two row kinds. Add rows take their layout as is, with nothing
 * bound. Vehicle rows show the plate number.
 */
package com.selvelix.erp.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.ChooseVehicleMultiEntity

class ChooseVehicleAdapter : BaseMultiItemQuickAdapter<ChooseVehicleMultiEntity, BaseViewHolder>(null) {

    init {
        // 1: add item, 2: vehicle item
        addItemType(1, R.layout.item_add_choose_vehicle_layout)
        addItemType(2, R.layout.item_choose_vehicle_layout)
    }


    override fun convert(holder: BaseViewHolder, item: ChooseVehicleMultiEntity) {
        when (item.itemType) {
            2 -> {
                // A vehicle row whose vehicleDto is null returns before any text is set.
                val vehicle = item.vehicleDto ?: return
                holder.setText(R.id.tvPlateNo, vehicle.plateNo)
            }
        }
    }

}
