/*
 * Presenter for the scan screen that turns a captured image into vehicle data. uploadImage posts
 * the file to a storage host as a form signed by a cached signature, fetching that signature first
 * through getOcrSignture when none is held. It then builds the image's public URL and sends it to
 * the plate, driving-license or VIN recognition endpoint, chosen by the numeric type. scanSuccess
 * routes each result by targetType: "typeOrder" looks up the vehicle and writes a history record,
 * while "typeVin" hands only a VIN back to the view. Every request stores its Disposable in a
 * field, and each upload first disposes all of them; coupon lookup and verification share that
 * same cancellation.
 */
package com.selvelix.erp.modules.scan

import com.selvelix.erp.ApiService
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.db.ScanHistoryRecord
import com.selvelix.erp.bean.dto.CustomerDto
import com.selvelix.erp.bean.dto.MallCouponInstanceDto
import com.selvelix.erp.bean.dto.OCRScanDrivingLicenseDto
import com.selvelix.erp.bean.dto.OCRScanPlatenoDto
import com.selvelix.erp.bean.dto.VehicleDto
import com.selvelix.erp.bean.reponse.SignatureBean
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.utils.StringUtils
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.lib_base.base.BaseRequest
import com.selvelix.lib_base.http.NetworkManager
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import java.util.Date
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

/**
 * Every result reaches the view through mIView, so each callback silently does nothing once the
 * view has been detached.
 */
class ScanPresenter : BasePresenter<ScanActivity>() {
    /**
     * Fetched once and cached, so later uploads reuse it without asking for a new signature. It is
     * cleared when the storage server rejects an upload, so the next upload fetches it again.
     */
    private var mSignatureBean: SignatureBean? = null
    private var uploadDisposable: Disposable? = null
    /**
     * Shared by all three recognition calls, so starting one replaces the handle of any earlier
     * one.
     */
    private var scanDisposable: Disposable? = null
    private var queryDisposable: Disposable? = null
    private var getCouponInstanceDisposable: Disposable? = null
    private var verifyCouponDisposable: Disposable? = null


    // 保存扫码历史记录到数据库
    private fun savePlate(plate: String?) {
        // The type codes 0, 1 and 2 match the type values that uploadImage uses for plate, license
        // and VIN images.
        val record = ScanHistoryRecord()
        record.scan_data = Date()
        record.plate_no = plate
        record.type = 0
        record.save()
    }

    /**
     * A null result writes no record.
     */
    private fun saveLicences(bean: OCRScanDrivingLicenseDto?) {
        if(bean == null) return
        val record = ScanHistoryRecord()
        record.scan_data = Date()
        record.name = bean.owner
        record.plate_no = bean.plateNumber
        record.vin = bean.vin
        record.type = 1
        record.save()
    }

    private fun saveVIN(v: String) {
        val record = ScanHistoryRecord()
        record.scan_data = Date()
        record.vin = v
        record.type = 2
        record.save()
    }

    /**
     * 车牌及车辆信息查询
     * @param plateNo 车牌号
     */

    fun queryCarInfo(
        plateNo: String? = "",
        drivingLicenseDto: OCRScanDrivingLicenseDto? = null,
        vin: String? = null
    ) {
        // Later keys overwrite earlier ones. A plate from the license replaces the plateNo
        // argument: plateNo "A" with license plate "B" sends plateNo "B". The license's vin is
        // sent only when it has no plate, and the vin argument replaces either.
        val map = HashMap<String, String?>()
        if (!plateNo.isNullOrEmpty()) {
            map["plateNo"] = plateNo
        }
        if (drivingLicenseDto != null) {
            if (!drivingLicenseDto.plateNumber.isNullOrEmpty()) {
                map["plateNo"] = drivingLicenseDto.plateNumber
            } else if (!drivingLicenseDto.vin.isNullOrEmpty()) {
                map["vin"] = drivingLicenseDto.vin
            }
        }
        if (!vin.isNullOrEmpty()) {
            map["vin"] = vin
        }

        // A failed or empty lookup does not stop the flow; it falls back to a vehicle built
        // locally from the scan inputs.
        NetworkManager.create(ApiService::class.java).vehicle(map).compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<VehicleDto>(mRxManager) {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    queryDisposable = d
                }

                // The same arguments are passed on, so the fallback rebuilds the vehicle from what
                // was scanned.
                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    createNewUserBeanCallBack(plateNo, drivingLicenseDto, vin)
                }

