/*
 * Mutable holder for one vehicle's owner, identity, insurance, mileage and service fields, plus
 * scanned licence data and lookup-style turbo and gearbox values, all settable after construction.
 */
package com.selvelix.erp.bean.dto

import com.selvelix.lib_base.dto.CommonTypeBean
import com.selvelix.lib_base.dto.CommonTypeWithValueBean

class VehicleExportDto {

    var id: Long? = null
    var ownerName: String? = null
    var cellphone: String? = null
    var drivers: String? = null
    var plateNo: String? = null
    var vehicleSpec: String? = null
    var vin: String? = null
    var color: String? = null
    var type: String? = null
    /**
     * Defaults to false, not null, when nothing sets it.
     */
    var isOld: Boolean = false
    var wechatUnionId: String? = null
    var compulsoryInsuranceCompany: String? = null
    var commercialInsuranceCompany: String? = null
    /**
     * The mileage fields default to 0 rather than null, so an unset value cannot be told apart
     * from a real zero.
     */
    var currentMiles: Int = 0
    var nextMaintenanceMileage: Int = 0
    var maintenanceCycle: Int = 0
    /**
     * Dates are kept as plain strings with no parsing here.
     */
    var lastServiceDate: String? = null
    var scanLicencesBean: OCRScanDrivingLicenseDto? = null
    var turboCharged: CommonTypeWithValueBean? = null
    var gearboxType: CommonTypeBean? = null
    var recordDate: String? = null
}
