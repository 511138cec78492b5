package com.selvelix.erp.bean

/**
 * One line of a gauge analysis result (AnalysisGaugeRes.detail): a goods serial number, its
 * weight and its colour layer code, as the server sends them.
 */
class Detail {
    var serialNo: String? = null
    var weight: String? = null
    var colorLayerStr: String? = null
}
