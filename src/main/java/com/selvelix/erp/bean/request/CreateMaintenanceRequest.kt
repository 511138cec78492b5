/*
 * Pairs a nullable name with a nullable list of category id strings.
 */
package com.selvelix.erp.bean.request

data class CreateMaintenanceRequest(
    var name: String?,
    var categoryIds: ArrayList<String>?
)
