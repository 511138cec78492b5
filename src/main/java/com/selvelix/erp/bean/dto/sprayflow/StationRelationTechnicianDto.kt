/*
 * Parcelable record of one technician's id, name and phone, each nullable, with parcel code
 * generated by parcelize.
 */
package com.selvelix.erp.bean.dto.sprayflow

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StationRelationTechnicianDto(

        val technicianId:Long?,
        val technicianName:String?,
        val technicianPhone:String?,


):Parcelable
