/*
 * Mutable recharge request body with optional customer, salesman and comment; both amounts are
 * held as text and start at "0.0".
 */
package com.selvelix.erp.bean.request

import com.selvelix.erp.bean.dto.CustomerDto
import com.selvelix.erp.bean.reponse.Salesman
import com.selvelix.lib_base.dto.CommonTypeBean

class RechargeRequest {

    var customer : CustomerDto? = null
    var salesman : Salesman? = null
    var paymentAmount : String = "0.0"
    var chargeableAmount : String = "0.0"
    var type : CommonTypeBean = CommonTypeBean()
    var comment : String? = null
}
