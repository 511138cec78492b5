/*
 * Receives the fields of a scanned vehicle licence. Every property is a read-only val set to null,
 * so Kotlin callers can only read them.
 */
package com.selvelix.erp.bean.dto

class OCRScanDrivingLicenseDto {
    //凭证所有人
    val Owner: String? = null

    val UseCharacter: String? = null

    //住址
    val Address: String? = null

    //品牌型号
    val Model: String? = null

    //初次领证日期
    val RegisterDate: String? = null

    //车牌号
    val PlateNumber: String? = null

    //车辆类型
    val VehicleType: String? = null

    //车架号
    val Vin: String? = null

    //发证日期
    val IssueDate: String? = null

    //引擎号
    val EngineNumber: String? = null
}
