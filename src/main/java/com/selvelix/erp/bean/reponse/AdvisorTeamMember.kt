/*
 * Holds one member's two discount values and reminder settings; discounts are non-nullable.
 */
package com.selvelix.erp.bean.reponse

data class AdvisorTeamMember(
        val id: String?,
        val materialsDiscount: Double,
        val reservationReminding: ReservationReminding?,
        val workHourDiscount: Double
)
