/*
 * Builds anti-aliased Paint objects for fills and strokes, turning a color resource id into a
 * color through ResUtils.getColor when the paint is created.
 */
package com.selvelix.erp.factory

import android.graphics.Paint
import android.graphics.PathEffect
import androidx.annotation.ColorRes

import com.selvelix.erp.utils.ResUtils

/**
 * @description 画笔工厂类，用于创建画笔
 */
class PaintFactory {

    companion object {
        /**
         * 创建填充画笔
         * @param fillColor 填充颜色
         * @return 画笔
         */
        @JvmStatic
        fun createFillPaint(@ColorRes fillColor: Int? = null): Paint {
            return Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.FILL
                // With no fillColor the paint keeps Paint's default color, so the caller must set
                // a color before drawing.
                fillColor?.let {
                    color = ResUtils.getColor(it)
                }
            }
        }

        /**
         * 创建描边画笔
         * @param strokeColor 描边颜色
         * @param strokeWidth 描边线条宽度
         * @param effect 描边线条样式
         * @return 画笔
         */
        @JvmStatic
        fun createStorkePaint(
            @ColorRes strokeColor: Int,
            strokeWidth: Float,
            effect: PathEffect? = null
        ): Paint {
            return Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                color = ResUtils.getColor(strokeColor)
                this.strokeWidth = strokeWidth
                // A null effect leaves pathEffect unset, which draws a solid line; passing, for
                // example, a DashPathEffect gives a dashed line.
                effect?.let {
                    pathEffect = it
                }
            }
        }
    }
}
