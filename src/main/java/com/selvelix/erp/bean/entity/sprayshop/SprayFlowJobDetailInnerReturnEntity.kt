/*
 * Inner-return row; the builder adds it first, and only when the message passes isValid.
 */
package com.selvelix.erp.bean.entity.sprayshop

import com.selvelix.erp.bean.dto.sprayflow.FinishTaskBackParamsDto

class SprayFlowJobDetailInnerReturnEntity(val internalInfo : FinishTaskBackParamsDto) : SprayFlowJobDetailEntity(TYPE_INNER_RETURN) {

}
