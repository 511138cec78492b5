/*
 * Spray work order types with short codes; COVER's code CC equals CHANGE_COLOR's sub-type code.
 */
package com.selvelix.erp.bean.enum_

import com.selvelix.erp.bean.IType

enum class SprayWorkOrderType(
    override val code: String,
    override val message: String
) : IType {

    SPRAY("SY", "整喷漆"),
    SPOT("ST", "点修补"),
    COVER("CC", "喷涂车衣");
}
