/*
 * A work-order record that can be passed between Android components as a Parcelable. It carries
 * service, paint, surface, lab and cloud-lab data, and offers derived flags and audit rows for
 * display. writeToParcel and Creator.createFromParcel must handle the fields in exactly the same
 * order. Each nullable Long, Int or nested DTO is preceded by an int flag, 0 for null and 1 for
 * present. Each list is written as a count followed by its items, so adding or moving a field
 * means editing both methods together.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable
import com.selvelix.erp.bean.AuditItem
import com.selvelix.erp.bean.enum_.WorkOrderServiceStatus
import com.selvelix.lib_base.dto.CommonTypeBean

/**
 * Every property is mutable and nullable with a null default, except vehicleSpec and the three
 * lists. Those default to a fresh empty object or list, so callers can add items without null
 * checks.
 */
class WorkOrderDto(var id: Long? = null,
                   var tenant: TenantDto? = null,
                   var serialNo: String? = null,
                   var serviceId: Long? = null,
                   var serviceSerialNo: String? = null,
                   var serviceStatus: CommonTypeBean? = null,
                   var paintType: LookupDto? = null,
                   var colorCode: String? = null,
                   var colorName: String? = null,
                   var year: Int? = null,
                   var procedureType: LookupDto? = null,// 喷涂工艺
                   var vehicleSpec: VehicleSpecNames = VehicleSpecNames(),// 车辆配置
                   var plateNo: String? = null,
                   var vin: String? = null,
                   var status: CommonTypeBean? = null,
                   var paints: MutableList<WorkOrderPaintDto> = mutableListOf(),
                   var surfaces: MutableList<WorkOrderSurfaceDto> = mutableListOf(),// 喷涂部位
                   var preparedDatetime: String? = null,
                   var warrantyStatus: FlagStatus? = null,
                   var surfaceModifying: CommonTypeBean? = null,// 部位 是否修改
                   var surfaceModifyingComment: String? = null,// 部位 修改理由
                   var commitFailureReason: String? = null,// 迁移失败 原因
                   var colorPanel: ColorPanelDto? = null,// 使用调色打单后返回的调色版信息或已有调色打单中的调色版信息，无调色打单则此字段返回null值
                   var referenceFormula: ReferenceFormulaDto? = null,// 使用该配方作为调色配方依据
                   var referenceFormulaIds: MutableList<Long> = mutableListOf(),// 手动使用调色配方 ids
                   var lab: SprayIssueLabDto? = null,
                   var totalSquare:String?=null,// 提交面漆砂纸平方数
                   var deviceSerialNo: String? = null,// 设备串号
                   var deviceModel: WorkOrderDeviceModelDto? = null,// 设备型号
                   var labDatetime:String?=null,// 设备申请提交时间
                   var formulaColorPanelCommitted: LookupDto? = null,
                   var cloudLabId: Long? = null,
                   var cloudLab: SprayCloudFormulaDto? = null,
                   var sprayWorkOrderType:LookupDto?=null,
                   var sprayWorkOrderSubType:LookupDto?=null) : Parcelable {


    // Looks only at cloudLab, so a set cloudLabId with a null cloudLab still reports no cloud
    // request.
    val hasCloudRequest: Boolean
        get() = cloudLab != null

    // Defined as the negation of noLabRequest, so both flags always come from the single null
    // check on lab.
    val hasLabRequest: Boolean
        get() = !noLabRequest

    val noLabRequest: Boolean
        get() = lab == null

    // Builds three groups of audit rows. The first holds the order serial number, plate and tenant
    // short name, each passed through even when null. The second holds one row listing the
    // repaired surfaces. The third holds submitter, submit time and an optional modification
    // reason.
    fun getList(documentPreparedByName: String?, documentPreparedDateTime: String?): MutableList<ArrayList<AuditItem>> {
        val lists = mutableListOf<ArrayList<AuditItem>>()

        val items1 = arrayListOf<AuditItem>()
        items1.add(AuditItem("维修单号", serialNo))
        items1.add(AuditItem("车牌号码", plateNo))
        items1.add(AuditItem("网点名称", tenant?.shortName))
        lists.add(items1)

        // The second group is a one-row list whose value comes from getSprayString.
        lists.add(arrayListOf(AuditItem("维修项目", getSprayString())))

        val items3 = arrayListOf<AuditItem>()
        items3.add(AuditItem("提交人", documentPreparedByName))
        // replace swaps every "T" for a space, which turns an ISO-style date-time separator into a
        // space. A null time becomes an empty string rather than null.
        items3.add(AuditItem("提交时间", documentPreparedDateTime?.replace("T", " ") ?: ""))
        // The reason row is appended only for a non-empty comment, so the third group holds either
        // two or three rows.
        if (!surfaceModifyingComment.isNullOrEmpty()) {
            items3.add(AuditItem("修改理由", surfaceModifyingComment ?: ""))
        }
        lists.add(items3)

        return lists
    }

    // Maps each surface to surface?.fullMessage, drops nulls, and joins the rest with the default
    // ", " separator. For surfaces with messages "A", null and "B" it returns "A, B". An empty
    // list gives "".
    private fun getSprayString(): String {
        return surfaces.map {
            it.surface?.fullMessage
        }.filterNotNull().joinToString()
    }
    
    // True only when the order is not in a finished status and a color panel exists. A finished
    // order or a missing panel both give false.
    fun isShowManual(): Boolean {
        return !isFinishedPaint() && colorPanel!=null
    }

    /**
     * 工单 已完成状态
     */
    fun isFinishedPaint(): Boolean {
        // Compares the status code against the COMMITTED, REJECTED and SETTLED codes. A null
        // status or null code matches none of them and yields false.
        return status?.code == WorkOrderServiceStatus.COMMITTED.code ||
                status?.code == WorkOrderServiceStatus.REJECTED.code ||
                status?.code == WorkOrderServiceStatus.SETTLED.code
    }

    /**
     * 是否已上传配方调色板
     */
    fun isAlreadyUploadedColorPanel(): Boolean {
        // A null lookup or any code other than "Y" counts as not uploaded.
        return formulaColorPanelCommitted?.code == "Y"
    }

    /**
     * 重新从后台生成申请
     */
    val isAgainRequest: Boolean get() =lab?.resolutionProgress?.code != "L"

    /**
     * 重新从后台生成申请
     */
    val isAgainCloudRequest: Boolean get() =cloudLab == null || cloudLab?.cloudResolutionProgress?.code == "NA"

    // Returns 0, meaning no special objects such as file descriptors are flagged in the parcel
    // contents.
    override fun describeContents(): Int = 0

    // The write order here is the contract that createFromParcel reads back field by field. A
    // mismatch shifts every later read and corrupts the object.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The presence flag lets a nullable Long travel, since writeLong itself cannot encode
        // null.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id!!)
        }
        // writeParcelable records the class name along with the value and handles null itself, so
        // no explicit flag is needed for these fields.
        dest.writeParcelable(this.tenant, flags)
        dest.writeString(this.serialNo)
        if (serviceId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(serviceId!!)
        }
        dest.writeString(this.serviceSerialNo)
        dest.writeParcelable(this.serviceStatus, flags)
        dest.writeParcelable(this.paintType, flags)
        dest.writeString(this.colorCode)
        dest.writeString(this.colorName)
        if (year == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(year!!)
        }
        dest.writeParcelable(this.procedureType, flags)
        // vehicleSpec is written as Serializable, and the reader casts it back to
        // VehicleSpecNames. The type must therefore stay Serializable.
        dest.writeSerializable(vehicleSpec)
        dest.writeString(this.plateNo)
        dest.writeString(this.vin)
        dest.writeParcelable(this.status, flags)
        // Items are written through their own writeToParcel without a class name or null marker.
        // The reader must therefore rebuild them with the matching CREATOR, reading exactly
        // paints.size entries.
        dest.writeInt(paints.size)
        for (paint in paints) {
            paint.writeToParcel(dest, flags)
        }
        dest.writeInt(surfaces.size)
        for (surface in surfaces) {
            surface.writeToParcel(dest, flags)
        }
        dest.writeString(this.preparedDatetime)
        // Nested DTOs written directly carry no null marker of their own, so this flag tells the
        // reader whether to call FlagStatus.CREATOR.
        if (warrantyStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            warrantyStatus!!.writeToParcel(dest, flags)
        }
        dest.writeParcelable(this.surfaceModifying, flags)
        dest.writeString(this.surfaceModifyingComment)
        dest.writeString(this.commitFailureReason)
        if (colorPanel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            colorPanel!!.writeToParcel(dest, flags)
        }
        if (referenceFormula == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            referenceFormula!!.writeToParcel(dest, flags)
        }
        // The ids go out as a count followed by raw longs. For example, ids [5, 9] write 2, 5, 9.
        dest.writeInt(referenceFormulaIds.size)
        for (referenceFormulaId in referenceFormulaIds) {
            dest.writeLong(referenceFormulaId)
        }
        if (lab == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            lab!!.writeToParcel(dest, flags)
        }
        dest.writeString(totalSquare)
        dest.writeString(this.deviceSerialNo)
        if (deviceModel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            deviceModel!!.writeToParcel(dest, flags)
        }
        dest.writeString(this.labDatetime)
        dest.writeParcelable(this.formulaColorPanelCommitted, flags)
        // Uses the same 0/1 flag scheme as id and serviceId.
        if (cloudLabId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(cloudLabId!!)
        }
        if (cloudLab == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            cloudLab!!.writeToParcel(dest, flags)
        }
        // These two lookups are the last values in the parcel, and createFromParcel reads them
        // last.
        dest.writeParcelable(this.sprayWorkOrderType, flags)
        dest.writeParcelable(this.sprayWorkOrderSubType, flags)
    }

    // Reads values in the exact order writeToParcel wrote them, then passes them positionally to
    // the primary constructor.
    class Creator : Parcelable.Creator<WorkOrderDto> {
        override fun createFromParcel(parcel: Parcel): WorkOrderDto {
            // Reading the flag first decides whether a long follows. For example, a stream of 1
            // then 42 yields 42, while 0 yields null and consumes nothing more.
            val id: Long? = if (parcel.readInt() == 0) null else parcel.readLong()
            // The loader of WorkOrderDto is used to resolve the class name stored by
            // writeParcelable.
            val tenant: TenantDto? = parcel.readParcelable<TenantDto?>(WorkOrderDto::class.java.getClassLoader())
            val serialNo: String? = parcel.readString()
            val serviceId: Long? = if (parcel.readInt() == 0) null else parcel.readLong()
            val serviceSerialNo: String? = parcel.readString()
            val serviceStatus: CommonTypeBean? = parcel.readParcelable<CommonTypeBean?>(WorkOrderDto::class.java.getClassLoader())
            val paintType: LookupDto? = parcel.readParcelable<LookupDto?>(WorkOrderDto::class.java.getClassLoader())
            val colorCode: String? = parcel.readString()
            val colorName: String? = parcel.readString()
            val year: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val procedureType: LookupDto? = parcel.readParcelable<LookupDto?>(WorkOrderDto::class.java.getClassLoader())
            // The writer always sends a non-null vehicleSpec, so the cast expects an actual
            // VehicleSpecNames here.
            val vehicleSpec: VehicleSpecNames = parcel.readSerializable() as VehicleSpecNames
            val plateNo: String? = parcel.readString()
            val vin: String? = parcel.readString()
            val status: CommonTypeBean? = parcel.readParcelable<CommonTypeBean?>(WorkOrderDto::class.java.getClassLoader())
            val paints: MutableList<WorkOrderPaintDto> = ArrayList<WorkOrderPaintDto>()
            val paints_Count: Int = parcel.readInt()
            // The half-open range reads exactly paints_Count items. A count of 0 leaves the list
            // empty.
            for (i in 0..<paints_Count) {
                paints.add(WorkOrderPaintDto.CREATOR.createFromParcel(parcel))
            }
            val surfaces: MutableList<WorkOrderSurfaceDto> = ArrayList<WorkOrderSurfaceDto>()
            val surfaces_Count: Int = parcel.readInt()
            for (i in 0..<surfaces_Count) {
                surfaces.add(WorkOrderSurfaceDto.CREATOR.createFromParcel(parcel))
            }
            val preparedDatetime: String? = parcel.readString()
            val warrantyStatus: FlagStatus? = if (parcel.readInt() == 0) null else FlagStatus.CREATOR.createFromParcel(parcel)
            val surfaceModifying: CommonTypeBean? = parcel.readParcelable<CommonTypeBean?>(WorkOrderDto::class.java.getClassLoader())
            val surfaceModifyingComment: String? = parcel.readString()
            val commitFailureReason: String? = parcel.readString()
            // Each nested DTO is created through its CREATOR only when its preceding flag is
            // non-zero. This mirrors the writer's flag order.
            val colorPanel: ColorPanelDto? = if (parcel.readInt() == 0) null else ColorPanelDto.CREATOR.createFromParcel(parcel)
            val referenceFormula: ReferenceFormulaDto? = if (parcel.readInt() == 0) null else ReferenceFormulaDto.CREATOR.createFromParcel(parcel)
            val referenceFormulaIds: MutableList<Long> = ArrayList<Long>()
            val referenceFormulaIds_Count: Int = parcel.readInt()
            // Reads back the count-prefixed raw longs written by writeToParcel.
            for (i in 0..<referenceFormulaIds_Count) {
                referenceFormulaIds.add(parcel.readLong())
            }
            val lab: SprayIssueLabDto? = if (parcel.readInt() == 0) null else SprayIssueLabDto.CREATOR.createFromParcel(parcel)
            val totalSquare: String? = parcel.readString()
            val deviceSerialNo: String? = parcel.readString()
            val deviceModel: WorkOrderDeviceModelDto? = if (parcel.readInt() == 0) null else WorkOrderDeviceModelDto.CREATOR.createFromParcel(parcel)
            val labDatetime: String? = parcel.readString()
            val formulaColorPanelCommitted: LookupDto? = parcel.readParcelable<LookupDto?>(WorkOrderDto::class.java.getClassLoader())
            val cloudLabId: Long? = if (parcel.readInt() == 0) null else parcel.readLong()
            val cloudLab: SprayCloudFormulaDto? = if (parcel.readInt() == 0) null else SprayCloudFormulaDto.CREATOR.createFromParcel(parcel)
            val sprayWorkOrderType: LookupDto? = parcel.readParcelable(WorkOrderDto::class.java.getClassLoader())
            val sprayWorkOrderSubType: LookupDto? = parcel.readParcelable(WorkOrderDto::class.java.getClassLoader())
            // The arguments are positional, so their order must follow the constructor's parameter
            // list exactly.
            return WorkOrderDto(
                id,
                tenant,
                serialNo,
                serviceId,
                serviceSerialNo,
                serviceStatus,
                paintType,
                colorCode,
                colorName,
                year,
                procedureType,
                vehicleSpec,
                plateNo,
                vin,
                status,
                paints,
                surfaces,
                preparedDatetime,
                warrantyStatus,
                surfaceModifying,
                surfaceModifyingComment,
                commitFailureReason,
                colorPanel,
                referenceFormula,
                referenceFormulaIds,
                lab,
                totalSquare,
                deviceSerialNo,
                deviceModel,
                labDatetime,
                formulaColorPanelCommitted,
                cloudLabId,
                cloudLab,
                sprayWorkOrderType,
                sprayWorkOrderSubType
            )
        }

        /**
         * Supplies a null-filled array of the requested size for the Parcelable framework.
         */
        override fun newArray(size: Int): Array<WorkOrderDto?> = arrayOfNulls<WorkOrderDto?>(size)
    }

    // The static CREATOR field is what the Android framework looks up to rebuild this class from a
    // parcel.
    companion object {
        /**
         * JvmField exposes CREATOR as a real static field instead of a getter, which reflective
         * lookup of CREATOR needs.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WorkOrderDto> = Creator()
    }

}
