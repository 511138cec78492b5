/*
 * Two procedure kinds; the code of each matches its constant name exactly.
 */
package com.selvelix.erp.bean.enum_

import com.selvelix.erp.bean.IType

/**
 * 施工工序：两工序或三工序（带珍珠层）
 */
enum class ProcedureType(override val code: String, override val message: String) : IType {
    STEPS_2("STEPS_2", "两工序"),
    STEPS_3("STEPS_3", "三工序")
}
