package com.selvelix.erp.bean.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 维修类别
 */
@Parcelize
class ServiceCategoryDto(
    var id: Long? = null,
    var name: String? = null,
    var type: LookupDto? = null
) : Parcelable
