/*
 * Holds one goods row that combines storage and workshop stock, with counts kept as strings and
 * merged on demand.
 */
package com.selvelix.erp.bean.dto

import com.selvelix.erp.div2
import com.selvelix.erp.isZero
import com.selvelix.erp.string2Bigdecimal
import com.selvelix.lib_base.dto.CommonTypeBean
import java.math.BigDecimal

class MergeInventoryDto {
    var goodsId: Long? = null

    var goodsSerialNo: String? = null
    var goodsName: String? = null
    var goodsType: CommonTypeBean? = null
    var goodsCategory: String? = null

    var goodsStorageSpec: String? = null
    var goodsWorkshopSpec: String? = null
    var count: String? = null
    var weight: String? = null

    var storageCount: String? = null

    var workshopCount: String? = null

    /**
     * The workshop count is divided by the weight and the storage count is added; weight 2,
     * workshop 10 and storage 3 give 5 + 3 = 8. A missing, unparseable or zero weight becomes 1,
     * so the divisor is never zero.
     */
    fun getMergeCount(): String {

        val weight = weight?.toBigDecimalOrNull() ?: BigDecimal.ONE
        val weight2 = if (weight.isZero()) BigDecimal.ONE else weight
        val workshopCount = workshopCount.string2Bigdecimal()
        val rowCount = workshopCount.div2(weight2).add(storageCount.string2Bigdecimal())
        return rowCount.toPlainString()
    }
}