                override fun onSuccess(data: ArrayList<VehicleDto>?) {
                    super.onSuccess(data)
                    if (data.isNullOrEmpty()) {
                        createNewUserBeanCallBack(plateNo, drivingLicenseDto, vin)
                    } else {
                        // Only the first match is used. License values fill engineNumber and
                        // purchasingDate only where the server left them empty, so server data
                        // wins.
                        val dto = data[0]
                        drivingLicenseDto?.let {
                            if (dto.engineNumber.isNullOrEmpty()) {
                                dto.engineNumber = it.engineNumber
                            }
                            if (dto.purchasingDate.isNullOrEmpty()) {
                                dto.purchasingDate = it.registerDate
                            }
                        }
                        mIView?.querySuccess(dto)
                    }
                }

            })

    }


    /**
     * Builds an unsaved VehicleDto from whatever was scanned and reports it through querySuccess,
     * the same callback as a found vehicle.
     */
    private fun createNewUserBeanCallBack(
        plateNo: String? = "",
        drivingLicense: OCRScanDrivingLicenseDto? = null,
        vin: String? = null
    ) {
        val newUser = VehicleDto()
        if (!plateNo.isNullOrEmpty()) {
            newUser.plateNo = plateNo
        }
        drivingLicense?.let {
            // Reuses an owner the new VehicleDto may already carry rather than replacing it.
            val owner = newUser.owner ?: CustomerDto()
            owner.address = it.address
            owner.name = it.owner
            newUser.owner = owner
            newUser.engineNumber = it.engineNumber
            newUser.vehicleSpec = arrayListOf(it.model)
            newUser.driver = it.owner
            // When a license is given, its plate replaces the plateNo set above, even if the
            // license's value is null.
            newUser.plateNo = it.plateNumber
            newUser.purchasingDate = it.registerDate
            newUser.vin = it.vin

            // Both insurance end dates get the single date derived from the registration date; if
            // the helper returns null or empty, both stay unset.
            val endInsuranceDate =
                StringUtils.calculateInsuranceEndDateByDriverLicense(it.registerDate)
            if (!endInsuranceDate.isNullOrEmpty()) {
                newUser.compulsoryInsuranceEndDate = endInsuranceDate
                newUser.commercialInsuranceEndDate = endInsuranceDate
            }
        }
        // An explicit vin overrides the license's vin set above.
        if (!vin.isNullOrEmpty()) {
            newUser.vin = vin
        }
        mIView?.querySuccess(newUser)
    }

    /**
     * Called at the start of every upload, so a new scan also cancels any pending lookup,
     * recognition or coupon request.
     */
    fun disposedLastRequset() {
        uploadDisposable?.dispose()
        scanDisposable?.dispose()
        queryDisposable?.dispose()
        getCouponInstanceDisposable?.dispose()
        verifyCouponDisposable?.dispose()
    }

    // 获取签名
    fun getOcrSignture(file: File?, type: Int, targetType: String?) {
        // Only the first signature is cached before uploadImage is re-entered with the same
        // arguments. An empty list shows a toast and stops the upload, and a failed request is
        // left to BaseObserver's default handling.
        NetworkManager.create(ApiService::class.java).ocrSignature().compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<SignatureBean>(mRxManager) {
                override fun onSuccess(data: ArrayList<SignatureBean>?) {
                    super.onSuccess(data)
                    if (data.isNullOrEmpty()) {
                        ToastUtils.showToast("OCR签名获取错误")
                    } else {
                        mSignatureBean = data[0]
                        uploadImage(file, type, targetType)
                    }
                }
            })
    }

    // 上传到云
    fun uploadImage(file: File?, type: Int, targetType: String?) {
        // A null file is ignored before anything is cancelled.
        if (file == null) return
        disposedLastRequset()
        // getOcrSignture calls back into this method once the signature is cached, so the second
        // pass continues below.
        if (mSignatureBean == null) return getOcrSignture(file, type, targetType)
        // Any type other than 0–2 uploads under "other", but the dispatch in onNext has no branch
        // for it, so no recognition runs.
        var ssType = "other"
        when (type) {
            0 -> ssType = "plateno"
            1 -> ssType = "license"
            2 -> ssType = "vin"
        }
        val map = LinkedHashMap<String, RequestBody>()
        val imgType: String = "Android/" + ssType
        // Object key under the signed directory: dir "d", type 0, file "a.jpg" gives
        // "d/Android/plateno/a.jpg".
        val internalUrl = "${mSignatureBean?.dir}/$imgType/${file.name}"

        // Signature fields that are null are left out of the form instead of being sent empty.
        mSignatureBean?.accessId?.toRequestBody()?.let { map["OSSAccessKeyId"] = it }
        mSignatureBean?.host?.toRequestBody()?.let { map["host"] = it }
        mSignatureBean?.dir?.toRequestBody()?.let { map["dir"] = it }
        mSignatureBean?.policy?.toRequestBody()?.let { map["policy"] = it }
        mSignatureBean?.expireString?.toRequestBody()?.let { map["expires"] = it }
        map["key"] = internalUrl.toRequestBody()
        mSignatureBean?.signature?.toRequestBody()?.let { map["Signature"] = it }

        // The image goes as raw bytes in the "file" part, keeping the local file name.
        val image = file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
        val part = MultipartBody.Part.createFormData("file", file.name, image)
        val apiService = NetworkManager.create(ApiService::class.java)
        // The request goes to the signature's host with a trailing slash.
        apiService.uploadImage("${mSignatureBean?.host}/", map, part)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : Observer<Response<Any>> {
                override fun onSubscribe(d: Disposable) {
                    uploadDisposable = d
                }

                override fun onNext(t: Response<Any>) {
                    // A non-2xx response reports failure with an empty URL because no stored image
                    // exists to show.
                    if (!t.isSuccessful) {
                        mSignatureBean = null
                        mIView?.scanFail("图片上传失败", "")
                        return
                    }
                    // Rebuilt from the same host, dir, type folder and file name as the upload
                    // key, so it points at the object just stored.
                    var accessUrl =
                        "${mSignatureBean?.host}/${mSignatureBean?.dir}/$imgType/${file.name}"
                    accessUrl = StringUtils.handleImageUrlFormatPNG(accessUrl)
                    when (type) {
                        0 -> scanOcrPlateno(accessUrl, targetType)
                        1 -> scanOcrDrivingLicense(accessUrl, targetType)
                        2 -> scanOcrVin(accessUrl, targetType)
                    }
                }

                // A transport error keeps the cached signature; only a rejected response clears
                // it.
                override fun onError(e: Throwable) {
                    mIView?.let {
                        e.printStackTrace()
                        it.scanFail("图片上传失败", "")
                    }

                }

                override fun onComplete() {
                }

            })

    }

    // 扫描车牌
    fun scanOcrPlateno(url: String?, targetType: String?) {
        // The recognition service fetches the image from the uploaded URL; only the first result
        // is used.
        NetworkManager.create(ApiService::class.java).ocrScanPlateno(BaseRequest(url)).compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<OCRScanPlatenoDto>(
                mRxManager
            ) {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    scanDisposable = d
                }

                // The image URL goes with the failure so the view can still refer to the uploaded
                // image.
                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.scanFail(message, url)
                }

                override fun onSuccess(data: ArrayList<OCRScanPlatenoDto>?) {
                    super.onSuccess(data)
                    if (data.isNullOrEmpty()) {
                        mIView?.scanFail("识别车牌无信息", url)
                    } else scanSuccess(data[0], targetType)

                }
            })
    }

    // 扫描行驶证
    fun scanOcrDrivingLicense(imageUrl: String?, targetType: String?) {
        // Same flow as the plate scan, but the result carries owner, plate, VIN and dates from the
        // license.
        NetworkManager.create(ApiService::class.java).ocrScanDrivingLicence(BaseRequest(imageUrl))
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<OCRScanDrivingLicenseDto>(mRxManager) {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    scanDisposable = d
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.scanFail(message, imageUrl)
                }

                override fun onSuccess(data: ArrayList<OCRScanDrivingLicenseDto>?) {
                    super.onSuccess(data)
                    if (data.isNullOrEmpty()) {
                        mIView?.scanFail("识别行驶证无信息", imageUrl)
                    } else scanSuccess(data[0], targetType)
                }
            })
    }

    // 扫描VIN
    fun scanOcrVin(url: String?, targetType: String?) {
        // This endpoint returns the VIN as a bare string, which scanSuccess recognises by its
        // type.
        NetworkManager.create(ApiService::class.java).ocrScanVin(BaseRequest(url)).compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<String>(mRxManager) {

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    scanDisposable = d
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.scanFail(message, url)
                }

                override fun onSuccess(data: ArrayList<String>?) {
                    super.onSuccess(data)
                    if (data.isNullOrEmpty()) {
                        mIView?.scanFail("识别VIN码无数据", url)
                    } else scanSuccess(data[0], targetType)
                }
            })
    }

    /**
     * Chooses by the result's runtime class, so the three recognition calls share one handler. Any
     * targetType other than "typeOrder" or "typeVin" does nothing.
     */
    private fun <T> scanSuccess(t: T, targetType: String?) {
        if (t is OCRScanPlatenoDto) {
            if (targetType == "typeOrder") { // 来自开单页面
                val dto = t
                // The lookup runs asynchronously while the history record is saved at once,
                // whatever the lookup returns.
                queryCarInfo(dto.plateNumber)
                savePlate(dto.plateNumber)
            } else if (targetType == "typeVin")  mIView?.vinIdentifySuccess("")

        } else if (t is OCRScanDrivingLicenseDto) {
            if (targetType == "typeOrder") { // 来自开单页面
                val dto = t
                queryCarInfo(drivingLicenseDto = dto)
                saveLicences(dto)
            } else if (targetType == "typeVin") mIView?.vinIdentifySuccess(t.vin)

        } else if (t is String) {
            if (targetType == "typeOrder") { // 来自开单页面
                val s = t
                queryCarInfo(vin = t)
                saveVIN(s)
            } else if (targetType == "typeVin")  mIView?.vinIdentifySuccess(t)

        }
    }

    /**
     * An empty serial number sends nothing; only an earlier coupon fetch is cancelled, not the
     * other requests.
     */
    fun getCouponInstanceFromBusinessWechat(serialNo : String) {
        if(serialNo.isEmpty()) return

        getCouponInstanceDisposable?.dispose()
        mIView?.showProgressLoading()
        NetworkManager.create(ApiService::class.java).getCouponInstanceFromBusinessWechat(serialNo)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<MallCouponInstanceDto>(mRxManager) {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    getCouponInstanceDisposable = d
                }

                // The loading indicator is hidden only on this path; a missing first item reuses
                // onFailure to report "no coupon information".
                override fun onSuccess(data: ArrayList<MallCouponInstanceDto>?) {
                    super.onSuccess(data)
                    mIView?.hideProgressLoading()
                    data?.getOrNull(0)?.let {
                        mIView?.getCouponInstanceSuccess(it)
                    } ?: onFailure("", "暂无卡券信息")
                }

                // Does not call super, so BaseObserver's default failure handling is replaced by
                // reporting to verifyFail.
                override fun onFailure(code: String?, message: String?) {
                    mIView?.verifyFail(message)
                }

            })
    }

    fun verifyCouponInstanceFromBusinessWechat(mallCouponInstanceDto: MallCouponInstanceDto) {
        // A missing or zero id fails at once without a request; the Elvis to Unit keeps the return
        // type Unit when no view is attached.
        if(mallCouponInstanceDto.id == null || mallCouponInstanceDto.id == 0L) return mIView?.verifyFail() ?: Unit
        mIView?.showProgressLoading()
        verifyCouponDisposable?.dispose()
        // The id assertion relies on the check above; the whole coupon object is sent as the
        // request body.
        NetworkManager.create(ApiService::class.java).verifyCouponInstanceFromBusinessWechat(mallCouponInstanceDto.id!!, BaseRequest(mallCouponInstanceDto))
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<Any>(mRxManager) {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    verifyCouponDisposable = d
                }

                // The response data is ignored; the view gets back the coupon object that was
                // sent.
                override fun onSuccess(data: ArrayList<Any>?) {
                    super.onSuccess(data)
                    mIView?.verfyCouponSuccess(mallCouponInstanceDto)
                }

                override fun onFailure(code: String?, message: String?) {
                    mIView?.verifyFail()
                }

            })
    }
}
