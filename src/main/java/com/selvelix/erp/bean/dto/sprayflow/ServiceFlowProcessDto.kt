/*
 * Holds one flow-process job record that moves between Android components as a Parcel, plus helper
 * extensions that classify and group such jobs. A job is temporary when pprocessInstanceId is
 * non-empty, internal-return when isBack is true, and normal otherwise. isEqualTypeJob and
 * isUnequalJobType use that split to check that a selection holds one kind of job.
 * isEqualProcessGroup and isUnequalProcessGroup check that jobs share the same ordered dispatch
 * process ids. Parcel writing and reading are hand-written, so writeToParcel and
 * CREATOR.createFromParcel must keep exactly the same field order.
 */
package com.selvelix.erp.bean.dto.sprayflow

import android.os.Parcel
import android.os.Parcelable
import com.selvelix.erp.bean.dto.LookupDto
import kotlinx.parcelize.parcelableCreator

/**
 * Appends a suffix naming the job's kind to a project name. A null name stays null, and a null or
 * normal job adds nothing. For example, "A" with a temporary job gives "A" followed by the
 * temporary-job suffix.
 */
fun String?.handleProjectNameByJob(job: ServiceFlowProcessDto?): String? {
    if (this == null) {
        return null
    }

    // Temporary is checked first, so a job that is both temporary and internal-return gets only
    // the temporary suffix.
    val jobRemark = if (job?.isTemporaryJob == true) {
        "(临时任务)"
    } else if (job?.isInternalReturnJob == true) {
        "(內返任务)"
    } else {
        ""
    }

    return this + jobRemark
}

/**
 * Two jobs are in the same group only when their dispatchProcess lists have the same length and
 * the same ids at each index. Order matters: ids [1, 2] against [2, 1] give false. Two null ids at
 * the same index count as equal.
 */
fun ServiceFlowProcessDto.isEqualProcessGroup(other: ServiceFlowProcessDto): Boolean {
    if (this.dispatchProcess.size != other.dispatchProcess.size) {
        return false
    }
    // Two empty lists count as not equal, so jobs with no dispatch processes never match anything,
    // not even themselves.
    if (this.dispatchProcess.isEmpty()) {
        return false
    }

    // The sizes are already known to be equal here, so indexing into other cannot go out of range.
    for (i in this.dispatchProcess.indices) {
        val oldDispatchProcess = this.dispatchProcess[i]
        val newDispatchProcess = other.dispatchProcess[i]
        if (oldDispatchProcess.id != newDispatchProcess.id) {
            return false
        }
    }

    return true
}

/**
 * Reports true when any job's dispatch group differs from the first job's group. Lists of zero or
 * one job are never unequal.
 */
fun List<ServiceFlowProcessDto>.isUnequalProcessGroup(): Boolean {
    if (this.size < 2) {
        return false
    }
    val firstJob = this.first()
    // The first job is also compared with itself. If it has no dispatch processes, that comparison
    // already fails, so a list of two or more such jobs returns true.
    return any { !it.isEqualProcessGroup(firstJob) }
}

/**
 * Checks that other is the same kind as this job. This job's kind is decided in order: temporary,
 * then internal-return, then normal. A job flagged both ways is treated as temporary, so swapping
 * the two arguments can change the result.
 */
fun ServiceFlowProcessDto.isEqualTypeJob(other: ServiceFlowProcessDto): Boolean {
    // 临时任务只允许和临時任務在一起
    if (this.isTemporaryJob) {
        return other.isTemporaryJob
    }

    // 内返任务只允许和内返任務在一起
    if (isInternalReturnJob) {
        return other.isInternalReturnJob
    }

    // Reached only when this job is normal, so other must also be neither temporary nor
    // internal-return.
    return other.isNormalJob
}

/**
 * Reports true when the list mixes job kinds relative to its first job. An empty list returns
 * false.
 */
fun List<ServiceFlowProcessDto>.isUnequalJobType(): Boolean {
    if (this.isEmpty()) {
        return false
    }

    val firstJob = this.first()
    // A single-job list yields false, because a job always matches its own kind.
    return any { !it.isEqualTypeJob(firstJob) }
}


