/*
 * States an analysis can be in, as bare constants with no codes.
 */
package com.selvelix.erp.bean.enum_

enum class AnalysisStatus {
    ANALYSING, SUCCESS, FIALED, NONE, CANCEL
}
