/*
 * Carries one spray-lab message: a work order, sample histories, image URLs, a comment and two
 * flags.
 */
package com.selvelix.erp.bean.dto

class SprayLabMessageDto {

    /**
     * 是否是云工单标识
     */
    var cloudType = false

    var comment: String? = null

    var workOrder: WorkOrderDto? = null

    var sampleHistories: List<SampleHistory> = ArrayList()

    var imgUrls: List<String> = ArrayList()

    var manualHelp = false
}
