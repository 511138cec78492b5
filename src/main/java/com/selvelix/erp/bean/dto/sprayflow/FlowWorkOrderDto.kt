/*
 * Holds one work order, derives display values from its projects, jobs, dispatches and statuses,
 * and implements Parcelable by hand. Most derived getters treat the first element of job as the
 * current task, and dispatchDto matches a dispatch against that first job's process node and
 * project id. writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the
 * same order. A nullable number is written as a presence int followed by its value, and a list is
 * written as its size followed by each element written in place by that element's own
 * writeToParcel.
 */
package com.selvelix.erp.bean.dto.sprayflow

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * Description：流程工单信息
 */
data class FlowWorkOrderDto(
    val appCode: String? = null,
    val appTenantId: Long? = null,//租户id
    val appTenantName: String? = null,
    val carBand: String? = null,//车型
    val carColor: String? = null,
    val carNumber: String? = null,//车牌号
    val carType: String? = null,
    val carVehicle: String? = null,//车系
    val createById: Long? = null,
    val createByName: String? = null,
    val createDatetime: String? = null,
    val customerName: String? = null,
    val customerPhone: String? = null,
    val customerType: String? = null,
    val delete: Boolean? = null,
    val deleteById: Long? = null,
    val deleteByName: String? = null,
    val deleteDatetime: String? = null,
    val id: Long? = null,
    val parentAppTenantId: Long? = null,
    val platformId: Long? = null,
    val repairStartTime: String? = null,
    val predictDeliveryTime: String? = null,
    val appointTime: String? = null,
    val serviceConsultant: String? = null,
    val updateById: Long? = null,
    val updateByName: String? = null,
    val updateDatetime: String? = null,
    val vin: String? = null,
    val workOrderDispatch: List<FlowWorkOrderDispatchDto> = arrayListOf(),
    val workOrderNumber: String? = null,
    val workOrderOperation: List<FlowWorkOrderOperationDto> = arrayListOf(),
    val workOperation: List<WorkOrderOperationDetailDto> = arrayListOf(),
    val workOrderProject: List<FlowWorkOrderProjectDto> = arrayListOf(),
    val workOrderStatus: List<FlowWorkOrderStatusDto> = arrayListOf(),
    val year: Int? = null,
    val job: List<ServiceFlowProcessDto> = arrayListOf(),
    val lateType: String? = null,
) : Parcelable {

    // Null parts are interpolated as the text "null", so carBand "A" with carVehicle null gives
    // "(A null)".
    val vehicleTypes: String get() {
        return "($carBand $carVehicle)"
    }

    val jobStrings: String get() {
        // mapNotNull drops projects with a null projectName, so names "A", null, "B" give "A,B",
        // and an empty project list gives an empty string.
        return workOrderProject.mapNotNull {
            it.projectName
        }.joinToString(separator = ",")
    }

    /**
     * show 为 true 时，按项目对应的任务处理项目名称
     */
    fun jobStrings(show: Boolean = false): String {
        // For each project, the first job whose projectId equals the project's id is passed along,
        // or null if none matches. With Kotlin equality, a null project id matches a job with a
        // null projectId. A null result from handleProjectNameByJob drops that project from the
        // joined string.
        return if (show) {
            workOrderProject.mapNotNull { project ->
                val projectD = job.find { project.id == it.projectId }
                project.projectName.handleProjectNameByJob(projectD)
            }.joinToString(separator = ",")
        } else {
            // Without show, this returns the same plain name list as the jobStrings property.
            jobStrings
        }
    }

    val jobProcessName: String? get() {
        // Only the first job is consulted, and an empty job list yields null.
        return job.firstOrNull()?.processNode
    }

    val jobTechnician: String? get() {
        // Like jobProcessName, this reads only the first job and is null when there are no jobs.
        return job.firstOrNull()?.processAssigneeName
    }

    /**
     * 当前任务的工序
     */
    val process: ProcessDto? get() {
        // Null when job is empty or when the first job has no process.
        return job.firstOrNull()?.process
    }

    val surfaceCount: Double get() {
        // Sums area over all projects, counting a null area as 0. Areas 1.5, null and 2.0 give
        // 3.5, and no projects give 0.0.
        var count = 0.0
        workOrderProject.forEach {
            count = count.plus(it.area ?: 0.0)
        }
        return count
    }

    val plateCount: Int get() {
        // Adds plateCount over all projects, treating null as 0. Counts 2, null and 3 give 5.
        var count = 0
        workOrderProject.forEach {
            count += it.plateCount ?: 0
        }
        return count
    }

    val doing: Boolean get() {
        // Checks every job, not only the first, so one job in the Doing state makes this true. An
        // empty job list gives false.
        return job.any {
            it.processStatus?.code == ProcessStatus.Doing.code
        }
    }

    val dispatchDto: FlowWorkOrderDispatchDto? get() {
        // When job is empty, process is null, so both comparisons are against null. In that case
        // only a dispatch with a null processName and a null projectId would match.
        val process = job.firstOrNull()
        workOrderDispatch.forEach {
            // Both the process name and the project id must match. The first matching dispatch in
            // list order wins.
            if (it.processName == process?.processNode && it.projectId == process?.projectId) {
                return it
            }
        }
        return null
    }

    // Scans all dispatches regardless of the current job.
    val hasSprayMatching: Boolean get() =
        workOrderDispatch.any { it.processName == ProcessType.SprayMatching.code }

    val currentProcessAndStatusString: String get() {
        // Only the first status is used.
        val status = workOrderStatus.firstOrNull()
        // A missing status gives an empty name but a literal "null" message. An empty status list
        // yields "(null)", and name "X" with a null message yields "X(null)".
        return "${status?.processName ?: ""}(${status?.processStatus?.message})"
    }

    // Every field written here must be read back in the same position in createFromParcel, because
    // the parcel carries no field names.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appCode)
        // A presence int of 0 means null. A 1 is followed by the long value, and createFromParcel
        // checks only for 0.
        if (appTenantId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(appTenantId)
        }
        parcel.writeString(appTenantName)
        parcel.writeString(carBand)
        parcel.writeString(carColor)
        parcel.writeString(carNumber)
        parcel.writeString(carType)
        parcel.writeString(carVehicle)
        if (createById == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(createById)
        }
        parcel.writeString(createByName)
        parcel.writeString(createDatetime)
        parcel.writeString(customerName)
        parcel.writeString(customerPhone)
        parcel.writeString(customerType)
        if (delete == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as a presence int and then a second int, 1 for true or 0 for
            // false.
            parcel.writeInt(if (delete) 1 else 0)
        }
        if (deleteById == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(deleteById)
        }
        parcel.writeString(deleteByName)
        parcel.writeString(deleteDatetime)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        if (parentAppTenantId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(parentAppTenantId)
        }
        if (platformId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(platformId)
        }
        parcel.writeString(repairStartTime)
        parcel.writeString(predictDeliveryTime)
        parcel.writeString(appointTime)
        parcel.writeString(serviceConsultant)
        if (updateById == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(updateById)
        }
        parcel.writeString(updateByName)
        parcel.writeString(updateDatetime)
        parcel.writeString(vin)
        // The size comes first so the reader knows how many elements follow. Elements are written
        // inline rather than with writeParcelable, so no class name is stored and the reader must
        // use the matching creator.
        parcel.writeInt(workOrderDispatch.size)
        workOrderDispatch.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(workOrderNumber)
        // workOrderNumber sits between the dispatch list and the operation list, and the reader
        // keeps that same position.
        parcel.writeInt(workOrderOperation.size)
        workOrderOperation.forEach {
            it.writeToParcel(parcel, flags)
        }
        // These elements are read back through the kotlinx.parcelize creator, so each element's
        // writeToParcel must produce the layout that creator expects.
        parcel.writeInt(workOperation.size)
        workOperation.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(workOrderProject.size)
        workOrderProject.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(workOrderStatus.size)
        workOrderStatus.forEach {
            it.writeToParcel(parcel, flags)
        }
        // year uses the same presence-int scheme as the nullable longs, but its value is an int.
        if (year == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(year)
        }
        // The job list uses the same size-then-elements layout as the other lists.
        parcel.writeInt(job.size)
        job.forEach {
            it.writeToParcel(parcel, flags)
        }
        // lateType is the last field. A new field must be appended at the same point in both this
        // method and createFromParcel.
        parcel.writeString(lateType)
    }

    // Returns 0 to report no special objects, such as file descriptors, in the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // Android finds this creator through the static CREATOR field, which the companion object's
    // name provides.
    companion object CREATOR : Parcelable.Creator<FlowWorkOrderDto> {
        override fun createFromParcel(parcel: Parcel): FlowWorkOrderDto {
            var appCode = parcel.readString()
            // Reads the presence int written by writeToParcel. Only 0 means null, and any other
            // value means a long follows.
            var appTenantId = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readLong()
            }
            var appTenantName = parcel.readString()
            var carBand = parcel.readString()
            var carColor = parcel.readString()
            var carNumber = parcel.readString()
            var carType = parcel.readString()
            var carVehicle = parcel.readString()
            var createById: Long? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readLong()
            }
            var createByName = parcel.readString()
            var createDatetime = parcel.readString()
            var customerName = parcel.readString()
            var customerPhone = parcel.readString()
            var customerType = parcel.readString()
            // The flag is read first and the value second, mirroring the two ints written for
            // delete.
            var delete: Boolean? = if (parcel.readInt() == 0) {
                null
            } else {
                // Any nonzero int decodes as true.
                parcel.readInt() != 0
            }
            var deleteById: Long? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readLong()
            }
            var deleteByName = parcel.readString()
            var deleteDatetime = parcel.readString()
            var id = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readLong()
            }
            var parentAppTenantId = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readLong()
            }
            var platformId = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readLong()
            }
            var repairStartTime = parcel.readString()
            var predictDeliveryTime = parcel.readString()
            var appointTime = parcel.readString()
            var serviceConsultant = parcel.readString()
            var updateById: Long? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readLong()
            }
            var updateByName = parcel.readString()
            var updateDatetime = parcel.readString()
            var vin = parcel.readString()
            // Each list is rebuilt by reading its size and then calling the element creator that
            // many times. A size of 0 gives an empty list, matching the constructor default.
            var workOrderDispatch = mutableListOf<FlowWorkOrderDispatchDto>()
            var workOrderDispatchSize = parcel.readInt()
            for (index in 0 until workOrderDispatchSize) {
                workOrderDispatch.add(FlowWorkOrderDispatchDto.CREATOR.createFromParcel(parcel))
            }
            // This read must stay between the dispatch and operation lists to mirror the write
            // order.
            var workOrderNumber = parcel.readString()
            var workOrderOperation = mutableListOf<FlowWorkOrderOperationDto>()
            var workOrderOperationSize = parcel.readInt()
            for (index in 0 until workOrderOperationSize) {
                workOrderOperation.add(FlowWorkOrderOperationDto.CREATOR.createFromParcel(parcel))
            }
            var workOperation = mutableListOf<WorkOrderOperationDetailDto>()
            var workOperationSize = parcel.readInt()
            for (index in 0 until workOperationSize) {
                // parcelableCreator looks up the CREATOR of the reified Parcelable type, because
                // this element type is read through kotlinx.parcelize rather than an explicit
                // companion.
                workOperation.add(parcelableCreator<WorkOrderOperationDetailDto>().createFromParcel(parcel))
            }
            var workOrderProject = mutableListOf<FlowWorkOrderProjectDto>()
            var workOrderProjectSize = parcel.readInt()
            for (index in 0 until workOrderProjectSize) {
                workOrderProject.add(FlowWorkOrderProjectDto.CREATOR.createFromParcel(parcel))
            }
            var workOrderStatus = mutableListOf<FlowWorkOrderStatusDto>()
            var workOrderStatusSize = parcel.readInt()
            for (index in 0 until workOrderStatusSize) {
                workOrderStatus.add(FlowWorkOrderStatusDto.CREATOR.createFromParcel(parcel))
            }
            // Nullable int read with the same presence check used for the longs.
            var year: Int? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            var job = mutableListOf<ServiceFlowProcessDto>()
            var jobSize = parcel.readInt()
            for (index in 0 until jobSize) {
                job.add(ServiceFlowProcessDto.CREATOR.createFromParcel(parcel))
            }
            // Last value in the parcel, and the counterpart of the final writeString in
            // writeToParcel.
            var lateType = parcel.readString()
            // Arguments are positional, so their order must follow the constructor's parameter
            // declaration order exactly.
            return FlowWorkOrderDto(
                appCode,
                appTenantId,
                appTenantName,
                carBand,
                carColor,
                carNumber,
                carType,
                carVehicle,
                createById,
                createByName,
                createDatetime,
                customerName,
                customerPhone,
                customerType,
                delete,
                deleteById,
                deleteByName,
                deleteDatetime,
                id,
                parentAppTenantId,
                platformId,
                repairStartTime,
                predictDeliveryTime,
                appointTime,
                serviceConsultant,
                updateById,
                updateByName,
                updateDatetime,
                vin,
                workOrderDispatch,
                workOrderNumber,
                workOrderOperation,
                workOperation,
                workOrderProject,
                workOrderStatus,
                year,
                job,
                lateType,
            )
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<FlowWorkOrderDto?> {
            return arrayOfNulls(size)
        }

    }
}
