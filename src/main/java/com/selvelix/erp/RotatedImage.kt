package com.selvelix.erp

/**
 * 旋转后的图片数据
 */
data class RotatedImage(
    var byteArray: ByteArray,
    var width: Int,
    var height: Int
)
