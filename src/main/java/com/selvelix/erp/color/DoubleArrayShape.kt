/*
 * Shape whose samples are DoubleArray vectors, interpolated element by element into new arrays;
 * diff and add index target by value's positions, so target must be at least as long.
 */
package com.selvelix.erp.color

/**
 * The vararg arrives as Array<out DoubleArray>; the cast lets it pass as Array<DoubleArray>.
 */
@Suppress("UNCHECKED_CAST")
class DoubleArrayShape(
    start: Int,
    interval: Int,
    vararg values: DoubleArray
) : AbstractShape<DoubleArray>(start, interval, values as Array<DoubleArray>) {
    override fun diff(value: DoubleArray, target: DoubleArray): DoubleArray {
        return value.mapIndexed { i, v -> v - target[i] }.toDoubleArray()
    }

    override fun add(value: DoubleArray, target: DoubleArray): DoubleArray {
        return value.mapIndexed { i, v -> v + target[i] }.toDoubleArray()
    }

    override fun divide(value: DoubleArray, target: Int): DoubleArray {
        return value.map { it / target }.toDoubleArray()
    }

    override fun multiply(value: DoubleArray, target: Int): DoubleArray {
        return value.map { it * target }.toDoubleArray()
    }
}
