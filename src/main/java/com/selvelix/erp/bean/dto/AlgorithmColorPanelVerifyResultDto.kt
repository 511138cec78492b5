/*
 * Holds a deltaE value and a threshold, both null until assigned.
 */
package com.selvelix.erp.bean.dto

class AlgorithmColorPanelVerifyResultDto{

    var deltaE:Double? = null
    var threshold:Double? = null
}
