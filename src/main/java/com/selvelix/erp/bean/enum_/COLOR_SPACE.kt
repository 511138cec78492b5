/*
 * Colour spaces as bare constants, each name prefixed COLOR_SPACE_.
 */
package com.selvelix.erp.bean.enum_

enum class COLOR_SPACE {

    COLOR_SPACE_CIELAB,
    COLOR_SPACE_CIEXYZ,
    COLOR_SPACE_CIEYxy,
    COLOR_SPACE_CIELCH,
    COLOR_SPACE_BETA_XY,
    COLOR_SPACE_DIN_LAB99;

}
