/*
 * Enum of illuminant constants, each holding its Double values in order.
 */
package com.selvelix.erp.color

enum class Xyz2LabIlluminant(vararg val values: Double) {
    XYZ2LABCH_10_D65(94.809667673716, 100.000, 107.305135951661632)
}
