package com.selvelix.erp.modules.spray

/**
 * Vehicle body types of the spray-surface library. code is the vehicle type the server tags
 * surfaces and service items with, carTypeCode the prefix of the surface codes and of the diagram
 * files ("CR" gives "CR_P_L.xml" and surfaces "CR_P_L_..."), surfaceTypes the SurfaceNewType codes
 * the type is offered for. A brand type stands for the surface library of one vehicle model: its
 * surface codes carry no prefix and it is shown only when the vehicle is of that type.
 */
enum class CarNewType(
    val code: String,
    val message: String,
    val carTypeCode: String,
    val surfaceTypes: List<String>
) {
    CAR("CR", "轿车", "CR", SurfaceNewType.entries.map { it.code }),
    SUV("SV", "SUV", "SV", SurfaceNewType.entries.map { it.code }),
    VEHICLE_BRAND("VB", "品牌车型", "VB", listOf(SurfaceNewType.PAINT.code));

    fun isVehicleBrand() = this == VEHICLE_BRAND
}
