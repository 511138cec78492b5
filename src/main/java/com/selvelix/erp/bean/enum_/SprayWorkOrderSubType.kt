/*
 * Spray work order sub-types, each with a code, a Chinese name and a description saying whether
 * colour paint and the colour-mixing page are needed.
 */
package com.selvelix.erp.bean.enum_

import com.selvelix.erp.bean.IType

enum class SprayWorkOrderSubType(
    override val code: String,
    override val message: String,
    override val description: String
) : IType {

    CHANGE_COLOR(
        "CC", "改色车衣",
        "需要喷涂色漆，并进入调色页面，根据车主目标颜色进行颜色正常调配"
    ),

    LUCENCY_LIGHT(
        "LL", "透明亮光",
        "无需喷涂色漆，不需要使用调色界面"
    ),

    INVISIBILITY(
        "I", "隐形哑光",
        "无需喷涂色漆，不需要使用调色界面，需选用哑光清漆"
    );

}
