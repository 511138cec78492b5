package com.selvelix.erp.bean.dto.sprayflow

import com.selvelix.erp.bean.IType

/**
 * Each entry uses the same text for code and message, so either one identifies the step.
 */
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
