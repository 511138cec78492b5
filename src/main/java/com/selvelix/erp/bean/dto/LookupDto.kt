package com.selvelix.erp.bean.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 通用字典项（code/message），服务端的 lookup 结构
 */
@Parcelize
open class LookupDto(
    var code: String? = null,
    var type: String? = null,
    var message: String? = null,
    var description: String? = null,
    var name: String? = null
) : Parcelable
