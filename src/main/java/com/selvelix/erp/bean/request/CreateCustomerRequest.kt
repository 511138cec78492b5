/*
 * Holds the fields for a create-customer request: status defaults to Status("A"), ignoreCheck to
 * true, and both discount rates to 1.00.
 */
package com.selvelix.erp.bean.request

import com.selvelix.erp.bean.reponse.CustomTypeBean

data class CreateCustomerRequest(
    var status: Status? = Status("A"),
    var cellphone: String?,
    var type: CustomTypeBean?,
    var name: String?,
    var ignoreCheck: Boolean = true,
    var serviceGoodsDiscountRate: Double = 1.00,
    var serviceMaintenanceDiscountRate: Double = 1.00,
    var address: String? = null
)
