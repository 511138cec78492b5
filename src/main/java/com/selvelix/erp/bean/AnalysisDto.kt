/*
 * Groups four analysis result lists. Each list starts empty, so a new instance holds no nulls.
 */
package com.selvelix.erp.bean

import com.selvelix.erp.bean.dto.InclineResDto

import java.util.ArrayList

class AnalysisDto {
    var analysisGaugeRes: List<AnalysisGaugeRes> = ArrayList()
    var deRes: List<DeRes> = ArrayList()
    var reflectanceCompareRes: List<ReflectanceCompareRes> = ArrayList()
    var inclineRes: List<InclineResDto> = ArrayList()
}
