/*
 * Caches the signed-in user and several server-loaded lookup lists in one process-wide instance.
 * Each init method requests its data through ApiService only while its field is null or empty, and
 * fills the field when a successful response arrives, so readers see the old value until then.
 * Every subscription goes into one CompositeDisposable, which dispose() clears and loginOut()
 * disposes before dropping the instance. initAdvisorList reads userBean, so userBean should be set
 * first.
 */
package com.selvelix.erp.manager

import com.alibaba.sdk.android.push.CommonCallback
import com.selvelix.erp.ApiService
import com.selvelix.erp.bean.dto.AdvisorTeamMemberDto
import com.selvelix.erp.bean.dto.FormFieldsSettingDto
import com.selvelix.erp.bean.dto.SystemAttribute
import com.selvelix.erp.bean.dto.UserDto
import com.selvelix.erp.bean.dto.enoucenter.MicroSprayUserDto
import com.selvelix.erp.bean.reponse.ChargeMethod
import com.selvelix.erp.bean.reponse.OssProfileDto
import com.selvelix.erp.bean.reponse.SignatureBean
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.receiver.PushUtils
import com.selvelix.lib_base.http.NetworkManager
import com.selvelix.lib_base.utils.EConfigs
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The userBean property already compiles to getUserBean(), so the member function of that name
 * carries the JVM name currentUserBean to avoid a clash.
 */
