/*
 * Pairs each service vehicle image URL type with its short string code, including NA.
 */
package com.selvelix.lib_base.enums

enum class ServiceVehicleImageUrlType(val code: String) {
    NA("NA"),
    MAINTAIN_INSPECTION("MI"),
    MAINTAIN_FINISHED("MF");
}
