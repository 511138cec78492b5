/*
 * Extension helpers for the UI layer. They fetch view models through the app factory, space out
 * VIN strings and read Parcelables from a Bundle across Android versions. They also turn
 * color-panel DTOs into rounded solid, gradient or striped drawables: colors go from DTOs to
 * IntArrays through toColorInt, are built in toColorDrawble, and fall back to defaultColorDrawable
 * when no colors are present.
 */
package com.selvelix.erp

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.selvelix.erp.base.AppViewModelFactory
import com.selvelix.erp.bean.dto.ColorPanelAngleDto
import com.selvelix.erp.bean.dto.ColorPanelDto
import com.selvelix.lib_base.utils.ScreenUtils
import kotlin.reflect.KClass

fun <T : ViewModel> ViewModelStoreOwner.getViewModels(model: KClass<T>) :T {
    // ViewModelProvider reuses the instance already stored for this owner and class, so
    // AppViewModelFactory is only asked to create it on the first call.
    return ViewModelProvider(this, AppViewModelFactory.getInstance()).get(model.java)
}

fun <T> ObservableArrayList<T>.notifyAddEmpty() {
    // Calls the list's non-public notifyAdd(start, count) with start at the current size and count
    // 0, announcing an empty insertion at the end to callbacks. getDeclaredMethod searches only
    // the runtime class; any failure is printed and swallowed.
    try {
        // 拿到notifyAdd方法
        val method = this.javaClass.getDeclaredMethod(
            "notifyAdd",
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType
        )
        // 拿到了 当前集合的大小
        val length = this.size
        // 让方法可以被访问
        method.isAccessible = true
        // 需要调用的方法 位置 参数
        method.invoke(this, length,0)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun String?.toVinWithSpace() : String {
    val vin = this?.trim() ?: ""
    val vinLength = vin.length
    val result = StringBuilder(vin)
    var offset = 0
    for (i in 0 until vinLength) {
        if (i != 0) {
            try {
                // Adds a space after every fifth character, with offset shifting the index past
                // spaces already inserted. For example, 11 characters give "ABCDE FGHIJ K", and 10
                // characters give "ABCDE FGHIJ " with a trailing space.
                if ((i + 1) % 5 == 0) {
                    result.insert(i + 1 + offset, " ")
                    ++offset
                }
            } catch (e: Exception) {
                e.printStackTrace()
                break
            }
        }
    }
    return result.toString()
}

fun Float.toDp() :Float {
    return ScreenUtils.dp2px(this)
}

/**
 * @param topLeft 左上角圆角度数 不传的话，就是默认4.0f
 * @param topRight 右上角圆角度数 不传的话，就是默认4.0f
 * @param bottomRight 右下角圆角度数 不传的话，就是默认4.0f
 * @param bottomLeft 左下角圆角度数 不传的话，就是默认4.0f
 */
fun IntArray?.toColorDrawble(
    topLeft : Float = 4.0f,
    topRight: Float = 4.0f,
    bottomRight : Float = 4.0f,
    bottomLeft : Float = 4.0f
): Drawable? {
    val topLeftA = topLeft.toDp()
    val topRightA = topRight.toDp()
    val bottomRightA = bottomRight.toDp()
    val bottomLeftA = bottomLeft.toDp()
    // cornerRadii takes four x/y pairs clockwise from top-left, so each corner's radius appears
    // twice.
    val borders = floatArrayOf(topLeftA,topLeftA,topRightA,topRightA,bottomRightA,bottomRightA,bottomLeftA,bottomLeftA)
    var drawable: Drawable? = null
    // Null or empty input returns null so callers can substitute defaultColorDrawable.
    if (this != null && this.isNotEmpty()) {
        // A single color becomes a solid fill; two or more become a top-to-bottom gradient in
        // array order.
        if (this.size < 2) {
            drawable = GradientDrawable()
            // 设置颜色
            drawable.setColor(this[0])
            // 设置圆角
            drawable.cornerRadii = borders
        }else{
            drawable = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                this
            )
            // 设置圆角
            drawable.cornerRadii = borders
        }
    }
    return drawable
}

fun List<ColorPanelAngleDto>?.toColorDrawable(
    corner : Float = 4.0f
): Drawable? {
    // A null list stays null through toIntArray, and toColorDrawble then returns null.
    return this?.map { it.toColorInt() }?.toIntArray().toColorDrawble(
        topLeft  = corner,
        topRight = corner,
        bottomRight = corner,
        bottomLeft  = corner
    )
}

/**
 * @param topLeft 左上角圆角度数 不传的话，就是默认4.0f
 * @param topRight 右上角圆角度数 不传的话，就是默认4.0f
 * @param bottomRight 右下角圆角度数 不传的话，就是默认4.0f
 * @param bottomLeft 左下角圆角度数 不传的话，就是默认4.0f
 */
fun List<ColorPanelAngleDto>?.toColorDrawable(
    topLeft : Float = 4.0f,
    topRight: Float = 4.0f,
    bottomRight : Float = 4.0f,
    bottomLeft : Float = 4.0f
): Drawable? {
    return this?.map { it.toColorInt() }?.toIntArray().toColorDrawble(
        topLeft  = topLeft,
        topRight = topRight,
        bottomRight  = bottomRight,
        bottomLeft   = bottomLeft
    )
}

fun ColorPanelDto?.toColorDrawable(
    corner : Float = 4.0f
) : Drawable? {
    // Keeps only entries whose angle is 15, 45 or 110, in list order; if none match, the result is
    // null.
    return this?.angles?.filter { listOf(15,45,110).contains(it.angle) } ?.toColorDrawable(corner)
}

/**
 * 图片Drawable初始化
 */
fun List<ColorPanelDto>.toLayerDrawable(
    imageWidth : Int,
    corner : Float = 4.0f
): Drawable {
    // Each panel becomes one IntArray of filtered colors, which becomes one stripe in the layer
    // drawable.
    return this.map { it.angles.filter { listOf(15,45,110).contains(it.angle) } }.map { colors ->colors.map { it.toColorInt() }.toIntArray() }.toTypedArray().toLayerDrawable(imageWidth,corner)
}

/**
 * 图片Drawable初始化
 */
fun Array<IntArray>.toLayerDrawable(
    imageWidth : Int,
    corner : Float = 4.0f
): Drawable {
    if (this.isEmpty()) {
        return defaultColorDrawable(
            topLeft = corner,
            topRight = corner,
            bottomLeft = corner,
            bottomRight = corner
        )
    }
    val drawables = mutableListOf<Drawable>()
    // Only the first stripe rounds its left corners, while every stripe rounds its right ones. A
    // panel without colors gets the default fill, so the stripe count always equals the panel
    // count.
    forEachIndexed { index, colors ->
        val drawable = colors.toColorDrawble(
            topLeft     = if (index == 0) corner else 0f,
            topRight    = corner,
            bottomLeft  = if (index == 0) corner else 0f,
            bottomRight = corner,
        ) ?: defaultColorDrawable(
            topLeft     = if (index == 0) corner else 0f,
            topRight = corner,
            bottomLeft = if (index == 0) corner else 0f,
            bottomRight = corner
        )
        drawables.add(drawable)
    }

    // Uses integer division: an imageWidth of 300 with 3 stripes gives 100, so layers 1 and 2 are
    // inset by 100 and 200 and drawn over earlier layers from there to the right edge.
    val layerWidth = imageWidth / drawables.size
    val layer = LayerDrawable(drawables.toTypedArray())
    for (i in 1 until drawables.size) {
        val left = layerWidth * i
        layer.setLayerInsetLeft(i, left)
    }
    return layer
}

fun defaultColorDrawable(
    topLeft : Float = 4.0f,
    topRight: Float = 4.0f,
    bottomRight : Float = 4.0f,
    bottomLeft : Float = 4.0f
): Drawable {
    val topLeftA = topLeft.toDp()
    val topRightA = topRight.toDp()
    val bottomRightA = bottomRight.toDp()
    val bottomLeftA = bottomLeft.toDp()
    val borders = floatArrayOf(topLeftA,topLeftA,topRightA,topRightA,bottomRightA,bottomRightA,bottomLeftA,bottomLeftA)
    val drawable = GradientDrawable()
    drawable.setColor(Color.parseColor("#F5F5F5"))
    // 设置圆角
    drawable.cornerRadii = borders
    return drawable
}

fun List<ColorPanelDto>.toTwoIntArray() : Array<IntArray> {
    // Applies no angle filter, unlike toLayerDrawable, so every angle's color is kept, one
    // IntArray per panel.
    return this.map { it.angles }.map { angles -> angles.map { it.toColorInt() }.toIntArray() }.toTypedArray()
}

inline fun <reified T> Bundle?.findParcelable(name :String): T? {
    // API 33 added the class-taking getParcelable. Older versions use the untyped call, and the
    // cast throws ClassCastException if the value is not a T. A null bundle returns null.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
         this?.getParcelable(name, T::class.java)
    } else {
         this?.getParcelable<Parcelable>(name) as T?
    }
}

inline fun <reified T: Parcelable> Bundle?.findParcelableArrayList(name :String):  ArrayList<T>? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // Uses the same version split as findParcelable; below API 33 the element type is not
        // checked.
        this?.getParcelableArrayList(name, T::class.java)
    } else {
        this?.getParcelableArrayList(name)
    }
}
