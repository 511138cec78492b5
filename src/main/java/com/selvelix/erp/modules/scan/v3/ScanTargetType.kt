package com.selvelix.erp.modules.scan.v3

/**
 * Each target picks its scan tabs through generateTabsByTargetType.
 */
enum class ScanTargetType {
    ORDER, // 单纯扫码
    VIN_VERIFY, // VIN 核验
    SPRAY_FLOW // 喷漆流转登记
}
