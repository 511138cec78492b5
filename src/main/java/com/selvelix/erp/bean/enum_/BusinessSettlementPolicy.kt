/*
 * Settlement policies, each mapped to a short IType string code.
 */
package com.selvelix.erp.bean.enum_

import com.selvelix.erp.bean.IType

enum class BusinessSettlementPolicy(override val code: String): IType {

    NA("NA"),
    OUTSOURCING("OS"),
    PHCX("PX"),
    DONATE("DT"),
    BUSINESS("BN"),
    SELVELIX_WATER("EW"),
    PEPSI("BW"),

    /**
     * The lone semicolon closes the entry list, so new entries go above it.
     */
    ;

}
