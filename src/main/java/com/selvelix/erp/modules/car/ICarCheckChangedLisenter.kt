/*
 * Callback for changes to the car-receiving check order, cycle-check images and accident
 * settlement.
 */
package com.selvelix.erp.modules.car

import com.selvelix.erp.bean.dto.OrderInfo
import com.selvelix.erp.bean.dto.ServiceAccidentSettlementDto

interface ICarCheckChangedLisenter {

    fun onReceiveCarCheckChanged(orderInfo: OrderInfo)

    fun onCycleChechChanged(images: List<String>)
    /**
     * The body is empty by default, so implementers may leave this one out.
     */
    fun onAccidentChanged(accident: ServiceAccidentSettlementDto) {}
}
