/*
 * Shape over scalar Double samples: the vararg is boxed into an Array<Double> and the operations
 * are plain arithmetic, so get interpolates linearly.
 */
package com.selvelix.erp.color

class DoubleShape(
    start: Int,
    interval: Int,
    vararg values: Double
) : AbstractShape<Double>(start, interval, values.toTypedArray()) {
    override fun diff(value: Double, target: Double): Double {
        return value - target
    }

    override fun add(value: Double, target: Double): Double {
        return value + target
    }

    override fun divide(value: Double, target: Int): Double {
        return value / target
    }

    override fun multiply(value: Double, target: Int): Double {
        return value * target
    }
}
