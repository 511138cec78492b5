/*
 * Enum of two constants, BOUNDARY and INNER, carrying no data.
 */
package com.selvelix.erp.color

enum class LagrangeCoefficientsType {
    BOUNDARY, INNER
}
