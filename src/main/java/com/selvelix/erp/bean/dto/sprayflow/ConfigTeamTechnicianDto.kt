/*
 * Parcelable team record holding an optional id and name plus its technicians.
 */
package com.selvelix.erp.bean.dto.sprayflow

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import java.util.ArrayList

/**
 * Child defaults to an empty list, so it is never null.
 */
@Parcelize
class ConfigTeamTechnicianDto(
    val id: Long? = null,
    val teamName: String? = null,
    val child: ArrayList<ConfigTechnicianDto> = ArrayList()
) : Parcelable
