/*
 * ViewModel base that turns UI requests (loading, empty view, error, navigation, finishing, back,
 * toast) into writes on LiveData fields of a shared UIChangeLiveData, which the bound view
 * observes and acts on. It owns an RxManager for subscriptions and an optional model, and releases
 * both in onCleared. Writes through value require the main thread, while those through postValue
 * may come from any thread.
 */
package com.selvelix.erp.base

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.selvelix.erp.utils.ResUtils
import com.selvelix.lib_base.manager.RxManager

/**
 * <pre>
 *     desc  : ViewModel基类，提供rxManager和UIChangeLiveData
 * </pre>
 */
open class BaseViewModel<M : BaseModel?>(val model: M? = null) : ViewModel() {
    /**
     * Created lazily on first use, so a ViewModel that never sends a UI event never builds the
     * holder.
     */
    val uiChangeLiveData by lazy { UIChangeLiveData() }
    val rxManager = RxManager()

    /** The call form `getRxManager()` of [rxManager]. */
    @JvmName("rxManagerOf")
    fun getRxManager(): RxManager = rxManager

    /**
     * Assigning value is a LiveData setValue, so this must run on the main thread; an empty title
     * is still sent as an event.
     */
    fun showProgressLoading(title: String = "") {
        uiChangeLiveData.showLoadingLiveData.value = title
    }

    fun hideProgressLoading() {
        uiChangeLiveData.dismissLoadingLiveData.call()
    }

    fun showNoContentView(tip: CharSequence? = null) {
        uiChangeLiveData.showNoContentViewLiveData.value = tip
    }

    fun hideNoContentView() {
        uiChangeLiveData.hideNoContentViewLiveData.call()
    }

    fun showErrorView(errorCode: String, errorMsg: String) {
        uiChangeLiveData.showErrorViewLiveData.value = Pair(errorCode, errorMsg)
    }

    /**
     * The view receives a map with the class under "CLASS" and, only when a bundle is given, the
     * bundle under "BUNDLE", so observers must handle a missing "BUNDLE" key.
     */
    fun startActivity(clz: Class<*>, bundle: Bundle? = null) {
        val map: HashMap<String, Any> = HashMap(2)
        map["CLASS"] = clz
        bundle?.let { map["BUNDLE"] = it }
        uiChangeLiveData.startActivityLiveData.value = map
    }

    /**
     * 以Message的形式通知界面启动容器Activity，canonicalName为要加载的类名
     */
    fun startContainerActivity(canonicalName: String, bundle: Bundle? = null) {
        val map = HashMap<String, Any>()
        map["CANONICAL_NAME"] = canonicalName
        bundle?.let {
            map["BUNDLE"] = it
        }
        // postValue allows calls from a background thread; if several posts happen before the main
        // thread dispatches, only the last map is delivered.
        uiChangeLiveData.startContainerActivityLiveData.postValue(map)
    }

    /**
     * 关闭界面
     */
    fun finish(bundle: Bundle? = null) {
        val map = HashMap<String, Any>()
        bundle?.let {
            map["BUNDLE"] = it
        }
        uiChangeLiveData.finishLiveData.postValue(map)
    }

    /**
     * 返回按钮
     */
    fun onBackPressed() {
        uiChangeLiveData.onBackPressedLiveData.call()
    }


    /**
     * 显示Toast
     **/
    fun showShort(resId: Int) {
        showShort(ResUtils.getString(resId))
    }

    /**
     * 显示Toast
     **/
    fun showShort(toast: String?) {
        // Null or empty text is dropped, so showShort(resId) with a resource that resolves to ""
        // shows no toast.
        if (toast.isNullOrEmpty()) return
        uiChangeLiveData.showToastLiveData.postValue(toast)
    }

    override fun onCleared() {
        super.onCleared()
        // The model is released first, then all subscriptions held by rxManager are cut.
        model?.onCleared()
        rxManager.unsubscribe()
    }

}
