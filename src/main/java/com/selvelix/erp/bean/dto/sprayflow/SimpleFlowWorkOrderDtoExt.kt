package com.selvelix.erp.bean.dto.sprayflow

/**
 * The order as the job detail screen needs it in its Intent: the order's identity, vehicle and
 * jobs, without the dispatch, operation, project and status lists (the screen reloads those).
 */
fun FlowWorkOrderDto.toSimpleFlowWorkOrderDto(): FlowWorkOrderDto = FlowWorkOrderDto(
    id = id,
    workOrderNumber = workOrderNumber,
    carNumber = carNumber,
    carBand = carBand,
    carVehicle = carVehicle,
    vin = vin,
    job = job,
)
