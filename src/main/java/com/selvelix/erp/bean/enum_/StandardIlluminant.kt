/*
 * Standard illuminants as bare constants, with D65 first so its ordinal is zero.
 */
package com.selvelix.erp.bean.enum_

enum class StandardIlluminant {

    D65,
    D50,
    A;

}
