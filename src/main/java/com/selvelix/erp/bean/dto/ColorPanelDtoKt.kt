/*
 * Reports whether a color panel's temperature, as a BigDecimal, is strictly above 40.
 */
package com.selvelix.erp.bean.dto

import com.selvelix.lib_base.toBigDecimalOrZero
import java.math.BigDecimal

fun ColorPanelDto.limitUpperTemperature(): Boolean {
    return temperature.toBigDecimalOrZero() > BigDecimal("40")
}
