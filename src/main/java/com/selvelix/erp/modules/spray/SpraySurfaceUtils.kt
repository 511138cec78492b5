/*
 * Builds and filters spray surface lists from SVG path records, and tests surface code strings by
 * their endings against SURFACE and WholeCarSurface values. getSparySurfaceList splits each path's
 * comma-separated sparySurface codes and name labels and pairs them by index. It either creates
 * new SurfaceDto objects or reuses matching ones from a list the caller supplies. The whole-car
 * checks build their expected ending from the car type and surface type converters in
 * SpraySurfaceUtilsKt.kt. The display helpers turn codes into labels from CarNewType, or a fixed
 * label when no code matches.
 */
package com.selvelix.erp.modules.spray

import com.selvelix.erp.bean.dto.SURFACE
import com.selvelix.erp.bean.dto.SVGPathDto
import com.selvelix.erp.bean.dto.SurfaceDto
import com.selvelix.erp.bean.dto.WholeCarSurface
import com.selvelix.erp.isNotZero
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SpraySurfaceUtils {
    /**
     * 获取喷涂表面列表
     * @param surfaces 喷涂表面列表
     * @param svgList svg列表
     * @return 喷涂表面列表
     */
    fun getSpraySurfaces(surfaces: List<SurfaceDto>, svgList: List<SVGPathDto>): ArrayList<SurfaceDto> {
        val list = ArrayList<SurfaceDto>()
        // Keeps the input order and any duplicates; a surface stays only if at least one SVG path
        // accepts its code.
        list.addAll(surfaces.filter { surface ->
            svgList.any { it.checkSVGBySpraySurface(surface.code) } //所有需要喷涂的表面均在svg画布中展示
        })
        return list
    }

    /**
     * 获取喷涂表面列表
     */
    suspend fun getSparySurfaceList(svgList: List<SVGPathDto>, surfaceList: List<SurfaceDto> = ArrayList<SurfaceDto>()) = withContext(Dispatchers.IO) {
        // The work runs on Dispatchers.IO, so callers must be in a coroutine.
        val list = ArrayList<SurfaceDto>()
        // With the default empty list, each code becomes a new SurfaceDto.
        if (surfaceList.isEmpty()) {
            svgList.forEach {
                if (it.sparySurface.isNullOrEmpty()) return@forEach
                val sparySurfaceList = it.sparySurface?.split(",")
                // A path with a null name is skipped whole, even when it has codes.
                val messageList = it.name?.split(",")
                if (!sparySurfaceList.isNullOrEmpty() && !messageList.isNullOrEmpty()) {
                    // Codes and labels pair by position: sparySurface "A,B,C" with name "x,y"
                    // gives A/x, B/y and C with a null message.
                    val list1 = sparySurfaceList.mapIndexed { index, s ->
                        SurfaceDto(code = s,message = messageList.getOrNull(index))
                    }
                    list.addAll(list1)
                }
            }
        } else {
            svgList.forEach {
                if (it.sparySurface.isNullOrEmpty()) return@forEach
                val sparySurfaceList = it.sparySurface?.split(",")
                val messageList = it.name?.split(",")
                if (!sparySurfaceList.isNullOrEmpty() && !messageList.isNullOrEmpty()) {
                    // Takes the first supplied surface with the same code whose square passes
                    // isNotZero. Its message is overwritten in place, so the caller's objects
                    // change. Codes with no match are dropped by filterNotNull, and a repeated
                    // code adds the same object twice.
                    val list1 = sparySurfaceList.mapIndexed { index, s ->
                        surfaceList.firstOrNull { s == it.code && it.square.isNotZero() }?.apply {
                            message = messageList.getOrNull(index)
                        }
                    }.filterNotNull()
                    list.addAll(list1)
                }
            }

        }
        return@withContext list
    }

    /**
     * 当前喷涂表面是否带天窗
     * @param sparySurface 喷涂表面
     */
    fun isSkyLight(sparySurface: String?): Boolean {
        // A null input gives false. Only the ending is compared, so any prefix, such as a car
        // type, is ignored.
        return sparySurface?.endsWith(SURFACE.O_RWNS.sparySurface) == true
                || sparySurface?.endsWith(SURFACE.O_RWWS.sparySurface) == true
                || sparySurface?.endsWith(SURFACE.O_RWHS.sparySurface) == true
    }

    /**
     * 当前喷涂表面是否带无天窗
     * @param sparySurface 喷涂表面
     */
    fun isNoneSkyLight(sparySurface: String?): Boolean {
        // Tests only the first of the three endings in isSkyLight, so a true result here also
        // makes isSkyLight true.
        return sparySurface?.endsWith(SURFACE.O_RWNS.sparySurface) == true
    }

    /**
     * 当前喷涂表面是否后机盖区域
     * @param sparySurface 喷涂表面
     */
    fun isRearCoverArea(sparySurface: String?): Boolean {
        return sparySurface?.endsWith(SURFACE.O_RCVR.sparySurface) == true || sparySurface?.endsWith(
            SURFACE.O_RCVRRP.sparySurface
        ) == true
    }

    /**
     * 当前喷涂表面是否后机盖
     * @param sparySurface 喷涂表面
     */
    fun isRearCover(sparySurface: String?): Boolean {
        return sparySurface?.endsWith(SURFACE.O_RCVR.sparySurface) == true
    }

    /**
     * 指定整车保养表面
     * @param spraySurface 喷涂表面
     * @param targetWholeCarSurface 目标整车表面
     * @param carType 车型
     * @param surfaceType 表面类型
     */
    fun isSpecifiedWholeCarMaintence(
        spraySurface: String?,
        targetWholeCarSurface: String?,
        carType: String? = null,
        surfaceType: String? = null,
    ): Boolean {
        // Unknown or null car and surface types drop out before the join. For example, car type
        // code C with surfaceType PAINT (letter P) and target W gives C_P_W.
        val targetWholeCarSurfaceList = listOf(carType.toCarType(), surfaceType.toSurfaceType(), targetWholeCarSurface)
            .filterNotNull()
            .joinToString("_")
        // Brand car types need the whole code to equal the target exactly; all other types need
        // only the joined ending to match.
        return if (carType.isVehicleBrandCarByCarType()) {
            // 车辆品牌车型直接比较
            spraySurface == targetWholeCarSurface
        } else {
            // 否则，比较目标表面列表
            spraySurface?.endsWith(targetWholeCarSurfaceList) == true
        }
    }

    /**
     * 整车保养
     * @param spraySurface 喷涂表面
     * @param carType 车型
     * @param surfaceType 表面类型
     */
    fun isWholeCarMaintence(
        spraySurface: String?,
        carType: String? = null,
        surfaceType: String? = null,
    ) = WholeCarSurface.entries.any {
        // Stops at the first WholeCarSurface entry that matches.
        isSpecifiedWholeCarMaintence(
            spraySurface = spraySurface,
            carType = carType,
            surfaceType = surfaceType,
            targetWholeCarSurface = it.sparySurface
        )
    }

    /**
     * 显示车身类型
     */
    fun getCarTypeNameByCarType(carType: String?): String {
        // A null or unknown carType gets the fixed fallback label.
        return CarNewType.entries.firstOrNull {
            it.code == carType
        }?.message ?: "其他"
    }

    /**
     * 显示工单类型
     */
    fun getWorkOrderTypeTitle(type : String): String {
        // Both spot repair codes share one title. Every other code, including PAINT and unknown
        // codes, gets the whole-paint title.
        if (type == SurfaceNewType.SPOT_REPAIR.code || type == SurfaceNewType.SELVELIX_SPOT_REPAIR.code) {
            return "点修补"
        } else if (type == SurfaceNewType.COVER_PAINT.code) {
            return "喷涂车衣"
        } else {
            return "整喷漆"
        }
    }

}
