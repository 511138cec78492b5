package com.selvelix.erp.bean.dto

/**
 * Every count defaults to 0 and none is nullable, so a counter left unset reads as zero rather
 * than null.
 */
class DashboardDto {
    var activeServiceCount: Long = 0 // 活动中得工作单数
    var comboCount: Long = 0 // 组合数
    var inMaintenanceCount: Long = 0 // 维修中的工作单数
    var awaitingCashCount: Long = 0 // 待结算的工作单数
    var awaitingCashExpireCount: Long = 0 // 待结算超期的工作单数
    var schemeExpireCount: Long = 0 // 方案到期的工作单数
    var settlementCount: Long = 0 // 待结算的工作单数
    var inventoryWarmingCount: Long = 0 // 库存预警数
    var awaitingPickUpCar: Long = 0 // 待取车的工作单数
    var awaitingReservationCount: Long = 0 // 待预约的工作单数
    var serviceCreateTodayByCurrentUserCount: Long = 0 // 当前用户今日创建得工作单数
    var serviceReturnVisitCount: Long = 0 // 待客户回访的工作单数
    var maintainExpireCount: Long = 0 // 待保养到期的工作单数
    var insuranceExpireCount: Long = 0 // 待保险到期的工作单数
    var purchaseInCount: Long = 0 // 外购件单入库的工作单数
    var comboCouponCount: Long = 0 // 入库卡卷数
    var vehicleInTotalCount: Long = 0 // 入库车辆总数
    var annualInspectionExpireCount: Long = 0 // 待年检到期的车辆数
    var newCustomerCount: Long = 0 // 新增客户数
    var nearTheBirthdayCount: Long = 0 // 近期的生日的客户数
    var complaintCount: Long = 0 // 待处理客户的投诉数
    var businessOpportunityCount: Long = 0 // 待处理的商机数
    var settlementServiceCount: Long = 0 // 待结算的工单数
}
