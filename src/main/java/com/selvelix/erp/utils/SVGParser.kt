package com.selvelix.erp.utils

import android.graphics.Matrix
import android.graphics.Path
import androidx.core.graphics.PathParser

/**
 * Turns a vector path's pathData into a Path fitted to a view: [locations] is the view's width and
 * height, [viewport] the vector's viewportWidth and viewportHeight. The drawing keeps its aspect
 * ratio and is centred; without a viewport or a view size the path stays in vector units.
 */
object SVGParser {

    @JvmStatic
    fun parsePath(pathData: String?, locations: IntArray, viewport: FloatArray? = null): Path {
        val path = if (pathData.isNullOrEmpty()) Path() else PathParser.createPathFromPathData(pathData)
        val width = locations.getOrNull(0) ?: 0
        val height = locations.getOrNull(1) ?: 0
        val viewportWidth = viewport?.getOrNull(0) ?: 0f
        val viewportHeight = viewport?.getOrNull(1) ?: 0f
        if (width <= 0 || height <= 0 || viewportWidth <= 0f || viewportHeight <= 0f) return path
        val scale = minOf(width / viewportWidth, height / viewportHeight)
        path.transform(Matrix().apply {
            setScale(scale, scale)
            postTranslate((width - viewportWidth * scale) / 2f, (height - viewportHeight * scale) / 2f)
        })
        return path
    }
}
