/*
 * Uploads a captured image file to object storage using a server-issued POST signature, then sends
 * the resulting image URL to one of three OCR endpoints chosen by ScanType. The first OCR result
 * goes back through the callback for that type. The signature is fetched lazily: getOcrSignture
 * stores it in mSignatureBean and calls uploadImage again, and a non-successful upload response
 * clears it so the next call fetches a new one. uploadDisposable and scanDisposable hold the
 * latest subscriptions so that disposedLastRequset can cancel the requests in flight. Every
 * failure goes to onFailure with a message and the image URL, which is empty when the failure
 * comes before an image URL exists.
 */
package com.selvelix.erp.modules.scan.v3.usecases

import com.selvelix.erp.ApiService
import com.selvelix.erp.bean.dto.OCRScanDrivingLicenseDto
import com.selvelix.erp.bean.dto.OCRScanPlatenoDto
import com.selvelix.erp.bean.reponse.SignatureBean
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.modules.scan.v3.ScanType
import com.selvelix.erp.utils.MobclickAgentUtils
import com.selvelix.erp.utils.StringUtils
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.lib_base.base.BaseReponse
import com.selvelix.lib_base.base.BaseRequest
import com.selvelix.lib_base.http.NetworkManager
import com.selvelix.lib_base.utils.AppUtils
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

/**
 * oss 图片上传、ocr 识别
 */
class OcrImageVerifyUseCase : BaseUseCase() {

    /**
     * Fetched on first upload and reused for later uploads; cleared when the storage server
     * rejects an upload, so the next upload fetches it again.
     */
    private var mSignatureBean: SignatureBean? = null
    /**
     * Replaced by each new upload subscription, so only the most recent upload can be disposed.
     */
    private var uploadDisposable: Disposable? = null
    /**
     * Shared by all three OCR calls, so a new scan overwrites the previous handle and only the
     * latest scan can be cancelled.
     */
    private var scanDisposable: Disposable? = null


