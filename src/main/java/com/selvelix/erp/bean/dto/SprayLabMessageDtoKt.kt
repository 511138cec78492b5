/*
 * Turns a SprayLabMessageDto into an ordered list of display entities. The list has four titled
 * sections: vehicle info, vehicle images, spectrum and remarks.
 */
@file:JvmName("SprayLabMessageDtoKt")

package com.selvelix.erp.bean.dto

import com.selvelix.erp.bean.entity.CommentSendLaborEntity
import com.selvelix.erp.bean.entity.ImageSendLaborEntity
import com.selvelix.erp.bean.entity.JobHistoryColorPanelSendLaborEntity
import com.selvelix.erp.bean.entity.SendLaborEntity
import com.selvelix.erp.bean.entity.TextSendLaborEntity
import com.selvelix.erp.bean.entity.TitleSendLaborEntity
import com.selvelix.erp.bean.entity.VehicleColorPanelSendLaborEntity
import com.selvelix.erp.utils.StringUtils

fun SprayLabMessageDto.toCreateLaborInformationEnities(): ArrayList<SendLaborEntity> {
    val list = ArrayList<SendLaborEntity>()
    list.add(TitleSendLaborEntity("车辆信息"))
    // If workOrder is null, the VIN, spec and colour-code entries receive null or derived text
    // rather than being left out.
    list.add(TextSendLaborEntity(workOrder?.vin, "VIN码"))
    list.add(
        TextSendLaborEntity(
            StringUtils.handleVehicleSpecString(
                workOrder?.vehicleSpec,
                workOrder?.year,
                workOrder?.colorCode
            ).toString(),
            "车品牌"
        )
    )
    list.add(TextSendLaborEntity(workOrder?.colorCode, "颜色代号"))

    list.add(TitleSendLaborEntity("车辆图片", false))

    imgUrls.forEach {
        list.add(ImageSendLaborEntity(it))
    }
    // Adds one extra image entity after the URL entries, so 3 URLs give 4 image entities.
    list.add(ImageSendLaborEntity(""))

    list.add(TitleSendLaborEntity("光谱"))
    list.add(VehicleColorPanelSendLaborEntity(workOrder?.colorPanel))

    // Each sample history becomes a colour-panel entity, in list order, after the vehicle's own
    // panel.
    list.addAll(sampleHistories.map {
        JobHistoryColorPanelSendLaborEntity(it)
    })
    // Adds one extra history panel built from null after the mapped ones, so 2 histories give 3
    // entities.
    list.add(JobHistoryColorPanelSendLaborEntity(null))

    list.add(TitleSendLaborEntity("备注"))
    list.add(CommentSendLaborEntity(comment))

    return list
}
