/*
 * Mutable result of a plate-number scan: the number, the plate type and the confidence, all as
 * nullable text.
 */
package com.selvelix.erp.bean.dto

class OCRScanPlatenoDto {
    //车牌号
    var PlateNumber: String? = null
    //车牌类型
    var PlateType: String? = null
    //置信度
    var Confidence: String? = null
}
