package com.selvelix.erp.bean.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 喷涂门店的经销商
 */
@Parcelize
class EnosprayCustomerAgencyDto(
    var id: Long? = null,
    var name: String? = null
) : Parcelable
