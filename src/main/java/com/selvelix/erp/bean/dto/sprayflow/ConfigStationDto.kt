package com.selvelix.erp.bean.dto.sprayflow

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import java.util.ArrayList

/**
 * 工站信息
 */
@Parcelize
data class ConfigStationDto(
    /**
     * 应用代码
     */
    val appCode: String?,
    /**
     * 应用系统租户ID
     */
    val appTenantId: Long?,
    val appTenantName: String?,
    /**
     * 创建人ID
     */
    val createById: Long?,
    val createByName: String?,
    /**
     * 创建日期
     */
    val createDatetime: String?,
    /**
     * 是否删除
     */
    val delete: Boolean?,
    /**
     * 删除人ID
     */
    val deleteById: Long?,
    val deleteByName: String?,
    /**
     * 删除日期
     */
    val deleteDatetime: String?,
    val id: Long?,
    /**
     * 父级应用系统租户ID
     */
    val parentAppTenantId: Long?,
    /**
     * 平台ID
     */
    val platformId: Long?,
    /**
     * 工序ID
     */
    val processId: Long?,
    val processName: String?,
    /**
     * 工站
     */
    val station: String?,
    val technicianId: Long?,
    val technicianName: String?,
    val technicianPhone: String?,
    /**
     * 更新人ID
     */
    val updateById: Long?,
    val updateByName: String?,
    /**
     * 更新时间
     */
    val updateDatetime: String?,
    val technicians: List<StationRelationTechnicianDto> = ArrayList()
) : Parcelable
