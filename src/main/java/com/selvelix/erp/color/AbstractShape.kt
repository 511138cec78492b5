/*
 * Maps an integer position onto samples taken every interval from start, returning a sample
 * exactly at grid points and a linear blend of its two neighbours between them; subclasses supply
 * the arithmetic.
 */
package com.selvelix.erp.color

// T 是 values 元素的类型
abstract class AbstractShape<T>(
    val start: Int,
    val interval: Int, // 间隔
    val values: Array<T>
) {
    val end = start + (values.size - 1) * interval
    operator fun get(pos: Int): T? {
        val offset = pos - start
        // E.g. start 400, interval 10, values [1.0, 3.0]: pos 410 gives 3.0, pos 404 gives 1.0 +
        // (2.0/10)*4 = 1.8.
        return if (offset % interval == 0) values.getOrNull(offset / interval) else {
            val fromIndex = offset / interval
            // Positions before start or past end yield null.
            if (offset >= 0 && fromIndex in 0..values.size - 2) {
                val from = values[fromIndex]
                val to = values[fromIndex + 1]
                // 在相邻两个值之间线性插值
                add(from, multiply(divide(diff(to, from), interval), offset % interval))
            } else null
        }
    }

    // a[1] - a[2]
    abstract fun diff(value: T, target: T): T

    // a[1] + a[2]
    abstract fun add(value: T, target: T): T

    // a[1] / a[2]
    abstract fun divide(value: T, target: Int): T

    abstract fun multiply(value: T, target: Int): T
}
