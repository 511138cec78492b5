/*
 * Enumerates the workflow process types and groups them into lists, which extension functions on a
 * nullable String query by code. Each entry uses the same text for its code and its message. Each
 * check matches the string against the entry codes with any, so a null or unknown string returns
 * false.
 */
package com.selvelix.erp.bean.dto.sprayflow

import com.selvelix.erp.bean.IType

enum class ProcessType(override val code: String, override val message: String) : IType {

    SprayMatching("喷漆配色","喷漆配色"),
    MetalPlateSplitAndInstall("钣金拆件装配","钣金拆件装配"),
    MachineRepairSplitAndInstall("机修拆件装配","机修拆件装配"),
    VehicleLossAssessment("车辆定损","车辆定损"),
    MetalPlateWorkShape("钣金整形","钣金整形"),
    BaseWork("做底处理","做底处理"),
    SprayWork("喷涂处理","喷涂处理"),
    MetalPlateInstall("钣件装配","钣件装配"),
    VehiclePolish("车辆抛光","车辆抛光"),
    VehicleWashing("车辆清洗","车辆清洗"),
    PolishWashing("抛光洗车","抛光洗车"),
    GeneralShopInspect("车间总检","车间总检"),
    ReceptionCheckAndAccept("前台验收","前台验收"),
    DoneAndWaitingDelivered("完工待交车" , "完工待交车")
}


/**
 * These four are the unlimited types. limitedProcessList is built by filtering every other entry,
 * so a newly added type counts as limited unless it is listed here. These four also appear among
 * the seven single-job types.
 */
private val unlimitedProcessList = listOf(
    ProcessType.SprayMatching,
    ProcessType.MetalPlateSplitAndInstall,
    ProcessType.MachineRepairSplitAndInstall,
    ProcessType.VehicleLossAssessment,
)

/**
 * 除了不限量工时的流转流程
 */
private val limitedProcessList = ProcessType.entries.filter { it !in unlimitedProcessList }

/**
 * 可能需要同时拆分为多个部分的流程
 */
val multiPartProcessList = listOf(
    ProcessType.MetalPlateWorkShape,
    ProcessType.BaseWork,
    ProcessType.SprayWork,
    ProcessType.MetalPlateInstall,
    ProcessType.VehiclePolish,
    ProcessType.VehicleWashing,
)

/**
 * Builds a ConfigProcessDto whose processName is this type's code.
 */
fun ProcessType.toProcessDto(): ConfigProcessDto = ConfigProcessDto(
    processName = this.code
)

/**
 * 是否是不限量项目
 */
fun String?.isUnlimitedProcess(): Boolean = unlimitedProcessList.any { it.code == this }

/**
 * Returns true only for codes outside the four unlimited types. For example, the SprayWork code
 * gives true here and false from isUnlimitedProcess, while null gives false from both. The
 * choose-job and start-branch checks share the same seven types, which differ from
 * multiPartProcessList only by adding PolishWashing.
 */
fun String?.isLimitedProcess(): Boolean = limitedProcessList.any { it.code == this }

/**
 * 判斷是否需要選擇工種(板装、涂装)
 */
fun String?.isNeedChooseJobProcess(): Boolean = listOf(
    ProcessType.MetalPlateWorkShape,
    ProcessType.BaseWork,
    ProcessType.SprayWork,
    ProcessType.MetalPlateInstall,
    ProcessType.PolishWashing,
    ProcessType.VehiclePolish,
    ProcessType.VehicleWashing,
).any { it.code == this }

/**
 * 判断是否支持开工(板装、涂装)
 */
fun String?.isSupportStartBranchJobProcess(): Boolean = listOf(
    ProcessType.MetalPlateWorkShape,
    ProcessType.BaseWork,
    ProcessType.SprayWork,
    ProcessType.MetalPlateInstall,
    ProcessType.PolishWashing,
    ProcessType.VehiclePolish,
    ProcessType.VehicleWashing,
).any { it.code == this }

/**
 * 判断流程是否支持内返
 */
fun String?.isSupportInternalReturn(): Boolean = listOf(
    ProcessType.GeneralShopInspect,
    ProcessType.ReceptionCheckAndAccept,
    ProcessType.DoneAndWaitingDelivered,
).any { it.code == this }


/**
 * 单任务流程
 */
fun String?.isSimilaritySingleJob(): Boolean = listOf(
    // 喷漆配色
    ProcessType.SprayMatching,
    // 钣金拆装
    ProcessType.MetalPlateSplitAndInstall,
    // 机修拆装
    ProcessType.MachineRepairSplitAndInstall,
    // 车辆定损
    ProcessType.VehicleLossAssessment,
    // 总检
    ProcessType.GeneralShopInspect,
    // 预检验收
    ProcessType.ReceptionCheckAndAccept,
    // 总装完工
    ProcessType.DoneAndWaitingDelivered,
).any { it.code == this }
