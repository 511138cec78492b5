/*
 * Names the two formula layers, each code equal to its constant's name.
 */
package com.selvelix.erp.bean.enum_

import com.selvelix.erp.bean.IType

/**
 * 配方图层
 */
enum class ColorLayer(override val code: String, override val message: String) : IType {
    COLOR("COLOR", "色漆层"),
    PEARL("PEARL", "珍珠层")
}
