/*
 * Pairs a team's name and id with one technician's name and id, each defaulting to null.
 */
package com.selvelix.erp.bean.dto.sprayflow

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties.
 */
@Parcelize
data class TeamTechnicianDto(
    var teamName: String? = null,
    var teamId: Long? = null,
    var technician: String? = null,
    var technicianId: Long? = null
) :
    Parcelable