class UserManager private constructor() {
    /**
     * After loginOut disposes it, any Disposable added to it is disposed at once.
     */
    private val compositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }
    var chargeMethod: ArrayList<ChargeMethod>? = null //接车方式
    var systemAttribute: ArrayList<SystemAttribute>? = null //系统配置信息
    var fieldsSetting: ArrayList<FormFieldsSettingDto>? = null //表单字段设置
    var advisorList: ArrayList<AdvisorTeamMemberDto>? = null
    var userBean: UserDto? = null //用户信息
    var profileDto: OssProfileDto? = null //oss的配置
    var signatureBean:SignatureBean? = null //签名
    var microSprayUserDto:MicroSprayUserDto? = null //微喷工单用户信息

    /** The call form `getUserBean()` of [userBean]. */
    @JvmName("currentUserBean")
    fun getUserBean(): UserDto? = userBean

    companion object {
        @Volatile
        private var INSTANCE: UserManager? = null
        @JvmStatic
        fun getInstance(): UserManager {
            // The unlocked read returns quickly once created, the locked second check stops two
            // threads that both saw null from building two managers, and @Volatile makes the write
            // visible to all threads.
            return INSTANCE ?: synchronized(
                    UserManager::class.java) { INSTANCE ?: UserManager().also { INSTANCE = it } }
        }

        /** The forms `UserManager.instance` and `UserManager.getUserBean()` some callers use. */
        val instance: UserManager
            @JvmName("instance") get() = getInstance()

        fun getUserBean(): UserDto? = getInstance().userBean

        @JvmStatic
        fun dispose() {
            // clear() disposes the current subscriptions but leaves the container usable, unlike
            // loginOut, which disposes it.
            INSTANCE?.compositeDisposable?.clear()
        }
    }

    //初始化接车方式的字典信息
    fun initChargeMethod() {
        // A request starts only when the list is null or empty, so an empty server answer leads to
        // a new request on the next call.
        if (chargeMethod== null||chargeMethod!!.isEmpty()){
            NetworkManager.create(ApiService::class.java).lookupChargeMehtodList(HashMap<String,String>())
            .compose(RxHelper.applySchedulers())
            .subscribe(object :BaseObserver<ChargeMethod>(){
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    compositeDisposable.add(d)
                }

                override fun onSuccess(data: ArrayList<ChargeMethod>?) {
                    super.onSuccess(data)
                    // The field changes only here, so until a success arrives it keeps its null or
                    // empty value and the next call requests again.
                    chargeMethod = data
                }
            })
        }
    }

    //后台系统配置信息
    fun initSystemAttribute() {
        if (systemAttribute== null||systemAttribute!!.isEmpty()){
            NetworkManager.create(ApiService::class.java).attribute()
                .compose(RxHelper.applySchedulers())
                .subscribe(object :BaseObserver<SystemAttribute>(){
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        compositeDisposable.add(d)
                    }

                    override fun onSuccess(data: ArrayList<SystemAttribute>?) {
                        super.onSuccess(data)
                        systemAttribute = data
                    }
                })
        }
    }

    //表单字段设置
    fun initFieldSettings() {
        if (fieldsSetting== null||fieldsSetting!!.isEmpty()){
            NetworkManager.create(ApiService::class.java).fieldSetting()
                .compose(RxHelper.applySchedulers())
                .subscribe(object :BaseObserver<FormFieldsSettingDto>(){
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        compositeDisposable.add(d)
                    }

                    override fun onSuccess(data: ArrayList<FormFieldsSettingDto>?) {
                        super.onSuccess(data)
                        fieldsSetting = data
                    }
                })
        }
    }

    //初始化顾问列表
    fun initAdvisorList(){
        if (advisorList== null||advisorList!!.isEmpty()){
            val map = mutableMapOf<String, String>()
            // With no userBean or branch, toString() on null yields the text "null", so userBean
            // must be loaded first.
            map["branchId"] = userBean?.branch?.id.toString()
            map["pagingEnabled"] = "0"
            NetworkManager.create(ApiService::class.java).getAdvisorList(map)
                .compose(RxHelper.applySchedulers())
                .subscribe(object : BaseObserver<AdvisorTeamMemberDto>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        compositeDisposable.add(d)
                    }

                    override fun onSuccess(data: ArrayList<AdvisorTeamMemberDto>?) {
                        super.onSuccess(data)
                        advisorList = data
                    }

                    override fun onFailure(code: String?, message: String?) {
                        super.onFailure(code, message)
                    }
                })
        }
    }

    fun initProfie() {
        // Only null triggers a request; a stored profile is never refreshed here.
        if (profileDto== null){
            NetworkManager.create(ApiService::class.java)
                .getProfile(EConfigs.OSS_PROFILE_URL)
                .compose(RxHelper.applySchedulers())
                .subscribe(object :Observer<OssProfileDto> {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onNext(t: OssProfileDto) {
                        this@UserManager.profileDto = t
                    }

                    // Errors are only printed, leaving profileDto null so the next initProfie call
                    // requests again.
                    override fun onError(e: Throwable) {
                        println(e.message)
                    }

                    override fun onComplete() {
                    }
                })
        }
    }

    fun isSelfAdvisor(): Boolean {
        // False while advisorList is unloaded; otherwise true when any member's user id equals the
        // current user's id.
        return advisorList?.any { it.user?.id == this.userBean?.id } ?: false
    }

    fun loginOut(){
        // Disposing stops pending requests, so no late callback writes into the dropped manager.
        compositeDisposable.dispose()
        // The next getInstance() builds a fresh manager with empty caches and a new
        // CompositeDisposable.
        INSTANCE = null
        NetworkManager.cookieJar.removeAllCookies()
        // The outcome of unbinding the push account is ignored in both callbacks.
        PushUtils.unbindAccount(object :CommonCallback{
            override fun onSuccess(data: String?) {

            }

            override fun onFailed(code: String?, message: String?) {

            }
        })
    }

    //是否是工单流程的操作人员
    val hasSprayFlowJobAbility: Boolean
        get() {
            // A missing userBean or a closed spray flow falls through to false.
            userBean?.let {
                if (it.isSprayFlowOpened()){
                    // The elvis binds tighter than &&, so this is true only when microSprayUserDto
                    // exists and its flag is true; a null flag counts as false.
                    return microSprayUserDto != null&&microSprayUserDto?.hasTechnicianAccessRight ?: false
                }
            }
            return false
        }

    //是否是工单流程的主管人员
    val hasSprayFlowManagerAbility: Boolean
        get() {
            userBean?.let {
                if (it.isSprayFlowOpened()){
                    // Same checks as the job ability, but reading the manager statistics flag.
                    return microSprayUserDto != null&&microSprayUserDto?.hasLookManagerStatisticBoard ?: false
                }
            }
            return false
        }
}
