/*
 * Event wrapping a nullable ReferenceFormulaDto, as a plain class with identity equality.
 */
package com.selvelix.erp.bean.eventbus

import com.selvelix.erp.bean.dto.ReferenceFormulaDto

class UseFormulaSuccessEvent(val formula: ReferenceFormulaDto?)
