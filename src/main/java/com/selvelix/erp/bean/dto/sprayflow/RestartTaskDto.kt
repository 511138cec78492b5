/*
 * Extends JobTaskDto with a mutable list of job records, empty by default.
 */
package com.selvelix.erp.bean.dto.sprayflow

class RestartTaskDto(

        val jobs: MutableList<ServiceFlowProcessDto> = mutableListOf()
):JobTaskDto(){



}
