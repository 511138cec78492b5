/*
 * Builds a fixed two-row image sheet, left front fender first and then left rear fender, from
 * whatever uploaded image holders a list contains. Each row finds its before and after holders by
 * type code. If a code is absent, it uses a new empty holder of that type, so the result always
 * has two rows with four typed holders.
 */
@file:JvmName("CoverImageDtoKt")

package com.selvelix.erp.bean.dto.spraycover

import com.selvelix.erp.bean.toLookup
import com.selvelix.erp.bean.dto.LookupDto

fun List<CoverImageUrlDto>.toCoverImages(): ArrayList<CoverImageDto>{
    val coverImageList = arrayListOf<CoverImageDto>()

    // 左前叶子板
    // The surface is named in message, which the images sheet shows (it stood in name, read by none: "null数据上传").
    val surface1 = LookupDto(message = "左前叶子板")
    // On duplicate codes the first match wins; with no LPB entry, the new holder has a null
    // imgUrl.
    val imageContainer1 = firstOrNull { it.type?.code == CoverImageUrlType.LPB.code } ?: CoverImageUrlDto(type = CoverImageUrlType.LPB.toLookup())
    val imageContainer2 = firstOrNull { it.type?.code == CoverImageUrlType.LPA.code } ?: CoverImageUrlDto(type = CoverImageUrlType.LPA.toLookup())
    coverImageList.add(CoverImageDto(surface1,"https://resource.vendor.example/basilemma/basilemma1.png",imageContainer1,"https://resource.vendor.example/basilemma/basilemma2.png",imageContainer2))

    // 左后叶子板
    val surface2 = LookupDto(message = "左后叶子板")
    val imageContainer3 = firstOrNull { it.type?.code == CoverImageUrlType.LAB.code } ?: CoverImageUrlDto(type = CoverImageUrlType.LAB.toLookup())
    val imageContainer4 = firstOrNull { it.type?.code == CoverImageUrlType.LAA.code } ?: CoverImageUrlDto(type = CoverImageUrlType.LAA.toLookup())
    coverImageList.add(CoverImageDto(surface2,"https://resource.vendor.example/basilemma/basilemma3.png",imageContainer3,"https://resource.vendor.example/basilemma/basilemma4.png",imageContainer4))

    return coverImageList
}
