/*
 * Top-level helpers look up SurfaceNewType and CarNewType entries by code and turn the codes into
 * type letters or flags. The JvmName gives Java callers a fixed class name, and the functions
 * ending in Of give Java callers plain call forms of the extensions.
 */
@file:JvmName("SpraySurfaceUtilsKt")

package com.selvelix.erp.modules.spray

//排除点修补界面中不能使用的表面类型
private val excludeSpotSurfaceTypes = listOf(
    SurfaceNewType.PAINT,
    SurfaceNewType.COVER_PAINT
)

//新车只支持整喷漆表面
private val newCarTypeSurfaceTypes = listOf(
    SurfaceNewType.PAINT
)

/**
 * A null or unknown code gives null. For example, "PTRPR" gives "S".
 */
fun String?.toSurfaceType() =  SurfaceNewType.entries.firstOrNull { it.code == this }?.surfaceType

/**
 * True only for the two spot repair codes; null gives false.
 */
val String?.isSpot : Boolean
    get() =  this == SurfaceNewType.SPOT_REPAIR.code || this == SurfaceNewType.SELVELIX_SPOT_REPAIR.code

/** The call form `isSpot()` of [isSpot]. */
@JvmName("isSpotOf")
fun String?.isSpot() = isSpot

/**
 * A null or unknown code gives null.
 */
fun String?.toCarType() = CarNewType.entries.firstOrNull { it.code == this }?.carTypeCode

/** The call form `toCarType(carType)` of [toCarType]. */
@JvmName("toCarTypeOf")
fun toCarType(carType: String?) = carType.toCarType()

/** The call form `toSurfaceType(surfaceType)` of [toSurfaceType]. */
@JvmName("toSurfaceTypeOf")
fun toSurfaceType(surfaceType: String?) = surfaceType.toSurfaceType()

/**
 * A null or unknown code gives false.
 */
fun String?.isVehicleBrandCarByCarType() = CarNewType.entries.firstOrNull { it.code == this }?.isVehicleBrand() == true


/**
 * These letters are the surfaceType values that SurfaceNewType entries carry.
 */
const val SURFACE_SPARY = "P"
const val SURFACE_SPORT_SPRAY_SELVELIX = "T"
const val SURFACE_SPORT_SPRAY_NOT_SELVELIX = "S"
const val SURFACE_COVER_SPRAY = "Y"


const val ORIENTATION_LEFT = "L"//左侧
const val ORIENTATION_RIGHT = "R"//右侧
const val ORIENTATION_TOP = "O"//顶部
const val ORIENTATION_INNER = "I"//内部

/**
 * APP可使用车身类型
 */
fun appAllowedVehicleTypesBySurfaceType(
    surfaceType:String
)  = CarNewType.entries.filter {
    // Keeps types whose surfaceTypes hold the given letter and leaves out brand types.
    it.surfaceTypes.contains(surfaceType) && !it.isVehicleBrand()
}
