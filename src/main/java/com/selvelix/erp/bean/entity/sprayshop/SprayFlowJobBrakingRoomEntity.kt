/*
 * Baking-room detail row with nullable start and end times; the builder sets isEnable from the
 * order's doing flag.
 */
package com.selvelix.erp.bean.entity.sprayshop

class SprayFlowJobBrakingRoomEntity(var startTime : String? = null,
                                    var endTime : String? = null,
                                    val isEnable : Boolean = true) : SprayFlowJobDetailEntity(TYPE_BAKING_ROOM) {

}
