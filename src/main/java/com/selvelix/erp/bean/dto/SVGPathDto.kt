package com.selvelix.erp.bean.dto

import android.graphics.Path

/**
 * 车身示意图 vector 中的一条 path；name 与 sparySurface 都是逗号分隔、按位置对应
 */
class SVGPathDto(
    var name: String? = null,
    var sparySurface: String? = null,
    var pathData: Path? = null,
    var strokeWidth: Double = 0.0,
    var fillColor: String? = null,
    var strokeColor: String? = null,
    var isSelected: Boolean = false
) {
    val spraySurfaces: List<String>
        get() = sparySurface?.split(",")?.filter { it.isNotEmpty() }.orEmpty()

    fun checkSVGBySpraySurface(spraySurface: String?): Boolean = spraySurfaces.contains(spraySurface)

    /**
     * The first of this path's surfaces that the vehicle has, else its first surface.
     */
    fun getDefaultSurfaceBySurface(surfaces: List<SurfaceDto>?): String =
        spraySurfaces.firstOrNull { code -> surfaces?.any { it.code == code } == true }
            ?: spraySurfaces.firstOrNull().orEmpty()
}
