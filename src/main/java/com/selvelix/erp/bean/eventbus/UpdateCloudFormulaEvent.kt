/*
 * Event wrapping one non-null SprayCloudFormulaDto, as a plain class with identity equality.
 */
package com.selvelix.erp.bean.eventbus

import com.selvelix.erp.bean.dto.SprayCloudFormulaDto

class UpdateCloudFormulaEvent(val sprayCloudFormulaDto: SprayCloudFormulaDto)
