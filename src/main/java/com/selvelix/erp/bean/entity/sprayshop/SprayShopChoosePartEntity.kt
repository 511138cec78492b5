/*
 * Flattens a work order into a typed row list for the choose-part screen. The list starts with one
 * info row, followed by status sections in ProcessStatus entry order.
 */
package com.selvelix.erp.bean.entity.sprayshop

import com.selvelix.erp.bean.toLookup
import com.selvelix.erp.bean.dto.sprayflow.FlowWorkOrderDto
import com.selvelix.erp.bean.dto.sprayflow.ProcessStatus
import com.selvelix.erp.bean.dto.sprayflow.ServiceFlowProcessDto

fun FlowWorkOrderDto.toCreatePartEntities() : ArrayList<SprayFlowChoosePartEntity> {
    return ArrayList<SprayFlowChoosePartEntity>().apply {
        this.add(SprayFlowChoosePartInfoEntity(this@toCreatePartEntities))
        // One section per unfinished status: header, its parts, and a batch row when it has parts
        ProcessStatus.entries.filter { it.code != ProcessStatus.Done.code }.forEach { processStatus ->
            this@toCreatePartEntities.job.filter { it.processStatus?.code == processStatus.code }.let {
                this.add(SprayFlowChoosePartSectionHeaderEntity(processStatus.toLookup(), it.size, false))
                this.addAll(it.map { job: ServiceFlowProcessDto -> SprayFlowChoosePartItemEntity(job) })
                // Empty sections still get a header with count 0; for example, counts 2 and 0 give
                // header, two parts, batch, header.
                if(it.isNotEmpty()){
                    this.add(SprayFlowChoosePartBatchOperateEntity(processStatus.toLookup()))
                }
            }

        }
    }
}
