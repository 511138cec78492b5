package com.selvelix.erp.bean.dto.sprayflow

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 统计详情
 *
 * @param appointTime 预约交车时间
 * @param areaCount 喷涂面积
 * @param carBand 车品牌
 * @param carNumber 车牌号
 * @param carVehicle 车型号
 * @param customerName 客户名称
 * @param orderProcessId 工单Id
 * @param orderProcessName 工单名称
 * @param plateCount 喷涂块数
 * @param predictDeliveryStartTime 预计开工时间
 * @param predictDeliveryTime 预计交车时间
 * @param repairStartTime 维修开工时间
 * @param technician 技师名称
 * @param technicianId 技师Id
 * @param workOrderNumber 工单编号
 */
@Parcelize
data class StatisticDetailDto(
    val id: Long?,
    val appointTime: String?,
    val areaCount: Double?,
    val carBand: String?,
    val carNumber: String?,
    val carVehicle: String?,
    val customerName: String?,
    val orderProcessId: Long?,
    val orderProcessName: String?,
    val plateCount: Int?,
    val predictDeliveryStartTime: String?,
    val predictDeliveryTime: String?,
    val repairStartTime: String?,
    val technician: String?,
    val technicianId: Long?,
    val workOrderNumber: String?,
    val flowWorkOrderDto: FlowWorkOrderDto?,
    var type: String?
) : Parcelable {

    /**
     * Built on each read and not parcelled, since it sits outside the constructor. A null part
     * prints as the text "null", so carBand "A" with carVehicle null gives "(A null)"; the
     * brackets and space always appear.
     */
    val vehicleTypes get() = "(${carBand} ${carVehicle})"
}
