/*
 * Fetches the lookup data for a customer form: customer categories, statuses, genders, clerk
 * types, clerk lists and areas. Every public method creates an ApiService through NetworkManager,
 * runs the call through RxHelper.applySchedulers and subscribes with a BaseObserver tied to
 * mRxManager. On success it hands the returned list to one callback on the CustomerFragment view.
 * The calls share no state beyond mIView and mRxManager, so they can run in any order. No method
 * here overrides onFailure, so failures follow BaseObserver's own handling.
 */
package com.selvelix.erp.modules.customer.fragment

import com.selvelix.erp.ApiService
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.dto.AreaDto
import com.selvelix.erp.bean.dto.ClerkDto
import com.selvelix.erp.bean.dto.CustomerCategoryDto
import com.selvelix.erp.bean.enum_.ClerkType
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.lib_base.dto.CommonHintDto
import com.selvelix.lib_base.dto.CommonTypeBean
import com.selvelix.lib_base.http.NetworkManager

class CustomerPresenter : BasePresenter<CustomerFragment>() {

    /**
     * 获取客户类型
     */
    fun getCustomerCategory() {
        val params = HashMap<String, String>()
        // Only one page of up to 200 categories is requested; no further pages are fetched.
        params["pageSize"] = "200"
        NetworkManager.create(ApiService::class.java)
            .customerCategory(params)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<CustomerCategoryDto>(mRxManager) {
                override fun onSuccess(data: java.util.ArrayList<CustomerCategoryDto>?) {
                    super.onSuccess(data)
                    // The safe call drops the result when mIView is null, so a response that
                    // arrives with no view attached does nothing here.
                    mIView?.getCustomerCategorySuccess(data = data)
                }
            })
    }

    /**
     * 客户状态
     */
    fun getCustomerStatus() {
        NetworkManager.create(ApiService::class.java)
            .commonLookup("CUSTSTAT")
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<CommonTypeBean>(mRxManager) {
                override fun onSuccess(data: java.util.ArrayList<CommonTypeBean>?) {
                    super.onSuccess(data)
                    mIView?.getCustomerStatusSuccess(data = data)
                }
            })
    }

    /**
     * 性别
     */
    fun getGendar() {
        NetworkManager.create(ApiService::class.java)
            .commonLookup("GENDER")
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<CommonTypeBean>(mRxManager) {
                override fun onSuccess(data: java.util.ArrayList<CommonTypeBean>?) {
                    super.onSuccess(data)
                    mIView?.getGender(data)
                }
            })
    }

    /**
     * 获取业务员类型
     */
    fun getCustomerSaleType() {
        NetworkManager.create(ApiService::class.java)
            .commonLookup("CLKTYPE")
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<CommonTypeBean>(mRxManager) {
                override fun onSuccess(data: java.util.ArrayList<CommonTypeBean>?) {
                    super.onSuccess(data)
                    mIView?.getSalemanType(data)
                }
            })
    }

    /**
     * 根据业务员类型获取列表
     */
    fun getSalemanList(salemanType: CommonTypeBean?) {
        // Picks a fetcher by the clerk type code: CUSTOMER and USER go to getCherk, INSTITUTION
        // and OTHER go to getSaleman. For example, the OTHER code leads to getSaleman("SALSMAN").
        // With no else branch, a null type or an unmatched code sends no request and the view
        // hears nothing.
        when (salemanType?.code) {
            ClerkType.CUSTOMER.code -> {
                getCherk("C")
            }
            ClerkType.USER.code -> {
                getCherk("U")
            }
            ClerkType.INSTITUTION.code -> {
                getSaleman("CUSISNSSMAN")
            }
            ClerkType.OTHER.code -> {
                getSaleman("SALSMAN")
            }
        }

    }

    /**
     * Loads up to 200 clerks for the given code and reports them through
     * getSalemansListByCheckSuccess. That callback differs from the one getSaleman uses, so the
     * view must handle both result types for one clerk list.
     */
    private fun getCherk(code: String) {
        NetworkManager.create(ApiService::class.java)
            .clerk(code, 200)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<ClerkDto>(mRxManager) {
                override fun onSuccess(data: java.util.ArrayList<ClerkDto>?) {
                    super.onSuccess(data)
                    mIView?.getSalemansListByCheckSuccess(data)
                }
            })
    }

    /**
     * Fetches hint entries for the given key and delivers them as CommonHintDto through
     * getSalemanSuccess.
     */
    private fun getSaleman(path: String) {
        NetworkManager.create(ApiService::class.java)
            .commonHint(path)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<CommonHintDto>(mRxManager) {
                override fun onSuccess(data: java.util.ArrayList<CommonHintDto>?) {
                    super.onSuccess(data)
                    mIView?.getSalemanSuccess(data)
                }
            })
    }

    /**
     * 获取区域
     */
    fun getArea(parentCode: Long?, isDefault: Boolean = true, level: Int = 0) {
        val map = mutableMapOf<String, String>()
        // A null parentCode leaves the query map empty; otherwise, for example, 310000L is sent as
        // parentCode=310000.
        parentCode?.let {
            map["parentCode"] = it.toString()
        }
        NetworkManager.create(ApiService::class.java)
            .areaChildren(map)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<AreaDto>(mRxManager) {
                override fun onSuccess(data: java.util.ArrayList<AreaDto>?) {
                    super.onSuccess(data)
                    // level and isDefault never reach the request. This observer captures them and
                    // passes them back unchanged, so the view can match each response to the call
                    // that made it.
                    mIView?.getAreaSuccess(data = data, level = level, isDefault = isDefault)
                }
            })
    }
}
