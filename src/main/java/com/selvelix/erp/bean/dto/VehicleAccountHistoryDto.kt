/*
 * Parcelable record of one vehicle account entry, with every property nullable and null by
 * default.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcelable

import com.selvelix.lib_base.dto.CommonTypeBean
import kotlinx.parcelize.Parcelize

/**
 * This is a plain class, not a data class, so it gets no generated equals or copy.
 */
@Parcelize
class VehicleAccountHistoryDto(
    var id: Long? = null,
    var vehicle: VehicleDto? = null,
    var type: CommonTypeBean? = null,
    var serialNo: String? = null,
    var consumeAmount: String? = null,
    var point: String? = null,
    var datetime: String? = null,
    var preparedBy: UserDto? = null,
    var comment: String? = null
) : Parcelable
