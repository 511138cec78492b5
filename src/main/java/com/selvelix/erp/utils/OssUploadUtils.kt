/*
 * Uploads a list of images to object storage with a signed form POST, using a signature bean
 * cached on UserManager. uploadImages first checks that signature. If it is missing or expired,
 * getSignture fetches a new one, stores it and calls uploadImages again with isFirstCall false.
 * Files are then sent one after another, and each response is matched back to its source entry by
 * a running index. The callback gets start, progress and a final list of LocalMedia whose path is
 * the uploaded URL. Every subscription goes into one CompositeDisposable that clear() empties.
 */
package com.selvelix.erp.utils

import android.util.Log
import com.selvelix.erp.ApiService
import com.selvelix.erp.bean.reponse.SignatureBean
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.manager.UserManager
import com.selvelix.lib_base.http.NetworkManager
import com.luck.picture.lib.entity.LocalMedia
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

class OssUploadUtils {
    /**
     * Holds both the upload and the signature subscriptions so clear() can cancel in-flight work;
     * clear() leaves it usable for later uploads, unlike dispose().
     */
    private val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }

    /**
     * Accepts LocalMedia, String paths or File entries. A null or empty list goes straight to
     * uploadFail, and isFirstCall limits the signature fetch to one per request.
     */
    fun <T : Any> uploadImages(
        files: List<T>?,
        callback: OssUploadCallback?,
        type: String = VEHICLE_IMAGES,
        isFirstCall: Boolean = true
    ) {

        if (!files.isNullOrEmpty()) {
            val signatureBean: SignatureBean? = UserManager.getInstance().signatureBean

            // isExpired() != false is true both when no signature is cached (null) and when it has
            // expired. Only the first call fetches, so the re-entry from getSignture goes ahead
            // with whatever bean was stored.
            if (isFirstCall && signatureBean?.isExpired() != false) {
                getSignture(files, callback, type)
                return
            }

            val alreadyUploadLocalMedias: ArrayList<LocalMedia> = ArrayList()

            var uploadIndex = 0

            callback?.uploadStart();
            // One timestamp is shared by every file in the batch, so all keys land in the same
            // folder and onNext can rebuild the same key after the response.
            val randomGenerateTime = System.currentTimeMillis()

            // concatMap starts each upload only after the previous one finishes, so responses
            // arrive in list order; errors are held back until the remaining uploads have run.
            Observable.fromIterable<T>(files)
                .concatMapDelayError {
                    val path = when (it) {
                        is LocalMedia -> it.availablePath
                        is String -> it
                        else -> ""
                    }
                    val file = if (it is File) it else File(path)

                    val mapParams: MutableMap<String, RequestBody> = mutableMapOf<String, RequestBody>()

                    // Example: dir "img", type VEHICLE_IMAGES, time 1000 and photo.jpg give the
                    // key img/Android/serviceVehicleImages/1000/photo.jpg.
                    val key = UserManager.getInstance().signatureBean?.dir + "/Android/$type/" + randomGenerateTime + "/" + file.getName()
                    // Form fields use the names the storage service expects. A null signature
                    // field is left out, while key is always added.
                    UserManager.getInstance().signatureBean?.accessId?.let {
                        mapParams.put("OSSAccessKeyId", it.toRequestBody())
                    }
                    UserManager.getInstance().signatureBean?.host?.let {
                        mapParams.put("host", it.toRequestBody())
                    }
                    UserManager.getInstance().signatureBean?.dir?.let {
                        mapParams.put("dir", it.toRequestBody())
                    }
                    UserManager.getInstance().signatureBean?.policy?.let {
                        mapParams.put("policy", it.toRequestBody())
                    }
                    UserManager.getInstance().signatureBean?.expireString?.let {
                        mapParams.put("expires", it.toRequestBody())
                    }
                    mapParams.put("key", key.toRequestBody())
                    UserManager.getInstance().signatureBean?.signature?.let {
                        mapParams.put("Signature", it.toRequestBody())
                    }

                    // The file part must be named file, and its content type is fixed as
                    // octet-stream whatever the image format.
                    val part = MultipartBody.Part.createFormData("file", file.getName(), file.asRequestBody("application/octet-stream".toMediaTypeOrNull()))

                    // The signature host plus a trailing slash serves as the request base URL.
                    // Each request runs on the io scheduler, and results are observed on the main
                    // thread.
                    NetworkManager.create(ApiService::class.java).uploadImage("${UserManager.getInstance().signatureBean?.host}/", mapParams, part).subscribeOn(Schedulers.io())
                }.subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Response<Any>> {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onNext(t: Response<Any>) {

                        // Only a 204 counts as stored. Other codes are logged and skipped, but
                        // uploadIndex still advances so the next response pairs with the next
                        // file.
                        if (t.code() == 204) {
                            val path = when (val originInfo = files[uploadIndex]) {
                                is LocalMedia -> originInfo.availablePath
                                is String -> originInfo
                                else -> ""
                            }

                            val originInfo = files[uploadIndex]
                                ?: return

                            val file = if (originInfo is File) originInfo else File(path)
                            // Rebuilds the same key as the request and prefixes the host, giving
                            // the public URL of the stored object.
                            val uploadImagePath =
                                UserManager.getInstance().signatureBean?.host + "/" + UserManager.getInstance().signatureBean?.dir + "/Android/$type/" + randomGenerateTime + "/" + file.name
                            // LocalMedia entries are changed in place, so the caller's own objects
                            // now carry the remote URL; a File entry gets a new LocalMedia
                            // instead.
                            if (originInfo is LocalMedia) {
                                originInfo.path = uploadImagePath
                                alreadyUploadLocalMedias.add(originInfo)
                            } else if (originInfo is File) {
                                LocalMedia().let {
                                    it.path = uploadImagePath
                                    alreadyUploadLocalMedias.add(it)
                                }
                            }
                            // Progress counts successful uploads, not responses, against the full
                            // list size.
                            callback?.uploadProgress(alreadyUploadLocalMedias.size, files.size)
                        }

                        Log.d(TAG, "onNext: uploadIndex = $uploadIndex  resultCode = ${t.code()}")
                        uploadIndex++
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        println(Unit)
                        Log.d(TAG, "onError: message = " + (e.message + uploadIndex))
                        callback?.uploadSuccess(alreadyUploadLocalMedias, files.size)
                    }

                    override fun onComplete() {
                        Log.d(TAG, "onComplete: ")
                        callback?.uploadSuccess(alreadyUploadLocalMedias, files.size)
                    }
                })
        } else {
            callback?.uploadFail()
        }
    }

    /**
     * Fetches a new signature and caches the first returned bean on UserManager. It then re-enters
     * uploadImages with isFirstCall false; a failed request reports uploadFail.
     */
    private fun<T : Any> getSignture(files: List<T>, callback: OssUploadCallback?, type: String) {
        NetworkManager.create(ApiService::class.java).getOssSignature()
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<SignatureBean>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    compositeDisposable.add(d)
                }
                override fun onSuccess(data: ArrayList<SignatureBean>?) {
                    super.onSuccess(data)
                    if (!data.isNullOrEmpty()) {
                        UserManager.getInstance().signatureBean = data[0]
                        uploadImages(files, callback, type, false)
                    }
                }
                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    callback?.uploadFail()
                }
            })
    }

    companion object {
        @Volatile
        private var instance: OssUploadUtils? = null

        private const val TAG = "OssUploadUtils"

        @JvmStatic
// 获取单例
        fun getInstance(): OssUploadUtils {
            // Double-checked locking: the @Volatile field makes a finished instance visible to
            // other threads, and the second null check inside the lock stops two threads that both
            // saw null from creating two instances.
            if (instance == null) {
                synchronized(OssUploadUtils::class.java) {
                    if (instance == null) {
                        instance = OssUploadUtils()
                    }
                }
            }
            return instance!!
        }

        /**
         * Folder names placed after /Android/ in each upload key; pass one as type to group
         * uploads by feature.
         */
        const val VEHICLE_IMAGES = "serviceVehicleImages"
        const val WARRANTY_SURFACE_IMAGES = "warrantySurfaceImages"
        const val DRIVER_LICENCES_IMAGES = "driverLicencesImages"
        const val SPRAY_FLOW_IMAGES = "sprayFlowImages"
        const val SPRAY_COVER_IMAGES = "sprayCoverImages"
        const val LABOR_VEHICLE_IMAGES = "laborVehicleImages"
        const val ACCCIDENT_IMAGES = "accidentImages"
        const val POINT_REPAIR = "pointRepair"
        const val TENANT_CONVERT = "tenantConvertImages"
        const val SIGNTURE_IMAGES = "signtures"
        const val TRANSFER_OUT= "transferOut"
        const val BASF_STOCK_IN= "basfStockIn"
    }

    /**
     * Cancels pending uploads and signature requests, so their callbacks no longer fire.
     */
    fun clear() {
        compositeDisposable.clear()
    }
}
