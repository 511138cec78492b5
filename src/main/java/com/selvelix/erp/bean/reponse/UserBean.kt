/*
 * Carries one user's data as read-only properties; being a data class, it gets equals, hashCode,
 * toString and copy over every constructor property, so two instances with the same field values
 * compare equal.
 */
package com.selvelix.erp.bean.reponse

/**
 * Only bonusBalance, discountLine and id are non-null, so each construction must supply them.
 * favorites, managedBranches, managedWarehouses, roles and workingTeamMembers are List<Any>?, so
 * their elements carry no type checks.
 */
data class UserBean(
    val accessRights: List<String>?,
    val advisorTeamMembers: List<AdvisorTeamMember>?,
    val bonusBalance: Int,
    val branch: Branch?,
    val cellphone: String?,
    val comment: String?,
    val contactCellphone: String?,
    val contactName: String?,
    val departmentName: String?,
    val discountLine: Double,
    val education: String?,
    val favorites: List<Any>?,
    val hiringDate: String?,
    val id: Long,
    val identityCard: String?,
    val managedBranches: List<Any>?,
    val managedWarehouses: List<Any>?,
    val name: String?,
    val nameHint: String?,
    val nativePlace: String?,
    val qq: String?,
    val roles: List<Any>?,
    val ssoUser: SsoUser?,
    val ssoUserId: String?,
    val staffNo: String?,
    val status: Status?,
    val tenant: Tenant?,
    val workingDays: WorkingDays?,
    val workingTeamMembers: List<Any>?
)
