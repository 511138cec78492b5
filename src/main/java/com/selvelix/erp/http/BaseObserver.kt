/*
 * Routes each result and error of an RxJava/Retrofit call into three callbacks: onSuccess for
 * data, onFailure with a code and message, and onConfirm when the server asks for a second
 * confirmation. Business errors can arrive in a normal body through onNext or in a 400 error body
 * through onError. Both paths read only the first entry, and errors win over confirmations. A 403
 * clears the login and reopens LoginActivity instead of reporting a failure.
 */
package com.selvelix.erp.http

import android.app.Activity
import android.content.Intent

import com.selvelix.erp.manager.ActivityManager
import com.selvelix.erp.manager.UserManager
import com.selvelix.erp.modules.login.LoginActivity
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.erp.view.CommonAlertDialog
import com.selvelix.lib_base.base.BaseApplication
import com.selvelix.lib_base.base.BaseReponse
import com.selvelix.lib_base.base.ConfirmationDto
import com.selvelix.lib_base.base.ErrorResponseBean
import com.selvelix.lib_base.manager.RxManager
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.umeng.umcrash.UMCrash

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException

import org.json.JSONException

import retrofit2.HttpException

/**
 * @describe 自定义观察者
 *
 * Observes `BaseReponse<out T>`, so an observer typed for a nullable element (BaseObserver<X?>)
 * also subscribes to a call that answers BaseReponse<X>.
 */
open class BaseObserver<T> : Observer<BaseReponse<out T>> {

    // RxManager类:方便管理断开连接
    private var rxManager: RxManager? = null

    /**
     * 用于断开连接的 构造函数
     *
     * @param manger RxManager
     */
    constructor(manger: RxManager? = null) {
        rxManager = manger
    }

