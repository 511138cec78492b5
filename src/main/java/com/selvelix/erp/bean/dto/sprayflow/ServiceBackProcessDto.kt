/*
 * Parcelable holder of ids, a process name and an editable remark, with every field nullable; the
 * parcelize plugin generates its parcel code.
 */
package com.selvelix.erp.bean.dto.sprayflow

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ServiceBackProcessDto(

        val id: Long? = null,

        val jobId: Long? = null,

        val processName: String? = null,

        val processId: Long? = null,
        var backRemark: String?=null,

        val projectId: Long? = null,


) : Parcelable
