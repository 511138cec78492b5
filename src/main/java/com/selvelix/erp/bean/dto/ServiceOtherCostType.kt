package com.selvelix.erp.bean.dto

/**
 * Each type carries a short code string separate from its constant name.
 */
enum class ServiceOtherCostType(val code: String) {
    ACCESSORY_FEE("AF"),//配件费
    OTHER_FEE("OF"),//其他费用
    MANAGER_RATE("SVOTCRT"),//管理费率
    TAX_RATE("TAXRT");   //税率
}