    /**
     * Without a manager the Disposable is not tracked, so the call runs until it ends by itself.
     */
    override fun onSubscribe(d: Disposable) {
        //注册管理类（在BaseActivity执行onDestroy时可以解除订阅）
        rxManager?.register(d)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onNext(t: BaseReponse<out T>) {
        // Only the first error is reported; the rest of the list is ignored.
        if (t.errors?.isNotEmpty() == true){
            val orNull = t.errors?.getOrNull(0)
            onFailure(
                orNull?.code, orNull?.message
            )
        }else if (t.confirmations?.isNotEmpty() == true){
            // The activity passed here is null, so the base onConfirm returns at once. A subclass
            // that wants the dialog overrides onConfirm and passes its Activity to super.
            onConfirm(t.confirmations?.getOrNull(0),null)
        }else{
            // The cast only drops the out-projection and generics are erased, so it cannot fail at
            // runtime.
            onSuccess(t as BaseReponse<T>)
        }
    }

    override fun onComplete() {

    }

    /**
     * A null response arrives as null data; subclasses override this overload to see the whole
     * response, or the ArrayList one to get only data.
     */
    open fun onSuccess(t: BaseReponse<T>?) {
        onSuccess(t?.data)
    }

    open fun onSuccess(data: ArrayList<T>?) {

    }

    override fun onError(e: Throwable) {
        // "-1" remains the code for parse errors and unexpected throwables; every other branch
        // overwrites it.
        var errorCode = "-1"
        var message: String? = null
        when (e) {
            is HttpException -> {
                when (val code = e.code()) {
                    // The 400 body is parsed as ErrorResponseBean. If reading or parsing throws,
                    // the code falls back to the HTTP status, for example "400", and the message
                    // to the status message.
                    400 -> {
                        try {
                            val errorBody = e.response()?.errorBody()
                            var gson = Gson()
                            var errResponse = gson.fromJson(
                                errorBody?.charStream(),
                                ErrorResponseBean::class.java
                            )

                            if (errResponse.errors?.isNotEmpty() == true) {
                                val orNull = errResponse.errors?.getOrNull(0)
                                errorCode = orNull?.code.toString()
                                message = orNull?.message
                            } else if (errResponse.confirmations?.isNotEmpty() == true) {
                                // Returning here skips onFailure, so a confirmation never also
                                // shows an error toast.
                                onConfirm(errResponse.confirmations?.get(0),null)
                                return
                            } else {
                                // A 400 with neither list still reaches onFailure, with code "-1"
                                // and an empty message.
                                message = ""
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                            errorCode = code.toString()
                            message = e.message()
                        }
                    }
                    403 -> {
                        //token过期
                        UserManager.getInstance().loginOut()
                        // The return below skips onFailure, so no toast appears. NEW_TASK is
                        // needed because the intent is started from the application context, not
                        // from an Activity.
                        ActivityManager.getInstance().finishAll()
                        BaseApplication.instance?.let {
                            val intent = Intent(it,  LoginActivity::class.java)
                            intent.flags=Intent.FLAG_ACTIVITY_NEW_TASK
                            it.startActivity(intent)
                        }
                        return
                    }
                    // A 503 gets the fixed upgrade message and, unlike other status codes, is not
                    // sent to UMCrash.
                    503 -> {
                        errorCode = code.toString()
                        message = SYSTEM_ERROR
                    }
                    else -> {
                        errorCode = code.toString()
                        // Other status codes use the response's status message, or SYSTEM_ERROR
                        // when it is empty, and are logged as custom crash reports.
                        message = if (e.message().isNullOrEmpty()) SYSTEM_ERROR else e.message()
                        sendUMStatistical(e)
                    }
                }
            }
            is ConnectException -> { //  连接错误
                message = CONNECTION_ERR
                // All three connection failures share NETWORK_ERROR_CODE and differ only in their
                // message.
                errorCode = NETWORK_ERROR_CODE
            }
            is SocketTimeoutException -> { //  连接超时
                message = CONNECTION_TIMEOUT
                errorCode = NETWORK_ERROR_CODE
            }
            is UnknownHostException -> {
                message = SERVER_ERR
                errorCode = NETWORK_ERROR_CODE
            }
            is JsonParseException, is JSONException, is ParseException, is NumberFormatException -> { //  均视为解析错误
                message = PARSE_ERR
            }
            else -> {
                message = GENERAL_ERROR
                sendUMStatistical(e)
            }
        }
        // Reached by every case that did not return early.
        onFailure(errorCode, message)
    }

    private fun sendUMStatistical(e: Throwable) {
        UMCrash.generateCustomLog(e,"RetrofitException")

    }

    companion object {
        const val NETWORK_ERROR_CODE = "500" //  网络错误

        private const val CONNECTION_ERR = "连接服务器错误,请检查网络"
        private const val CONNECTION_TIMEOUT = "连接服务器超时,请检查网络"
        private const val PARSE_ERR = "数据解析错误"
        private const val SERVER_ERR = "当前没有网络连接,请检查网络"
        private const val GENERAL_ERROR = "请求异常"
        private const val SYSTEM_ERROR = "系统正在升级..."
    }

    /**
     * 操作出错的处理
     *
     * @param message
     */
    open fun onFailure(code: String?, message: String?) {
        // The default reaction ignores code and only toasts the message.
        ToastUtils.showToast(message)
    }


    /**
     * 操作需要二次确认处理
     *
     * @param confirm
     */
    open fun onConfirm(confirm: ConfirmationDto?,activity: Activity?) {
        confirm ?:return
        activity ?:return
        onConfirmWithActivity(confirm,activity)
    }

    open fun clickConfirmContinueOperation(dto: ConfirmationDto?){

    }

    private fun onConfirmWithActivity(confirm: ConfirmationDto?, activity: Activity?) {
        // The dialog is built only for a live Activity, because showing a dialog on a finishing or
        // destroyed window can fail.
        if (activity?.isFinishing == false && activity.isDestroyed == false && confirm != null) {
            CommonAlertDialog.Builder(activity)
                .setTitle(confirm?.message)
                .setLeftButtonTextAndLisenter("取消"){

                }.also {builder->
                    confirm.options?.let { options ->
                        if(options.isNotEmpty()){
                            // Only the first option becomes the right button; with an empty
                            // options list the dialog offers only cancel.
                            val message = options[0]
                            builder.setRightButtonTextAndLisenter( message?.message) {
                                //用户选择了确定
                                clickConfirmContinueOperation(confirm?.apply{
                                    // The chosen option is written into the same dto, so the
                                    // override gets it with the choice already recorded.
                                    this.confirmedOption=options[0]
                                })
                            }
                        }
                    }
                }.create().let {
                    it?.show()
                }
        }
    }

}
