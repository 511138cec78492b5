package com.selvelix.erp.modules.spray.v2

import android.os.Bundle
import android.text.SpannableStringBuilder
import androidx.lifecycle.MutableLiveData
import com.selvelix.erp.R
import com.selvelix.erp.base.BaseViewModel
import com.selvelix.erp.base.SingleLiveEvent
import com.selvelix.erp.bean.dto.LookupDto
import com.selvelix.erp.bean.dto.MaintenanceDto
import com.selvelix.erp.bean.dto.SVGPathDto
import com.selvelix.erp.bean.dto.ServiceMaintenanceDto
import com.selvelix.erp.bean.dto.SurfaceDto
import com.selvelix.erp.bean.dto.VehicleDto
import com.selvelix.erp.data.ErpCommonRepository
import com.selvelix.erp.data.ErpRepository
import com.selvelix.erp.modules.spray.CarNewType
import com.selvelix.erp.modules.spray.OriginMaintenanceListFactory
import com.selvelix.erp.modules.spray.RearCoverAreaFilter
import com.selvelix.erp.modules.spray.SelectedMaintenanceListFactory
import com.selvelix.erp.modules.spray.SkyLightFilter
import com.selvelix.erp.modules.spray.SpraySurfaceUtils
import com.selvelix.erp.modules.spray.SurfaceNewType
import com.selvelix.erp.modules.spray.WholeCarFilter
import com.selvelix.erp.modules.spray.toCarType
import com.selvelix.erp.modules.spray.toSurfaceType
import com.selvelix.erp.utils.EConfigs
import com.selvelix.erp.utils.ResUtils
import com.selvelix.erp.utils.SpanUtils
import com.selvelix.erp.utils.StringUtils
import java.math.BigDecimal

/**
 * State of the spray-surface chooser (SprayActivityV2 and its CarOrientationFragment pages): the
 * surface library of the vehicle, the service items of the current car type and the chosen ones.
 */
class SprayViewModel : BaseViewModel<ErpRepository>() {

    private val commonRepository = ErpCommonRepository().apply { inject(rxManager) }

    var carType: String = CarNewType.CAR.code
    var surfaceType: String = SurfaceNewType.PAINT.code
    var vehicle: VehicleDto? = null
    var businessChannel: LookupDto? = null
    var vehicleTypeId: Long? = null

    private val allSurfaces = arrayListOf<SurfaceDto>()

    /** The vehicle's library surfaces of the current car type; empty lists the diagram's own surfaces. */
    val surfaces = arrayListOf<SurfaceDto>()

    val originMaintenancesList by lazy(OriginMaintenanceListFactory)

    val selectedMaintenanceList by lazy(SelectedMaintenanceListFactory)

    /** The chosen whole-car item, null when none. */
    val wholeCarSurface = MutableLiveData<MaintenanceDto>()

    /** The items of a car type are loaded: the pages are built for it. */
    val carTypeLoaded = SingleLiveEvent<String>()

    /** The selection changed. */
    val selectionChanged = SingleLiveEvent<Int>()

    /** The chosen area reached a whole car: ask once whether to take a whole-car item instead. */
    val wholeCarAlert = SingleLiveEvent<Int>()

    private var isTip = false

    fun init(extras: Bundle?, selected: List<ServiceMaintenanceDto>?) {
        carType = extras?.getString(EConfigs.EXTRA_TYPE) ?: CarNewType.CAR.code
        surfaceType = extras?.getString("surfaceType") ?: SurfaceNewType.PAINT.code
        selected?.let { selectedMaintenanceList.addAll(it) }
        wholeCarSurface.value = selectedMaintenanceList.find(WholeCarFilter)?.maintenance
    }

    /** Loads the vehicle's surface library, then the items of [carType]. */
    fun load() {
        showProgressLoading()
        commonRepository.surfaces(surfaceType, vehicle?.vehicleSpec?.getOrNull(0), vehicle?.vehicleSpec?.getOrNull(1),
            businessChannel?.code, {
                allSurfaces.clear()
                allSurfaces.addAll(it)
                maintenances(carType)
            }, { _, _ -> maintenances(carType) })
    }

    /** Loads the service items of a car type; the selection is kept only when the type stays. */
    fun maintenances(carType: String) {
        showProgressLoading()
        val map = HashMap<String, String>(2)
        map["spraySurface"] = listOfNotNull(carType.toCarType(), surfaceType.toSurfaceType()).joinToString("_")
        map["vehicleTypeId"] = vehicleTypeId?.toString() ?: ""
        commonRepository.maintenances(map, { loaded(carType, it) }, { _, _ -> loaded(carType, arrayListOf()) })
    }

