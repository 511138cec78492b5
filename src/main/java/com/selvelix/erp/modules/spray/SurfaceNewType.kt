/*
 * Each entry links a work order code to a one-letter surface type and a display label; helpers
 * find entries by code.
 */
package com.selvelix.erp.modules.spray

enum class SurfaceNewType(
    val code : String,
    val surfaceType: String,
    val message: String
) {
    PAINT("PAINT", SURFACE_SPARY,"整喷漆"),
    SPOT_REPAIR("PTRPR", SURFACE_SPORT_SPRAY_NOT_SELVELIX,"点修补"),
    SELVELIX_SPOT_REPAIR("ENPTRPR", SURFACE_SPORT_SPRAY_SELVELIX,"以诺行点修补"),
    COVER_PAINT("CARCOVER", SURFACE_COVER_SPRAY,"喷涂车衣")
}
