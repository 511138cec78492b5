package com.selvelix.erp.bean.dto.spraycover

import com.selvelix.erp.bean.IType

// 图片类型
// LPB 左前叶子板喷涂前
// LPA 左前叶子板喷涂后
// LAB 左后叶子板喷涂前
// LAA 左后叶子板喷涂后
enum class CoverImageUrlType(override val code: String, override val message: String) : IType {
    /**
     * toCoverImages matches images on this code, so it must equal type.code.
     */
    LPB("LPB", "左前叶子板喷涂前"),
    LPA("LPA", "左前叶子板喷涂后"),
    LAB("LAB", "左后叶子板喷涂前"),
    LAA("LAA", "左后叶子板喷涂后")
}
