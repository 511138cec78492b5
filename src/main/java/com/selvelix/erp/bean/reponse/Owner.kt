/*
 * Carries an owner record as a data class in which every property has a default, so an instance
 * can be built with no arguments and still be compared or copied field by field.
 */
package com.selvelix.erp.bean.reponse

/**
 * Only cellphone, name and type are var and can change after construction; most strings default to
 * empty text, but serviceMaintenanceDiscountRate and all nested objects and lists default to null.
 */
data class Owner(
    val accountInfo: AccountInfo? = null,
    var cellphone: String? = "",
    val createdDate: String? = "",
    val drivedVehicles: List<Any?>? = null,
    val driverLicenceType: DriverLicenceType? = null,
    val driverLicenceUrls: List<String>? = null,
    val gender: Gender? = null,
    val id: Long = 0,
    val ignoreCheck: Boolean = false,
    val lifeCycleType: LifeCycleType? = null,
    val mallComboOrders: List<Any?>? = null,
    val membershipCardNo: String? = "",
    var name: String? = "",
    val nameHint: String? = "",
    val overdue: Overdue? = null,
    val ownedVehicles: List<OwnedVehicle>? = null,
    val salesman: Salesman? = null,
    val salesmanType: SalesmanType? = null,
    val serialNo: String? = "",
    val serviceGoodsDiscountRate: String? = "",
    val serviceMaintenanceDiscountRate: String? = null,
    val status: Status? = null,
    val tags: List<Any?>? = null,
    var type: CustomTypeBean? = null
)
