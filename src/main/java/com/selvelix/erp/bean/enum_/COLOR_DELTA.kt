/*
 * Colour-difference methods as bare constants, with no codes or labels.
 */
package com.selvelix.erp.bean.enum_

enum class COLOR_DELTA {

    CIEDE,
    CIEDE94,
    CIEDE2000,
    DECMC21,
    DECMC11,
    DECMC,
    CIEDUV,
    DIN_E99,
    DEHUNTER;

}
