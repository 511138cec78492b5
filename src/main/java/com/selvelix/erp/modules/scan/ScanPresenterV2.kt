/*
 * Runs the scan screen's recognition and coupon work against the server and reports each outcome
 * to the attached ScanActivityV2 view. A scan first needs an upload signature (fetched once and
 * cached), then uploads the image as a multipart form to the signature's host, then sends the
 * uploaded image's URL to the plate, driving-licence or VIN recognition call chosen by the type
 * code. scanSuccess routes the first result by targetType, either to a vehicle lookup that also
 * records scan history, or straight back to the view as a VIN. When the lookup fails or finds
 * nothing, a vehicle is built from the scanned data instead. Each request's Disposable is kept in
 * a field so that disposedLastRequset can cancel them all before a new upload starts.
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

class ScanPresenterV2 : BasePresenter<ScanActivityV2>(){
    /**
     * Shared by all three recognition calls, so it only ever holds the most recently started one.
     */
    private var scanDisposable: Disposable? = null
    private var queryDisposable: Disposable? = null
    private var uploadDisposable: Disposable? = null
    private var getCouponInstanceDisposable: Disposable? = null
    private var verifyCouponDisposable: Disposable? = null
    /**
     * Cached upload signature. While it is null, uploadImage fetches one first. It is cleared
     * again when an upload response is not successful, so the next attempt asks for a fresh
     * signature.
     */
    private var mSignatureBean: SignatureBean? = null
    /**
     * The history type codes 0, 1 and 2 match the type codes that uploadImage uses for plate,
     * licence and VIN scans.
     */
    private fun savePlate(plate: String?) {
        ScanHistoryRecord().apply {
            scan_data = Date()
            plate_no = plate
            type = 0
            save()
        }
    }

    private fun saveLicences(bean: OCRScanDrivingLicenseDto?) {
        bean ?: return
        ScanHistoryRecord().apply {
            scan_data = Date()
            name = bean.owner
            plate_no = bean.plateNumber
            vin = bean.vin
            type = 1
            save()
        }
    }

    private fun saveVIN(v: String?) {
        ScanHistoryRecord().apply {
            scan_data = Date()
            vin = v
            type = 2
            save()
        }
    }

    /**
     * Later sources overwrite earlier ones under the same key. For example, plateNo "A" with a
     * licence whose plateNumber is "B" sends plateNo=B. The map can end up holding both plateNo
     * and vin, or nothing at all, and the request is still sent either way.
     */
    fun queryCarInfo(plateNo: String? = "",
                     drivingLicenseDto: OCRScanDrivingLicenseDto? = null, vin: String? = null) {
        val map = mutableMapOf<String, String>()
        if (plateNo?.isNotEmpty() == true) {
            map["plateNo"] = plateNo
        }
        if (drivingLicenseDto != null) {
            // The licence's VIN is only used as a query key when the licence has no plate number.
            if (!drivingLicenseDto.plateNumber.isNullOrEmpty()) {
                map["plateNo"] = drivingLicenseDto.plateNumber ?: ""
            } else if (!drivingLicenseDto.vin.isNullOrEmpty()) {
                map["vin"] = drivingLicenseDto.vin ?: ""
            }
        }
        if (!vin.isNullOrEmpty()) {
            map["vin"] = vin
        }
        NetworkManager.create(ApiService::class.java).vehicle(map)
                .compose(RxHelper.applySchedulers())
                .subscribe(object : BaseObserver<VehicleDto>(mRxManager) {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        queryDisposable = d
                    }

                    // A failed lookup still ends in querySuccess, with a vehicle built from the
                    // scan data.
                    override fun onFailure(code: String, message: String) {
                        super.onFailure(code, message)
                        createNewUserBeanCallBack(plateNo, drivingLicenseDto, vin)
                    }

                    override fun onSuccess(data: ArrayList<VehicleDto>?) {
                        super.onSuccess(data)
                        if (data.isNullOrEmpty()) {
                            createNewUserBeanCallBack(plateNo, drivingLicenseDto, vin)
                        } else {
                            // Only the first match is used, even if the server returns several.
                            val dto = data[0]
                            //DB数据以扫描数据补足，补其中发动机号和购车日期
                            drivingLicenseDto?.let {
                                if (dto.engineNumber.isNullOrEmpty()) {
                                    dto.engineNumber = drivingLicenseDto.engineNumber
                                }
                                if (dto.purchasingDate.isNullOrEmpty()) {
                                    dto.purchasingDate = drivingLicenseDto.registerDate
                                }
                            }
                            mIView?.querySuccess(vehicleDto = dto)
                        }
                    }
                })
    }

    //如果未找到车辆数据，将扫描结果创建新车辆数据
    private fun createNewUserBeanCallBack(
            plateNo: String? = "",
            drivingLicenseDto: OCRScanDrivingLicenseDto? = null, vin: String? = null) {
        val vehicleDto = VehicleDto()
        if (plateNo?.isNotEmpty() == true)
            vehicleDto.plateNo = plateNo
        // Licence fields are assigned without null checks, so the licence's plateNumber replaces a
        // plateNo argument even when the licence's value is null.
        drivingLicenseDto?.let {
            val customer = vehicleDto.owner ?: CustomerDto()
            customer.apply {
                address = drivingLicenseDto.address
                name = drivingLicenseDto.owner
            }
            vehicleDto.owner = customer
            vehicleDto.engineNumber = drivingLicenseDto.engineNumber
            vehicleDto.vehicleSpec = arrayListOf(drivingLicenseDto.model)
            vehicleDto.driver = drivingLicenseDto.owner
            vehicleDto.plateNo = drivingLicenseDto.plateNumber
            vehicleDto.purchasingDate = drivingLicenseDto.registerDate
            vehicleDto.vin = drivingLicenseDto.vin
            // Both insurance end dates get the same value computed from the registration date; if
            // the computed value is null or empty, both are left untouched.
            StringUtils.calculateInsuranceEndDateByDriverLicense(drivingLicenseDto.registerDate).let {
                if (it.isNullOrEmpty()) return@let
                vehicleDto.compulsoryInsuranceEndDate = it
                vehicleDto.commercialInsuranceEndDate = it
            }
        }
        // An explicit vin argument overrides the licence's VIN.
        if (vin?.isNotEmpty() == true) {
            vehicleDto.vin = vin
        }
        mIView?.querySuccess(vehicleDto = vehicleDto)
    }

    /**
     * This also cancels pending coupon lookups and verifications, because uploadImage calls it at
     * the start of every scan.
     */
    fun disposedLastRequset() {
        uploadDisposable?.dispose()
        scanDisposable?.dispose()
        queryDisposable?.dispose()
        getCouponInstanceDisposable?.dispose()
        verifyCouponDisposable?.dispose()
    }

    /**
     * 获取OCR签名
     */
    fun getOcrSignture(file: File?, type: Int, targetType: String?) {
        NetworkManager.create(ApiService::class.java).ocrSignature()
                .compose(RxHelper.applySchedulers())
                .subscribe(object : BaseObserver<SignatureBean?>(mRxManager) {
                    override fun onSuccess(data: ArrayList<SignatureBean?>?) {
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

    //先上传图片，在解析车牌或VIN码
    fun uploadImage(file: File?, type: Int, targetType: String?) {
        file ?: return
        // Folder segment for the object key, e.g. type 1 gives "Android/license"; any code other
        // than 0 to 2 gives "Android/other".
        val imgType = "Android/" + when (type) {
            0 -> "plateno"
            1 -> "license"
            2 -> "vin"
            else -> "other"
        }
        // Earlier requests are cancelled before checking the signature, so both the fetch path and
        // the upload path start clean.
        disposedLastRequset()
        if (mSignatureBean == null) {
            getOcrSignture(file, type, targetType)
            return
        }
        // A LinkedHashMap keeps the form fields in the order they are inserted below.
        val maps: MutableMap<String, RequestBody> = LinkedHashMap()
        // For example, dir "d", type 0 and file "a.jpg" give "d/Android/plateno/a.jpg". The imgUrl
        // built after the upload must follow the same path.
        val fileKey = "${mSignatureBean?.dir}/$imgType/${file.name}"
        // Signature fields that are null are left out of the form rather than sent empty.
        mSignatureBean?.accessId?.let {
            val accessId = it.toRequestBody()
            maps["OSSAccessKeyId"] = accessId
        }
        mSignatureBean?.host?.let {
            val host = it.toRequestBody()
            maps["host"] = host
        }
        mSignatureBean?.dir?.let {
            val dir = it.toRequestBody()
            maps["dir"] = dir
        }
        mSignatureBean?.policy?.let {
            val policy = it.toRequestBody()
            maps["policy"] = policy
        }
        mSignatureBean?.expireString?.let {
            val expireString = it.toRequestBody()
            maps["expires"] = expireString
        }
        maps["key"] = fileKey.toRequestBody()
        mSignatureBean?.signature?.let {
            val signature = it.toRequestBody()
            maps["Signature"] = signature
        }
        val fileRequestBody = file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
        val fileName = file.name
        val part = MultipartBody.Part.createFormData("file", fileName, fileRequestBody)
        // The upload goes to the signature's host with a trailing slash, so a null host becomes
        // the literal text "null/".
        NetworkManager.create(ApiService::class.java).uploadImage("${mSignatureBean?.host}/", maps, part)
                .compose(RxHelper.applySchedulers())
                .subscribe(object : Observer<Response<Any>> {
                    override fun onSubscribe(d: Disposable) {
                        uploadDisposable = d
                    }

                    override fun onNext(t: Response<Any>) {
                        // When the response is not successful, the cached signature is dropped so
                        // the next upload fetches a new one.
                        if (!t.isSuccessful) {
                            mSignatureBean = null
                            mIView?.scanFail("图片上传失败", "")
                            return
                        }
                        // Mirrors the upload key under the host, e.g.
                        // "host/d/Android/plateno/a.jpg", before handleImageUrlFormatPNG rewrites
                        // it.
                        var imgUrl = "${mSignatureBean?.host}/${mSignatureBean?.dir}/$imgType/${file.name}"
                        imgUrl = StringUtils.handleImageUrlFormatPNG(imgUrl)
                        // A type outside 0 to 2 still uploads the image but starts no recognition.
                        when (type) {
                            0 -> scanOcrPlateno(url = imgUrl, targetType = targetType)
                            1 -> scanOcrDrivingLicense(imageUrl = imgUrl, targetType = targetType)
                            2 -> scanOcrVin(url = imgUrl, targetType = targetType)
                        }
                    }

                    override fun onError(e: Throwable) {
                        // The error is only printed and reported while a view is attached.
                        mIView?.let {
                            e.printStackTrace()
                            it.scanFail("图片上传失败", "")
                        }
                    }

                    override fun onComplete() {

                    }
                })
    }

    //解析车牌信息
    fun scanOcrPlateno(url: String, targetType: String?) {
        // Each recognition call passes the image URL to scanFail along with the message.
        val request = BaseRequest(url)
        NetworkManager.create(ApiService::class.java).ocrScanPlateno(request)
                .compose(RxHelper.applySchedulers())
                .subscribe(object : BaseObserver<OCRScanPlatenoDto?>(mRxManager) {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        scanDisposable = d
                    }

                    override fun onFailure(code: String, message: String) {
                        super.onFailure(code, message)
                        mIView?.scanFail(message, url)
                    }

                    override fun onSuccess(data: ArrayList<OCRScanPlatenoDto?>?) {
                        super.onSuccess(data)
                        if (data.isNullOrEmpty()) {
                            mIView?.scanFail("识别车牌无信息", url)
                        } else {
                            // Only the first recognition result is passed on.
                            scanSuccess(data[0], targetType)
                        }
                    }
                })
    }

    fun scanOcrDrivingLicense(imageUrl: String, targetType: String?) {
        val baseRequest = BaseRequest(imageUrl)
        NetworkManager.create(ApiService::class.java).ocrScanDrivingLicence(baseRequest)
                .compose(RxHelper.applySchedulers())
                .subscribe(object : BaseObserver<OCRScanDrivingLicenseDto?>(mRxManager) {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        scanDisposable = d
                    }

                    override fun onFailure(code: String, message: String) {
                        super.onFailure(code, message)
                        mIView?.scanFail(message, imageUrl)
                    }

                    override fun onSuccess(data: ArrayList<OCRScanDrivingLicenseDto?>?) {
                        super.onSuccess(data)
                        if (data.isNullOrEmpty()) {
                            mIView?.scanFail("识别行驶证无信息", imageUrl)
                        } else {
                            scanSuccess(data[0], targetType)
                        }
                    }
                })
    }

    fun scanOcrVin(url: String, targetType: String?) {
        val baseRequest = BaseRequest(url)
        NetworkManager.create(ApiService::class.java).ocrScanVin(baseRequest)
                .compose(RxHelper.applySchedulers())
                .subscribe(object : BaseObserver<String?>(mRxManager) {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        scanDisposable = d
                    }

                    override fun onFailure(code: String, message: String) {
                        super.onFailure(code, message)
                        mIView?.scanFail(message, url)
                    }

                    override fun onSuccess(data: ArrayList<String?>?) {
                        super.onSuccess(data)
                        if (data.isNullOrEmpty()) {
                            mIView?.scanFail("识别VIN码无数据", url)
                        } else {
                            scanSuccess(data[0], targetType)
                        }
                    }
                })
    }

    /**
     * Dispatches on the result's runtime type: "typeOrder" starts a vehicle lookup and saves
     * history, and "typeVin" reports a VIN to the view; any other targetType does nothing. A null
     * result matches no branch and is silently ignored.
     */
    private fun <T> scanSuccess(t: T, targetType: String?) {
        if (t is OCRScanPlatenoDto) {
            if (targetType == "typeOrder") {
                // The lookup is asynchronous, so history is saved right away whatever the lookup's
                // outcome.
                queryCarInfo(plateNo = t.plateNumber)
                savePlate(t.plateNumber)
            } else if (targetType == "typeVin") {
                // Plate recognition carries no VIN, so the VIN flow receives an empty string.
                mIView?.vinIdentifySuccess("")
            }
        } else if (t is OCRScanDrivingLicenseDto) {
            t.let {
                if (targetType == "typeOrder") {
                    queryCarInfo(drivingLicenseDto = t)
                    saveLicences(t)
                } else if (targetType == "typeVin") {
                    mIView?.vinIdentifySuccess(t.vin)
                }
            }
        } else if (t is String) {
            t.let {
                if (targetType == "typeOrder") {
                    queryCarInfo(vin = t)
                    saveVIN(t)
                } else if (targetType == "typeVin") {
                    mIView?.vinIdentifySuccess(t)
                }
            }
        }
    }


    /**
     * 获取微信企业卡券的卡券实例信息
     */
    fun getCouponInstanceFromBusinessWechat(serialNo: String) {
        // An empty serial returns before the progress indicator is shown.
        if (serialNo.isEmpty()) return
        // Cancels any earlier lookup so only the latest serial's result reaches the view.
        getCouponInstanceDisposable?.dispose()
        mIView?.showProgressLoading()
        NetworkManager.create(ApiService::class.java).getCouponInstanceFromBusinessWechat(serialNo)
                .compose(RxHelper.applySchedulers())
                .subscribe(object : BaseObserver<MallCouponInstanceDto>(mRxManager) {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        getCouponInstanceDisposable = d
                    }

                    override fun onSuccess(data: ArrayList<MallCouponInstanceDto>?) {
                        super.onSuccess(data)
                        mIView?.hideProgressLoading()
                        // A missing list or a null first element goes through onFailure and
                        // reaches the view as verifyFail with that message.
                        data?.getOrNull(0)?.let {
                            mIView?.getCouponInstanceSuccess(it)
                        } ?: run {
                            onFailure("", "暂无卡券信息")
                        }
                    }

                    // Replaces the base handling entirely and only forwards the message to the
                    // view.
                    override fun onFailure(code: String, message: String) {
                        mIView?.verifyFail(message)
                    }
                })
    }

    /**
     * 核销微信卡券
     */
    fun verifyCouponInstanceFromBusinessWechat(mallCouponInstanceDto: MallCouponInstanceDto) {
        // A null or zero id skips the request and reports verifyFail straight away.
        mallCouponInstanceDto.id?.takeIf {
            it != 0L
        }?.let { id ->
            mIView?.showProgressLoading()
            verifyCouponDisposable?.dispose()
            // The id goes in as couponInstanceId and the whole dto is wrapped as the request body.
            NetworkManager.create(ApiService::class.java)
                    .verifyCouponInstanceFromBusinessWechat(couponInstanceId = id, request = BaseRequest(mallCouponInstanceDto))
                    .compose(RxHelper.applySchedulers())
                    .subscribe(object : BaseObserver<Any>(mRxManager) {
                        override fun onSubscribe(d: Disposable) {
                            super.onSubscribe(d)
                            verifyCouponDisposable = d
                        }

                        override fun onSuccess(data: ArrayList<Any>?) {
                            super.onSuccess(data)
                            // The view gets back the dto it sent; the response data is not used.
                            mIView?.verfyCouponSuccess(mallCouponInstanceDto)
                        }

                        override fun onFailure(code: String, message: String) {
                            mIView?.verifyFail()
                        }
                    })
        } ?: run {
            mIView?.verifyFail()
        }
    }
}
