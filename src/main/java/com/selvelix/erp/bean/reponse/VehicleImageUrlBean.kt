/*
 * Carries one nullable vehicle image URL, which callers must always pass.
 */
package com.selvelix.erp.bean.reponse

data class VehicleImageUrlBean
(
    var vehicleImgUrl: String?,
)