/**
 * The fields are nullable to mirror server data. Only processId, processName, flowProcessId,
 * targetNode, backProcess, projectName, isChecked and disable are mutable.
 */
data class ServiceFlowProcessDto(
    val appCode: String? = null,
    val appTenantId: Long? = null,
    val appTenantName: String? = null,
    val createById: Long? = null,
    val createByName: String? = null,
    val createDatetime: String? = null,
    val delete: Boolean? = null,
    val deleteById: Long? = null,
    val deleteByName: String? = null,
    val deleteDatetime: String? = null,
    val id: Long? = null,

    /**
     * 内部退回
     */
    val isBack: Boolean? = null,

    val isNeedBack: Boolean? = null,
    val needBack: Boolean? = null,
    val back: Boolean? = null,

    val orderId: Long? = null,
    val parentAppTenantId: Long? = null,
    val platformId: Long? = null,

    /**
     * 临时工单
     */
    val pprocessInstanceId: String? = null,
    val processAssignee: String? = null,
    val processAssigneeName: String? = null,
    val processDefinitionId: String? = null,

    var processId: Long? = null,
    var processName: String? = null,

    val processInstanceId: String? = null,
    var flowProcessId: Long? = null,


    val processNode: String? = null,
    val previousFlowProcessId: Long? = null,
    val processStatus: LookupDto? = null,

    val projectId: Long? = null,
    val updateById: Long? = null,

    val updateByName: String? = null,
    val updateDatetime: String? = null,
    val dispatchProcess: ArrayList<ConfigProcessDto> = arrayListOf(),



    var targetNode: String? = null,

    val backMessage: FinishTaskBackParamsDto? = null,
    val checkBackMessage: FinishTaskBackParamsDto? = null,
    var backProcess: List<ServiceBackProcessDto> = arrayListOf(),
    val tempMessage: FinishTaskParamsDto? = null,

    /**
     * 附加的一些信息
     */
    var projectName: String? = null,
    val orderVersion: String? = null,
    val actualStartTime: String? = null,


    val lateType: String? = null,




    /**
     * 为 true 时使用 checkBackMessage 作为退回信息，否则使用 backMessage
     */
    val isCheckBack: Boolean = false,

    var isChecked: Boolean = false,
    var disable: Boolean = false
) : Parcelable {
    // An empty string counts as not temporary, the same as null.
    val isTemporaryJob: Boolean
        get() = !pprocessInstanceId.isNullOrEmpty()

    // A null isBack counts as false.
    val isInternalReturnJob: Boolean
        get() = isBack == true

    /**
     * 是否是普通工单，不是临时工单，也不是退回工单
     */
    val isNormalJob: Boolean
        get() = !isTemporaryJob && !isInternalReturnJob

    // Builds a new ProcessDto from flowProcessId and processNode on every access.
    val process: ProcessDto
        get() = ProcessDto(flowProcessId, processNode)

    // Chooses which back message applies. For example, isCheckBack true returns checkBackMessage
    // even when that is null and backMessage is set.
    val internalBackMessage: FinishTaskBackParamsDto?
        get() = if (isCheckBack) checkBackMessage else backMessage

    // No file descriptors are written, so no content flags are reported.
    override fun describeContents(): Int {
        return 0
    }

    // Writes every constructor field in declaration order. Each nullable Long or Boolean is
    // preceded by an int flag, 0 for null and 1 for present. Nullable nested objects use the same
    // flag. Strings use writeString, which handles null itself.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(appCode)
        if(appTenantId==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeLong(appTenantId)
        }
        dest.writeString(appTenantName)
        if(createById==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeLong(createById)
        }
        dest.writeString(createByName)
        dest.writeString(createDatetime)
        if(delete==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            // A present Boolean takes two ints. For example, delete = false writes 1 and then 0.
            dest.writeInt(if (delete) 1 else 0)
        }
        if(deleteById==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeLong(deleteById)
        }
        dest.writeString(deleteByName)
        dest.writeString(deleteDatetime)
        if(id==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeLong(id)
        }
        if(isBack==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(if (isBack) 1 else 0)
        }
        if(isNeedBack==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(if (isNeedBack) 1 else 0)
        }
        if(needBack==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(if (needBack) 1 else 0)
        }
        if(back==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(if (back) 1 else 0)
        }
        if(orderId==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeLong(orderId)
        }
        if(parentAppTenantId==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeLong(parentAppTenantId)
        }
        if(platformId==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeLong(platformId)
        }
        dest.writeString(pprocessInstanceId)
        dest.writeString(processAssignee)
        dest.writeString(processAssigneeName)
        dest.writeString(processDefinitionId)
        // processId is a var, so it is copied to a local to allow the smart cast to a non-null
        // Long. flowProcessId below does the same.
        val processId = this.processId
        if(processId==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeLong(processId)
        }
        dest.writeString(processName)
        dest.writeString(processInstanceId)
        val flowProcessId = this.flowProcessId
        if(flowProcessId==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeLong(flowProcessId)
        }
        dest.writeString(processNode)
        if(previousFlowProcessId==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeLong(previousFlowProcessId)
        }
        // writeParcelable also records the class name, so the reader must use readParcelable with
        // a class loader rather than a CREATOR.
        dest.writeParcelable(processStatus, flags)
        if(projectId==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeLong(projectId)
        }
        if(updateById==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeLong(updateById)
        }
        dest.writeString(updateByName)
        dest.writeString(updateDatetime)
        // A list is written as its size followed by each element's own fields, with no class name,
        // so the reader must know the element type.
        dest.writeInt(dispatchProcess.size)
        dispatchProcess.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(targetNode)
        // A nested message is written only after a presence flag of 1, and read back through
        // FinishTaskBackParamsDto.CREATOR.
        if(backMessage==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            backMessage.writeToParcel(dest, flags)
        }
        if(checkBackMessage==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            checkBackMessage.writeToParcel(dest, flags)
        }
        // backProcess elements are written through their parcelize-generated writeToParcel, and
        // the reader rebuilds them with parcelableCreator.
        dest.writeInt(backProcess.size)
        backProcess.forEach { it.writeToParcel(dest, flags) }
        if(tempMessage==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            tempMessage.writeToParcel(dest, flags)
        }
        dest.writeString(projectName)
        dest.writeString(orderVersion)
        dest.writeString(actualStartTime)
        dest.writeString(lateType)
        // The three non-null Booleans are written as plain 1 or 0 ints with no presence flag.
        dest.writeInt(if (isCheckBack) 1 else 0)
        dest.writeInt(if (isChecked) 1 else 0)
        dest.writeInt(if (disable) 1 else 0)
    }

    // Rebuilds the object by reading values in the same order writeToParcel wrote them. If any
    // read is added, removed or reordered on one side only, every later value is read from the
    // wrong position.
    companion object CREATOR : Parcelable.Creator<ServiceFlowProcessDto> {
        override fun createFromParcel(parcel: Parcel): ServiceFlowProcessDto {
            val appCode = parcel.readString()
            // A flag of 0 means the field was null and no Long follows. Any other flag is followed
            // by the Long value.
            val appTenantId =  if(parcel.readInt()==0)  null else parcel.readLong()
            val appTenantName = parcel.readString()
            val createById =  if(parcel.readInt()==0)  null else parcel.readLong()
            val createByName = parcel.readString()
            val createDatetime = parcel.readString()
            // Reads the presence flag and then the value int. Any nonzero value becomes true.
            val delete = if(parcel.readInt()==0) null else parcel.readInt()!=0
            val deleteById =  if(parcel.readInt()==0)  null else parcel.readLong()
            val deleteByName = parcel.readString()
            val deleteDatetime = parcel.readString()
            val id =  if(parcel.readInt()==0)  null else parcel.readLong()
            val isBack =  if(parcel.readInt()==0)  null else parcel.readInt()!=0
            val isNeedBack =  if(parcel.readInt()==0)  null else parcel.readInt()!=0
            val needBack =  if(parcel.readInt()==0)  null else parcel.readInt()!=0
            val back =  if(parcel.readInt()==0)  null else parcel.readInt()!=0
            val orderId =  if(parcel.readInt()==0)  null else parcel.readLong()
            val parentAppTenantId =  if(parcel.readInt()==0)  null else parcel.readLong()
            val platformId =  if(parcel.readInt()==0)  null else parcel.readLong()
            val pprocessInstanceId = parcel.readString()
            val processAssignee = parcel.readString()
            val processAssigneeName = parcel.readString()
            val processDefinitionId = parcel.readString()
            val processId =  if(parcel.readInt()==0)  null else parcel.readLong()
            val processName = parcel.readString()
            val processInstanceId = parcel.readString()
            val flowProcessId =  if(parcel.readInt()==0)  null else parcel.readLong()
            val processNode = parcel.readString()
            val previousFlowProcessId =  if(parcel.readInt()==0)  null else parcel.readLong()
            // Uses this class's loader to resolve the class name stored by writeParcelable.
            val processStatus = parcel.readParcelable<LookupDto>(ServiceFlowProcessDto::class.java.classLoader)
            val projectId =  if(parcel.readInt()==0)  null else parcel.readLong()
            val updateById =  if(parcel.readInt()==0)  null else parcel.readLong()
            val updateByName = parcel.readString()
            val updateDatetime = parcel.readString()
            // Preallocates the list to the stored size. A size of 0 leaves an empty list.
            val dispatchProcessSize = parcel.readInt()
            val dispatchProcess = ArrayList<ConfigProcessDto>(dispatchProcessSize)
            for (i in 0 until dispatchProcessSize) {
                // parcelableCreator looks up the parcelize-generated CREATOR of ConfigProcessDto
                // to read one element.
                dispatchProcess.add(parcelableCreator<ConfigProcessDto>().createFromParcel(parcel))
            }
            val targetNode = parcel.readString()
            val backMessage = if(parcel.readInt()==0) null else FinishTaskBackParamsDto.CREATOR.createFromParcel(parcel)
            val checkBackMessage = if(parcel.readInt()==0) null else FinishTaskBackParamsDto.CREATOR.createFromParcel(parcel)
            val backProcessSize = parcel.readInt()
            val backProcess = ArrayList<ServiceBackProcessDto>(backProcessSize)
            for (i in 0 until backProcessSize) {
                backProcess.add(parcelableCreator<ServiceBackProcessDto>().createFromParcel(parcel))
            }
            val tempMessage = if(parcel.readInt()==0) null else FinishTaskParamsDto.CREATOR.createFromParcel(parcel)
            val projectName = parcel.readString()
            val orderVersion = parcel.readString()
            val actualStartTime = parcel.readString()
            val lateType = parcel.readString()

            // These three have no presence flag, matching the writer.
            val isCheckBack = parcel.readInt() != 0
            val isChecked = parcel.readInt() != 0
            val disable = parcel.readInt() != 0

            // Positional arguments must follow the constructor's parameter order. Several
            // neighbours share a type, so a swap compiles but puts values in the wrong fields.
            return ServiceFlowProcessDto(
                appCode, appTenantId, appTenantName, createById, createByName, createDatetime, delete, deleteById,
                deleteByName, deleteDatetime, id, isBack, isNeedBack, needBack,back, orderId, parentAppTenantId, platformId,
                pprocessInstanceId, processAssignee, processAssigneeName, processDefinitionId, processId,
                processName, processInstanceId, flowProcessId, processNode, previousFlowProcessId,
                processStatus, projectId, updateById, updateByName, updateDatetime, dispatchProcess,
                targetNode, backMessage, checkBackMessage, backProcess, tempMessage,
                projectName, orderVersion, actualStartTime, lateType,
                isCheckBack, isChecked, disable
            )
        }

        /**
         * Returns an array of nulls of the requested size, as required by the Parcelable.Creator
         * contract.
         */
        override fun newArray(size: Int): Array<ServiceFlowProcessDto?> {
            return arrayOfNulls(size)
        }
    }
}
