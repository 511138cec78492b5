/*
 * Lists the paint kinds; each code repeats its constant's name, and message holds the Chinese
 * label.
 */
package com.selvelix.erp.bean.enum_

import com.selvelix.erp.bean.IType

/**
 * 油漆类型
 */
enum class PaintType(override val code: String, override val message: String) : IType {
    BASF_WATER("BASF_WATER", "巴斯夫水性漆"),
    BASLAC_W("BASLAC_W", "巴斯夫BASLAC水性漆"),
    SELVELIX_WATER("SELVELIX_WATER", "水性漆"),
    PPG_WATER("PPG_WATER", "PPG水性漆"),
    PPG_OIL("PPG_OIL", "PPG油性漆")
}
