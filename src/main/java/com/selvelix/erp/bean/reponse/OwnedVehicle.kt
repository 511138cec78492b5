/*
 * Holds one vehicle record: driver details, reward point and consumption counters, image and
 * licence URL lists, gearbox and turbo types, and a spec list.
 */
package com.selvelix.erp.bean.reponse

/**
 * Only plateNo, vehicleSpec and vin are var, so only they can be reassigned after construction;
 * equals and hashCode also compare these mutable fields.
 */
data class OwnedVehicle(
    val accumulatedRewardPoint: Int,
    val consumeAmount: Int,
    val consumeCount: Int,
    val driver: String,
    val driverCellphone: String,
    val driverLicenceFirstUrls: List<Any>,
    val driverLicenceSecondUrls: List<Any>,
    val driverLicenceThirdUrls: List<Any>,
    val flagStatus: Boolean,
    val gearboxType: GearboxType,
    val id: Int,
    val ignoreCheck: Boolean,
    val imgUrls: List<Any>,
    val logoUrl: String,
    val nameplateUrls: List<Any>,
    var plateNo: String,
    val recordDate: String,
    val remainingRewardPoint: Int,
    val services: List<Any>,
    val turboCharged: TurboCharged,
    val vehicleAccountHistories: List<Any>,
    var vehicleSpec: List<String>,
    var vin: String
)
