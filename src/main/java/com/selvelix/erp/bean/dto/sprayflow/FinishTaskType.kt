/*
 * Two finish choices, each pairing a code string with a display message through IType.
 */
package com.selvelix.erp.bean.dto.sprayflow

import com.selvelix.erp.bean.IType

enum class FinishTaskType(

    override val code: String,

    override val message: String
) : IType {

    /**
     * 结束施工
     */
    Finish("finish", "结束施工"),

    /**
     * 內返
     */
    Return("back", "\u5167\u8fd4")
}
