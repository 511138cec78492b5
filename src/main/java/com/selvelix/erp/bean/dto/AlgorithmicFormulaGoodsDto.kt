/*
 * Parcelable holder for one formula goods line: its colour layer, goods, id, serial number and
 * weight, kept as text.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class AlgorithmicFormulaGoodsDto(
    var colorLayer: LookupDto? = null,
    var goods: SprayGoodsDto? = null,
    var id: Long? = null,
    var serialNo: String? = null,
    var weight: String? = null
) : Parcelable
