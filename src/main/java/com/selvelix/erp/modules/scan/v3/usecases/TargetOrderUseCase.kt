/*
 * Looks up a vehicle on the server from a scanned plate number, a driving-license OCR result or a
 * VIN, and always hands the caller a VehicleDto: either the first server match or one built
 * locally from the scanned data. The query map is built from whichever inputs are present, and the
 * request runs through RxHelper schedulers under a BaseObserver tied to mRxManager. Its Disposable
 * is kept in queryDisposable so that disposedLastRequset can cancel it. Each non-null input is
 * also written as a ScanHistoryRecord once the request has started, whatever the request's
 * outcome.
 */
package com.selvelix.erp.modules.scan.v3.usecases

import com.selvelix.erp.ApiService
import com.selvelix.erp.bean.db.ScanHistoryRecord
import com.selvelix.erp.bean.dto.CustomerDto
import com.selvelix.erp.bean.dto.OCRScanDrivingLicenseDto
import com.selvelix.erp.bean.dto.VehicleDto
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.utils.StringUtils
import com.selvelix.lib_base.http.NetworkManager
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Date

class TargetOrderUseCase : BaseUseCase() {
    /**
     * Set in onSubscribe of the latest query. Only that most recent request can be cancelled
     * through disposedLastRequset.
     */
    private var queryDisposable: Disposable? = null
    /**
     * 保存车牌扫码历史记录
     */
    private fun savePlate(plate: String?) {
        val he = ScanHistoryRecord()
        he.scan_data = Date()
        he.plate_no = plate
        // The type codes tell the history kinds apart: 0 is a plate, 1 is a driving license, 2 is
        // a VIN.
        he.type = 0
        he.save()
    }

    /**
     * 保存行驶证扫码历史记录
     */
    private fun saveLicences(bean: OCRScanDrivingLicenseDto) {
        val he = ScanHistoryRecord()
        he.scan_data = Date()
        he.name = bean.Owner
        he.plate_no = bean.PlateNumber
        he.vin = bean.Vin
        he.type = 1
        he.save()
    }

    /**
     * 保存 VIN 扫码记录
     */
    private fun saveVIN(vin: String?) {
        val he = ScanHistoryRecord()
        he.scan_data = Date()
        he.vin = vin
        he.type = 2
        he.save()
    }

    /**
     * 查询用户是否存在，如果存在返回用户，不存在创建新的实体用户
     */
    fun queryVehicleByPlateOrLicenseOrVin(
        plateNo: String? = null,
        drivingLicenseDto: OCRScanDrivingLicenseDto? = null,
        vin: String? = null,
        onVehicleCallback: (VehicleDto) -> Unit
    ) {
        // Later assignments overwrite earlier ones. With plateNo "A" and a license plate "B", the
        // request sends plateNo "B". The license supplies vin only when its plate is empty, and an
        // explicit non-empty vin overrides it. The map can end up empty if every input is null or
        // empty.
        val param: MutableMap<String, String> = HashMap()
        if (!plateNo.isNullOrEmpty()) {
            param["plateNo"] = plateNo
        }
        drivingLicenseDto?.let {
            if (!it.PlateNumber.isNullOrEmpty()) {
                param["plateNo"] = it.PlateNumber
            } else if (!it.Vin.isNullOrEmpty()) {
                param["vin"] = it.Vin
            }
        }
        vin?.let {
            if (!it.isEmpty()) {
                param["vin"] = it
            }
        }

        NetworkManager.create(ApiService::class.java).vehicle(param)
            .compose(RxHelper.applySchedulers())
            .subscribeWith(object : BaseObserver<VehicleDto>(mRxManager) {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    queryDisposable = d
                }

                // On a failure the caller still gets a usable dto built from the scan data, so the
                // flow continues with a new vehicle instead of stopping.
                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    // 创建新的用户
                    onVehicleCallback.invoke(createNewUserBeanCallBack(plateNo, drivingLicenseDto, vin))
                }

                override fun onSuccess(data: ArrayList<VehicleDto>?) {
                    super.onSuccess(data)
                    if (data.isNullOrEmpty()) {
                        onVehicleCallback.invoke(createNewUserBeanCallBack(plateNo, drivingLicenseDto, vin))
                    } else {
                        // Only the first result is used. License data fills engineNumber and
                        // purchasingDate only where the server left them null or empty; other
                        // server values are kept.
                        data[0].let {
                            dto ->
                            drivingLicenseDto?.let {
                                if (dto.engineNumber.isNullOrEmpty()) {
                                    dto.engineNumber = it.EngineNumber
                                }
                                if (dto.purchasingDate.isNullOrEmpty()) {
                                    dto.purchasingDate = it.RegisterDate
                                }
                            }
                            onVehicleCallback.invoke(dto)
                        }
                    }
                }
            })
        // A history row is saved for any non-null input, even an empty string.
        plateNo?.let {
            savePlate(plateNo)
        }
        drivingLicenseDto?.let {
            saveLicences(it)
        }
        vin?.let {
            saveVIN(it)
        }
    }

    /**
     * 创建新的实体用户
     */
    private fun createNewUserBeanCallBack(plateNo: String? = "", drivingLicenseDto: OCRScanDrivingLicenseDto? = null, vin: String? = null): VehicleDto {
        val ve = VehicleDto()
        if (!plateNo.isNullOrEmpty()) {
            ve.plateNo = plateNo
        }
        drivingLicenseDto?.let {
            // The existing owner is reused if VehicleDto already creates one; otherwise a new
            // CustomerDto is attached.
            val ownerDto = ve.owner ?: CustomerDto()
            ownerDto.address = it.Address
            ownerDto.name = it.Owner
            ve.owner = ownerDto
            ve.engineNumber = it.EngineNumber
            ve.vehicleSpec = it.Model?.let { model -> arrayListOf(model) }
            ve.driver = it.Owner
            // This overwrites the plateNo argument set above, even when the license plate is null.
            ve.plateNo = it.PlateNumber
            ve.purchasingDate = it.RegisterDate
            ve.vin = it.Vin
            // Both insurance end dates get the same computed value, and only when the calculation
            // returns a non-empty string.
            val endDate = StringUtils.calculateInsuranceEndDateByDriverLicense(it.RegisterDate)
            if (!endDate.isNullOrEmpty()) {
                ve.compulsoryInsuranceEndDate = endDate
                ve.commercialInsuranceEndDate = endDate
            }
        }
        // An explicit non-empty vin takes precedence over the license's Vin.
        if (!vin.isNullOrEmpty()) {
            ve.vin = vin
        }

        return ve
    }

    override fun disposedLastRequset() {
        queryDisposable?.dispose()
    }


}
