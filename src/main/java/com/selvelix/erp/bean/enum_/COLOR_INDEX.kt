/*
 * Colour index kinds as bare constants, with INVALID first so its ordinal is zero.
 */
package com.selvelix.erp.bean.enum_

enum class COLOR_INDEX {

    INVALID,
    YELLOWNESS,
    WHITENESS,
    STRENGTH,
    METAMERISM_INDIEX,
    OPACITY,
    HUE_CLASSIFY_555,
    STAINING_FASTNESS,
    GARDER_INDEX,
    COLOR_FASTNESS,
    PT_CO_INDEX,
    GLOSS_8;

}
