package com.selvelix.erp.bean.reponse

/**
 * Every property has a default, so an instance can be built with no arguments. Counters start at
 * 0, flags at false and most references at null, but driver and driverCellphone start as empty
 * strings. Generated equals and hashCode compare every property, lists included.
 */
data class VehicleBean
(
    var accumulatedRewardPoint: Int = 0,
    var consumeAmount: Int = 0,
    var consumeCount: Int = 0,
    var driver: String? = "",
    var driverCellphone: String? = "",
    var driverLicenceFirstUrls: List<String>? = null,
    var driverLicenceSecondUrls: List<String>? = null,
    var driverLicenceThirdUrls: List<String>? = null,
    var flagStatus: Boolean = false,
    var gearboxType: GearboxType? = null,
    var id: Long  = 0L,
    var ignoreCheck: Boolean = false,
    var imgUrls: List<String>? = null,
    var logoUrl: String? = null,
    var nameplateUrls: List<String>? = null,
    var owner: Owner? = null,
    var plateNo: String? = null,
    var recordDate: String? = null,
    var remainingRewardPoint: Int = 0,
    var services: List<String>? = null,
    var turboCharged: TurboCharged? = null,
    var type: VehicleTypeBean? = null,
    var vehicleAccountHistories: List<Any>? = null,
    var vehicleSpec: ArrayList<String>? = null,
    var vin: String? = null,
    var isOld: Boolean = false,
)
// type: 车型（厂商、品牌、车系、年款、车型）
// imgUrls: 车辆图片
// flagStatus: 红黄蓝标志
// vin：VIN码
// accumulatedRewardPoint 累计积分
// consumeAmount：累计消费
// consumeCount： 累计消费次数
// gearboxType：变速箱（手动档、自动挡、手自一体）
// recordDate：购车时间
// driver: 联系人
// driverCellphone： 联系人手机号
// driverLicenceFirstUrls： 行驶证正面
// driverLicenceSecondUrls： 行驶证反面
// driverLicenceThirdUrls： 行驶证扫描件
// services：["string"] 服务
// remainingRewardPoint 剩余积分
// turboCharged：涡轮增压（是、否）
// owner：车主
// logoUrl：品牌 logo
// nameplateUrls：铭牌
// vehicleAccountHistories：账号历史
