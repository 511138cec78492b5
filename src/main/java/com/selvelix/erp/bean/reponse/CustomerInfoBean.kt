/*
 * Holds one customer record as a data class. Equality, hashCode and copy cover every constructor
 * property, including the mutable cellphone, name, ownedVehicles and type.
 */
package com.selvelix.erp.bean.reponse

/**
 * Only ignoreCheck, salesman and the two Int discount rates reject null; every other property
 * accepts it.
 */
data class CustomerInfoBean(
    val accountInfo: AccountInfo?,
    var cellphone: String?,
    val createdDate: String?,
    val drivedVehicles: List<Any>?,
    val driverLicenceType: DriverLicenceType?,
    val driverLicenceUrls: List<Any>?,
    val gender: Gender?,
    val id: String?,
    val ignoreCheck: Boolean,
    val lifeCycleType: LifeCycleType?,
    val mallComboOrders: List<Any>?,
    val membershipCardNo: String?,
    var name: String?,
    val nameHint: String?,
    val overdue: Overdue?,
    var ownedVehicles: List<OwnedVehicle>?,
    val salesman: Salesman,
    val salesmanType: SalesmanType?,
    val serialNo: String?,
    val serviceGoodsDiscountRate: Int,
    val serviceMaintenanceDiscountRate: Int,
    val status: Status?,
    val tags: List<Any>?,
    var type: com.selvelix.erp.bean.reponse.CustomTypeBean?
)
