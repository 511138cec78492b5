/*
 * Pairs one panel surface with fixed before and after reference image URLs and the replaceable
 * uploaded image holders.
 */
package com.selvelix.erp.bean.dto.spraycover

import com.selvelix.erp.bean.dto.LookupDto

class CoverImageDto(
    val surface: LookupDto, //面板类型
    val beforeReferenceImageUrl: String, // 喷涂前参考图
    var beforeImageUrl: CoverImageUrlDto, // 喷涂前图片
    val afterReferenceImageUrl: String,
    var afterImageUrl: CoverImageUrlDto
)
