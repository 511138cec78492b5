/*
 * Charge methods, each pairing a code equal to its name with a Chinese label; this enum does not
 * implement IType.
 */
package com.selvelix.erp.bean.enum_

enum class CHARGEMTD(val code: String, val message: String) {

    CLT("CLT", "自费维修"),
    INS("INS", "一般保险"),
    CLM("CLM", "索赔"),
    RWK("RWK", "返修"),
    RMN("RMN", "下次提醒"),
    TNM("TNM", "暂不维修"),
    DNT("DNT", "赠送"),
    SBT("SBT", "外包"),
    OTS("OTS", "自带件");

}
