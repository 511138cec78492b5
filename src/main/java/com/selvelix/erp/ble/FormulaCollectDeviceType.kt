package com.selvelix.erp.ble

import com.selvelix.erp.bean.IType

/**
 * The makers of the colour-collecting devices; code is the device type the server lists devices by.
 */
enum class FormulaCollectDeviceType(override val code: String, override val message: String) : IType {
    THREENH("THREENH", "3NH"),
    XRITE("XRITE", "X-Rite")
}

/**
 * The models of the colour-collecting devices.
 */
enum class FormulaCollectDeviceModel(override val code: String, override val message: String) : IType {
    EC_7("EC_7", "EC-7")
}