    private fun loaded(carType: String, maintenances: List<MaintenanceDto>) {
        hideProgressLoading()
        if (carType != this.carType) {
            selectedMaintenanceList.clear()
            wholeCarSurface.value = null
        }
        this.carType = carType
        originMaintenancesList.clear()
        originMaintenancesList.addAll(maintenances)
        surfaces.clear()
        surfaces.addAll(allSurfaces.filter { it.vehicle?.code == null || it.vehicle?.code == carType })
        surfaces.forEach { surface -> surface.isSelected = selectedMaintenanceList.any { it.maintenance?.spraySurface == surface.code } }
        carTypeLoaded.value = carType
        selectionChanged.value = selectedMaintenanceList.size
    }

    /** The whole-car items offered for the current car type. */
    fun wholeCarMaintenances() = ArrayList(originMaintenancesList.filter {
        SpraySurfaceUtils.isWholeCarMaintence(it.spraySurface, carType, surfaceType)
    })

    private fun newServiceMaintenance(maintenance: MaintenanceDto) = ServiceMaintenanceDto(
        maintenance = maintenance,
        vehicle = LookupDto(carType),
        surfaceType = LookupDto(surfaceType)
    )

    /**
     * Adds or removes the item of a tapped surface, by its new selected state. A surface with no
     * item of the current car type is ignored.
     */
    fun handleAddOrDeleteMaintenance(svg: SVGPathDto? = null, surface: SurfaceDto? = null) {
        val selected = svg?.isSelected ?: surface?.isSelected ?: false
        val spraySurface = svg?.getDefaultSurfaceBySurface(surfaces) ?: surface?.code
        val maintenance = originMaintenancesList.find { it.spraySurface == spraySurface } ?: return
        val isSkyLight = SpraySurfaceUtils.isSkyLight(spraySurface)
        val isRearCoverArea = SpraySurfaceUtils.isRearCoverArea(spraySurface)
        if (!selected) {
            // One skylight and one rear-cover item at most, so deselecting one removes its group's item.
            selectedMaintenanceList.find {
                it.maintenance?.spraySurface == spraySurface || (isSkyLight && SkyLightFilter(it)) || (isRearCoverArea && RearCoverAreaFilter(it))
            }?.let { selectedMaintenanceList.remove(it) }
        } else {
            if (isSkyLight) selectedMaintenanceList.removeAll(SkyLightFilter)
            if (isRearCoverArea) selectedMaintenanceList.removeAll(RearCoverAreaFilter)
            selectedMaintenanceList.add(newServiceMaintenance(maintenance))
        }
        selectionChanged.value = selectedMaintenanceList.size
        if (selected && !isTip && getSelectedSquare() >= BigDecimal(13) && selectedMaintenanceList.none(WholeCarFilter)) {
            isTip = true
            wholeCarAlert.call()
        }
    }

    fun selectWholeCar(maintenance: MaintenanceDto) {
        selectedMaintenanceList.add(newServiceMaintenance(maintenance))
        wholeCarSurface.value = maintenance
        selectionChanged.value = selectedMaintenanceList.size
    }

    fun unselectWholeCar() {
        selectedMaintenanceList.find(WholeCarFilter)?.let { selectedMaintenanceList.remove(it) }
        wholeCarSurface.value = null
        selectionChanged.value = selectedMaintenanceList.size
    }

    /** Replaces every chosen surface by the first whole-car item of the car type, if there is one. */
    fun replaceByWholeCar() {
        selectedMaintenanceList.clear()
        surfaces.forEach { it.isSelected = false }
        val wholeCar = wholeCarMaintenances().firstOrNull()
        if (wholeCar != null) selectWholeCar(wholeCar) else unselectWholeCar()
    }

    fun save() {
        finish(Bundle().apply {
            putParcelableArrayList(EConfigs.EXTRA_MAINTENANCES, selectedMaintenanceList)
            putString(EConfigs.EXTRA_TYPE, carType)
        })
    }

    private fun getSelectedSquare(): BigDecimal {
        var square = BigDecimal.ZERO
        selectedMaintenanceList.forEach { square += StringUtils.handleStringToBigDecimal(it.maintenance?.square) }
        return square
    }

    val selectedMaintenanceCountText: SpannableStringBuilder
        get() {
            val builder = SpanUtils()
            if (selectedMaintenanceList.isNotEmpty()) {
                builder.append("当前共")
                    .append(selectedMaintenanceList.size.toString())
                    .setForegroundColor(ResUtils.getColor(R.color.color_5469d4))
                    .append("个项目，")
                    .append(getSelectedSquare().toString())
                    .setForegroundColor(ResUtils.getColor(R.color.color_5469d4))
                    .append("m²")
            } else {
                builder.append("当前未选")
            }
            return builder.create()
        }
}
