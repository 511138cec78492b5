/*
 * Loads customer and vehicle details and saves a customer together with their vehicle, reporting
 * each result to CustomerActivity through mIView. Every request goes through an ApiService built
 * by NetworkManager, with RxHelper schedulers applied and an observer tied to mRxManager. Saving
 * starts in checkCustomer, which validates the input and decides between creating and updating the
 * customer. It then chains createCustomer or putCustomer into createVehicle or putVehicle. The
 * chain ends when the view gets createOrPutSuccess or createOrPutFail.
 */
package com.selvelix.erp.modules.customer

import com.selvelix.erp.ApiService
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.dto.CustomerDto
import com.selvelix.erp.bean.dto.VehicleDto
import com.selvelix.erp.bean.reponse.CustomTypeBean
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.lib_base.base.BaseRequest
import com.selvelix.lib_base.http.NetworkManager

class CustomerPresenter : BasePresenter<CustomerActivity>() {


    /**
     * Fetches one vehicle's details with a loader shown. A failure is reported through
     * getCustomerDetailFail, the same view callback that the customer load uses.
     */
    fun vehicle(vehicleId: Long?) {
        mIView?.showProgressLoading()
        NetworkManager.create(ApiService::class.java)
            .vehicleDetail(vehicleId)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<VehicleDto>(mRxManager) {
                // The list goes to the view unchecked, so the view must handle null or empty data.
                override fun onSuccess(data: ArrayList<VehicleDto>?) {
                    super.onSuccess(data)
                    mIView?.hideProgressLoading()
                    mIView?.queryVehicleDetailSuccess(data)

                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.hideProgressLoading()
                    mIView?.getCustomerDetailFail()
                }
            })
    }

    /**
     * Fetches customer details. It follows the same loader and success-or-failure pattern as
     * vehicle.
     */
    fun customer(customerId: Long?) {
        mIView?.showProgressLoading()
        NetworkManager.create(ApiService::class.java)
            .customer(customerId)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<CustomerDto>(mRxManager) {
                override fun onSuccess(data: ArrayList<CustomerDto>?) {
                    super.onSuccess(data)
                    mIView?.hideProgressLoading()
                    mIView?.getCustomerDetailSuccess(data)

                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.hideProgressLoading()
                    mIView?.getCustomerDetailFail()
                }
            }
            )
    }

    /**
     * Checks run in order, and the first failing check shows a toast and returns before any loader
     * or request starts. The state value selects the save mode; values other than 1 or 2 fall
     * through the lookup branch without any request.
     */
    fun checkCustomer(bean: VehicleDto?, customerDto: CustomerDto, state: Int) {
        if (bean?.plateNo.isNullOrEmpty()) {
            ToastUtils.showToast("请输入车牌号")
            return
        }
        if (customerDto.name.isNullOrEmpty()) {
            ToastUtils.showToast("请输入姓名")
            return
        }
        if (customerDto.cellphone.isNullOrEmpty()) {
            ToastUtils.showToast("请输入正确的手机号码")
            return
        }
        // A VIN must be exactly 17 characters, so a 16-character VIN is rejected. The
        // isNullOrEmpty check short-circuits first, so the non-null assertion is only reached when
        // vin has text.
        if (bean?.vin.isNullOrEmpty() || bean?.vin!!.length != 17) {
            ToastUtils.showToast("请输入正确的VIN码")
            return
        }
        if (bean?.vehicleSpec.isNullOrEmpty()) {
            ToastUtils.showToast("请选择车品牌")
            return
        }
        if (bean?.type == null) {
            ToastUtils.showToast("请选择车型类型")
            return
        }
        // A customer with no type chosen is saved with CustomTypeBean("C").
        if (customerDto.type == null) {
            var model = CustomTypeBean("C")
            customerDto.type = model
        }

        mIView?.showProgressLoading()

        if (customerDto.isNewCustomer()) {

            // Looks up existing customers by exact name plus cellphone, which decides whether
            // adding would duplicate a record.
            val map = HashMap<String, String>()
            map["accurateName"] = customerDto.name.orEmpty()
            map["cellphone"] = customerDto.cellphone.orEmpty()
            NetworkManager.create(ApiService::class.java)
                .getCustomer(map)
                .compose(RxHelper.applySchedulers())
                .subscribe(object : BaseObserver<CustomerDto>(mRxManager) {
                    // state 2: update the customer, state 1: add a new customer
                    override fun onSuccess(data: ArrayList<CustomerDto>?) {
                        super.onSuccess(data)
                        // With no match, state 1 creates the customer. With a match, state 1 hands
                        // the first match to the view via customerIsExsited instead of saving.
                        // State 2 updates in both cases.
                        if (data.isNullOrEmpty()) {
                            when (state) {
                                2 -> putCustomer(customerDto, bean)
                                1 -> createCustomer(bean, customerDto)
                            }
                        } else {
                            //用户已存在
                            when (state) {
                                2 -> putCustomer(customerDto, bean)
                                1 -> mIView?.customerIsExsited(bean, data?.get(0))
                            }
                        }
                    }

                    override fun onFailure(code: String?, message: String?) {
                        super.onFailure(code, message)
                        mIView?.createOrPutFail(message)
                    }
                })
        } else {
            // A customer that isNewCustomer rejects is always updated, whatever state is.
            putCustomer(customerDto, bean)
        }


    }

    /**
     * Creates the customer, then uses the returned id at index 0 as the vehicle's owner. A vehicle
     * that already has a nonzero id is updated; otherwise a new vehicle is created.
     */
    private fun createCustomer(bean: VehicleDto?, customerDto: CustomerDto) {
        customerDto.ignoreCheck = true
        NetworkManager.create(ApiService::class.java)
            .createCustomer(BaseRequest<CustomerDto>(customerDto))
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<Long>(mRxManager) {
                override fun onSuccess(data: ArrayList<Long>?) {
                    super.onSuccess(data)
                    if (data.isNullOrEmpty()) {
                        // An empty id list is treated as a failure, with an empty message.
                        mIView?.createOrPutFail("")
                    } else {
                        val customerId = data!![0]
                        if (bean?.id != null && bean.id != 0L) {
                            putVehicle(bean, customerId)
                        } else {
                            createVehicle(bean, customerId)
                        }
                    }
                }

                override fun onFailure(code: String?, message: String?) {
                    mIView?.createOrPutFail(message)
                }
            })
    }

    /**
     * Reuses the vehicle's existing owner object if present, creating one only when absent, and
     * overwrites its id with customerId. The view receives the new vehicle id from index 0 of the
     * response.
     */
    fun createVehicle(bean: VehicleDto?, customerId: Long?) {
        bean?.owner = bean?.owner ?: CustomerDto()
        bean?.owner?.id = customerId
        bean?.ignoreCheck = true
        NetworkManager.create(ApiService::class.java)
            .createVehicle(BaseRequest(bean))
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<Long>(mRxManager) {
                override fun onSuccess(data: ArrayList<Long>?) {
                    super.onSuccess(data)
                    if (data.isNullOrEmpty()) {
                        mIView?.createOrPutFail("")
                    } else {
                        mIView?.createOrPutSuccess(data.getOrNull(0))
                    }
                }

                override fun onFailure(code: String?, message: String?) {
                    mIView?.createOrPutFail(message)
                }
            })

    }


    /**
     * Updates the customer, then saves the vehicle under bean?.id. isNewVehicle picks create or
     * update, so infoBean must be non-null here or the assertion throws.
     */
    private fun putCustomer(bean: CustomerDto?, infoBean: VehicleDto?) {
        bean?.ignoreCheck = true
        NetworkManager.create(ApiService::class.java)
            .putCustomer(BaseRequest(bean))
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<Any>(mRxManager) {
                override fun onSuccess(data: ArrayList<Any>?) {
                    super.onSuccess(data)
                    if (infoBean!!.isNewVehicle) {
                        createVehicle(infoBean, bean?.id)
                    } else {
                        putVehicle(infoBean, bean?.id)
                    }
                }

                override fun onFailure(code: String?, message: String?) {
                    mIView?.createOrPutFail(message)
                }
            })
    }

    fun putVehicle(infoBean: VehicleDto?, customerId: Long?) {
        infoBean?.ignoreCheck = true
        // Replaces any existing owner with a new CustomerDto built from customerId, so only that
        // owner object is sent with the update.
        infoBean?.owner = CustomerDto(customerId)
        NetworkManager.create(ApiService::class.java)
            .putVehicle(BaseRequest(infoBean))
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<Any>(mRxManager) {
                override fun onSuccess(data: ArrayList<Any>?) {
                    super.onSuccess(data)
                    // Unlike createVehicle, success here passes no id to the view.
                    mIView?.createOrPutSuccess()

                }

                override fun onFailure(code: String?, message: String?) {
                    mIView?.createOrPutFail(message)
                }
            })

    }

    /**
     * A null or empty customerId returns before the loader is shown, so no request is made. The
     * first string in the response is passed on as the bind URL.
     */
    fun getWXBindUrl(customerId: String?) {
        if (customerId.isNullOrEmpty()) return
        mIView?.showProgressLoading("")
        NetworkManager.create(ApiService::class.java)
            .getWechatBindUrl(customerId)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<String>(mRxManager) {
                override fun onSuccess(data: ArrayList<String>?) {
                    super.onSuccess(data)
                    mIView?.hideProgressLoading()
                    // An empty response hides the loader and tells the view nothing.
                    if (data.isNullOrEmpty()) return
                    mIView?.getWXBindUrlSuccess(data[0])
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.hideProgressLoading()

                }
            })
    }


}