    fun uploadImage(
        file: File?,
        type: ScanType,
        onPlateCallback: (OCRScanPlatenoDto) -> Unit,
        onVinCallback: (String) -> Unit,
        onLicenseCallback: (OCRScanDrivingLicenseDto) -> Unit,
        onFailure: (String?, String) -> Unit
    ) {
        // A null file returns with no callback at all, not even onFailure.
        if (null == file) {
            return
        }
        // Without a cached signature the upload is deferred: getOcrSignture re-enters this method
        // with the same arguments once the signature arrives.
        if (null == mSignatureBean) {
            // 先获取签名，成功后再重新上传
            getOcrSignture(file, type, onPlateCallback, onVinCallback, onLicenseCallback, onFailure)
            return
        }
        // The scan type picks a path segment inside the object key. Any other ScanType uploads
        // under "Android/other", but then onNext starts no OCR call, so no callback follows.
        val imgType = when (type) {
            ScanType.TYPE_PLATE -> "Android/plateno"
            ScanType.TYPE_LICENSE -> "Android/license"
            ScanType.TYPE_VIN -> "Android/vin"
            else -> "Android/other"
        }
        // These are the multipart form fields sent with the file. Each signature field is added
        // only when it is non-null, so a missing field is left out rather than sent empty.
        val map = LinkedHashMap<String, RequestBody>()
        this.mSignatureBean?.accessId?.toRequestBody()?.let { map["OSSAccessKeyId"] = it }
        this.mSignatureBean?.host?.toRequestBody()?.let { map["host"] = it }
        this.mSignatureBean?.dir?.toRequestBody()?.let { map["dir"] = it }
        this.mSignatureBean?.policy?.toRequestBody()?.let { map["policy"] = it }
        this.mSignatureBean?.expireString?.toRequestBody()?.let { map["expires"] = it }
        // The object key is dir/imgType/fileName; for example, dir "a", TYPE_PLATE and "x.jpg"
        // give "a/Android/plateno/x.jpg". onNext rebuilds this same path for the image URL, so the
        // two must stay in step.
        map["key"] = "${this.mSignatureBean?.dir}/${imgType}/${file.name}".toRequestBody()
        this.mSignatureBean?.signature?.toRequestBody()?.let { map["Signature"] = it }
        val requestFile = file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        // The host from the signature, with a trailing slash, is the target URL for this upload.
        NetworkManager.create(ApiService::class.java)
            .uploadImage("${mSignatureBean?.host}/", map, body)
            .compose(RxHelper.applySchedulers<Response<Any>>())
            .subscribe(object : Observer<Response<Any>> {
                override fun onSubscribe(d: Disposable) {
                    uploadDisposable = d
                }

                override fun onNext(t: Response<Any>) {
                    // A non-2xx response drops the cached signature so the next upload refetches
                    // it. This upload is not retried.
                    if (!t.isSuccessful) {
                        mSignatureBean = null
                        onFailure("图片上传失败", "")
                        return
                    }
                    // The URL is read from mSignatureBean only when invoked:
                    // host/dir/imgType/fileName passed through handleImageUrlFormatPNG, with null
                    // turned into "".
                    val imgUrl = lambda@{
                        return@lambda StringUtils.handleImageUrlFormatPNG("${mSignatureBean?.host}/${mSignatureBean?.dir}/$imgType/${file.name}").orEmpty()
                    }
                    //友盟事件统计
                    MobclickAgentUtils.onEvent(AppUtils.getContext(), "scan")
                    when (type) {
                        ScanType.TYPE_PLATE -> scanOcrPlateno(
                            imgUrl.invoke(),
                            onPlateCallback,
                            onFailure
                        )
                        ScanType.TYPE_LICENSE -> scanOcrDrivingLicense(
                            imgUrl.invoke(),
                            onLicenseCallback,
                            onFailure
                        )
                        ScanType.TYPE_VIN -> scanOcrVin(
                            imgUrl.invoke(),
                            onVinCallback,
                            onFailure
                        )
                        else -> {}
                    }
                }

                // Transport errors keep the cached signature, unlike an unsuccessful response
                // above.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    onFailure("图片上传失败", "")
                }

                override fun onComplete() {

                }
            })
    }


    /**
     * Posts the image URL wrapped in BaseRequest and hands only the first element of the returned
     * list to onPlateCallback.
     */
    fun scanOcrPlateno(
        url: String,
        onPlateCallback: (OCRScanPlatenoDto) -> Unit,
        onFailure: (String?, String) -> Unit
    ) {
        NetworkManager.create(ApiService::class.java)
            .ocrScanPlateno(BaseRequest(url))
            .compose(RxHelper.applySchedulers<BaseReponse<OCRScanPlatenoDto>>())
            .subscribe(object : BaseObserver<OCRScanPlatenoDto>(mRxManager) {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    scanDisposable = d
                }

                override fun onSuccess(data: ArrayList<OCRScanPlatenoDto>?) {
                    super.onSuccess(data)
                    if (!data.isNullOrEmpty()) {
                        onPlateCallback.invoke(data[0])
                    } else {
                        onFailure("识别车牌无信息", url)
                    }
                }

                // A null message becomes "" here, while the licence and VIN methods pass null
                // through to onFailure.
                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    onFailure(message.orEmpty(), url)
                }
            })
    }

    /**
     * Follows the same pattern as scanOcrPlateno: only the first result is used, and an empty list
     * is reported as failure together with the image URL.
     */
    fun scanOcrDrivingLicense(
        imageUrl: String,
        onLicenseCallback: (OCRScanDrivingLicenseDto) -> Unit,
        onFailure: (String?, String) -> Unit
    ) {
        NetworkManager.create(ApiService::class.java)
            .ocrScanDrivingLicence(BaseRequest(imageUrl))
            .compose(RxHelper.applySchedulers<BaseReponse<OCRScanDrivingLicenseDto>>())
            .subscribe(object : BaseObserver<OCRScanDrivingLicenseDto>(mRxManager) {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    scanDisposable = d
                }

                override fun onSuccess(data: ArrayList<OCRScanDrivingLicenseDto>?) {
                    super.onSuccess(data)
                    if (!data.isNullOrEmpty()) {
                        onLicenseCallback.invoke(data[0])
                    } else {
                        onFailure("识别行驶证无信息", imageUrl)
                    }
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    onFailure(message, imageUrl)
                }
            })
    }

    /**
     * The VIN result arrives as a plain string, and the first entry of the list is passed on.
     */
    fun scanOcrVin(
        url: String,
        onVinCallback: (String) -> Unit,
        onFailure: (String?, String) -> Unit
    ) {
        NetworkManager.create(ApiService::class.java)
            .ocrScanVin(BaseRequest(url))
            .compose(RxHelper.applySchedulers<BaseReponse<String>>())
            .subscribe(object : BaseObserver<String>(mRxManager) {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    scanDisposable = d
                }

                override fun onSuccess(data: ArrayList<String>?) {
                    super.onSuccess(data)
                    if (!data.isNullOrEmpty()) {
                        onVinCallback.invoke(data[0])
                    } else {
                        onFailure("识别VIN码无数据", url)
                    }
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    onFailure(message, url)
                }

            })
    }


    /**
     * ocr 签名
     */
    private fun getOcrSignture(
        file: File,
        type: ScanType,
        onPlateCallback: (OCRScanPlatenoDto) -> Unit,
        onVinCallback: (String) -> Unit,
        onLicenseCallback: (OCRScanDrivingLicenseDto) -> Unit,
        onFailure: (String?, String) -> Unit
    ) {
        // No disposable is stored for this request, so disposedLastRequset cannot cancel a pending
        // signature fetch. On success the first signature is cached before uploadImage re-enters,
        // which lets that call pass its null check and upload.
        NetworkManager.create(ApiService::class.java)
            .ocrSignature()
            .compose(RxHelper.applySchedulers<BaseReponse<SignatureBean>>())
            .subscribe(object : BaseObserver<SignatureBean>(mRxManager) {
                override fun onSuccess(data: ArrayList<SignatureBean>?) {
                    super.onSuccess(data)
                    if (!data.isNullOrEmpty()) {
                        mSignatureBean = data[0]
                        uploadImage(file, type, onPlateCallback, onVinCallback, onLicenseCallback, onFailure)
                    } else {
                        // An empty signature list shows a toast and also reports failure, with an
                        // empty URL.
                        ToastUtils.showToast("OCR签名获取错误")
                        onFailure("OCR签名获取错误", "")
                    }
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    onFailure(message, "")
                }

            })
    }


    /**
     * Cancels only the latest upload and the latest OCR subscription. A pending signature request
     * is not affected.
     */
    override fun disposedLastRequset() {
        uploadDisposable?.dispose()
        scanDisposable?.dispose()
    }
}
