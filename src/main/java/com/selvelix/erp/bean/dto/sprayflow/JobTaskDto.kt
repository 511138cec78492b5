package com.selvelix.erp.bean.dto.sprayflow

/**
 * 任务dto
 */
open class JobTaskDto
