/*
 * Tenant conversion steps, each exposing a short string code through IType.
 */
package com.selvelix.erp.bean.enum_

import com.selvelix.erp.bean.IType
import com.selvelix.lib_base.dto.CommonTypeBean

/**
 * <p>多租户转化步骤类型
 */
enum class TenantConvertStepType(override val code: String) : IType {

    DRY_GRIND_WORKSHOP_REMOULD("DYGDWPRD"),
    WORKSHOP_REMOULD("WKPRF"),
    IMAGE_REMOULD("IMGED"),
    MATERIAL("MTL");

    /**
     * Each constant gets its own list, created empty; being private, it cannot be reached outside
     * this enum.
     */
    private val children: List<CommonTypeBean> = ArrayList()

}
