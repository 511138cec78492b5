/*
 * Pairs two nullable path strings with no logic; both start as null.
 */
package com.selvelix.erp.bean.dto

class TransformEXRPNGDto {
    var exrpath: String? = null
    var pngpath: String? = null
}
