/*
 * Header row holding a status lookup, the section's part count and a mutable isAll flag.
 */
package com.selvelix.erp.bean.entity.sprayshop

import com.selvelix.erp.bean.dto.LookupDto

class SprayFlowChoosePartSectionHeaderEntity(val type: LookupDto, val count: Int, var isAll : Boolean) : SprayFlowChoosePartEntity(
    TYPE_SECTION_HEADER)
