/*
 * Builds the job detail rows for a work order from its first job only. The rows are an
 * inner-return row when valid, then the info row, then station, baking-room and material rows
 * taken from that job's tempMessage.
 */
package com.selvelix.erp.bean.entity.sprayshop

import com.selvelix.erp.bean.dto.sprayflow.FlowWorkOrderDto
import com.selvelix.erp.bean.dto.sprayflow.ProcessType

fun FlowWorkOrderDto.toCreateJobDetailEntities() : ArrayList<SprayFlowJobDetailEntity> {
    return ArrayList<SprayFlowJobDetailEntity>().apply {
        val job = this@toCreateJobDetailEntities.job.firstOrNull()
        job?.internalBackMessage?.let {
            if(it.isValid())
                this.add(SprayFlowJobDetailInnerReturnEntity(it))
        }

        this.add(SprayFlowJobDetailInfoEntity(this@toCreateJobDetailEntities))
        // With no jobs or no tempMessage, the list stops at the info row.
        job?.tempMessage?.let { params ->
            params.station?.let {
                this.add(SprayFlowJobStationEntity(it))
            }
            // Baking times are shown only for spray-work orders, and only when at least one of the
            // two times is non-empty.
            if(this@toCreateJobDetailEntities.jobProcessName == ProcessType.SprayWork.code){
                if(!params.startBrakingTime.isNullOrEmpty() || !params.endBrakingTime.isNullOrEmpty())
                    this.add(SprayFlowJobBrakingRoomEntity(params.startBrakingTime, params.endBrakingTime, this@toCreateJobDetailEntities.doing))
            }
            params.materials.forEachIndexed { index, it ->
                this.add(SprayFlowJobDetailMaterialEntity(it, index == 0, this@toCreateJobDetailEntities.doing))
            }
        }
    }
}
