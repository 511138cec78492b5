/*
 * Holds one angle with its colour and particle incline values.
 */
package com.selvelix.erp.bean.dto

class InclineDto {
    var angle: Int? = null
    var colorIncline: String? = null
    var particleIncline: String? = null
}
