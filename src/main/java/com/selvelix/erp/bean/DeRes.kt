/*
 * Holds nullable string results for one formulaCode: four groups of three suffixed fields, plus
 * deltaCv, deltaSg and deltaDc. None of them is parsed or checked here.
 */
package com.selvelix.erp.bean

class DeRes {
    var de00110: String? = null
    var de0015: String? = null
    var de0045: String? = null
    var del110: String? = null
    var del15: String? = null
    var del45: String? = null
    var dea110: String? = null
    var dea15: String? = null
    var dea45: String? = null
    var deb110: String? = null
    var deb15: String? = null
    var deb45: String? = null
    var deltaCv: String? = null

    /**
     *  delta SG
     */
    var deltaSg: String? = null

    /**
     * delta DC
     */
    var deltaDc: String? = null

    var formulaCode: String? = null
}
