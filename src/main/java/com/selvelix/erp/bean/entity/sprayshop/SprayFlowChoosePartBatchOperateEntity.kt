/*
 * List row marking a batch action, carrying the section's status lookup.
 */
package com.selvelix.erp.bean.entity.sprayshop

import com.selvelix.erp.bean.dto.LookupDto

class SprayFlowChoosePartBatchOperateEntity(val type: LookupDto) : SprayFlowChoosePartEntity(TYPE_BATCH_OPERATE)
