package com.selvelix.erp.bean.dto

import android.os.Parcelable
import com.selvelix.lib_base.dto.CommonTypeBean
import kotlinx.parcelize.Parcelize

/**
 * 工单其他费用；管理费、税费行的 name 存费率
 */
@Parcelize
class ServiceOtherCostDto(
    var id: Long? = null,
    var serviceId: Long? = null,
    var type: CommonTypeBean? = null,
    var count: String? = null,
    var price: String? = null,
    var comment: String? = null,
    var name: String? = null,
    var cost: String? = null,
    var amount: String? = null
) : Parcelable
