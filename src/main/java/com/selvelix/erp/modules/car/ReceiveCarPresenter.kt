/*
 * Drives the receive-car screen of ReceiveCarFragment. Each method builds an ApiService call
 * through NetworkManager, runs it on RxHelper's schedulers and registers the subscriber with
 * mRxManager. Results reach the view through mIView callbacks. Saving runs as a chain:
 * checkCustomer hands the presenter, state and vehicle to CheckCustomerObserver, and
 * createCustomer and putCustomer both end in saveVehicle, which reports createOrPutSuccess or
 * createOrPutFail. Order work goes through createOrder, putService or rework, and the shown
 * observers end in orderSuccess or orderFail.
 */
package com.selvelix.erp.modules.car

import com.selvelix.erp.ApiService
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.dto.CustomerDto
import com.selvelix.erp.bean.dto.ServiceCategoryDto
import com.selvelix.erp.bean.dto.ServiceDto
import com.selvelix.erp.bean.dto.VehicleDto
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.lib_base.base.BaseRequest
import com.selvelix.lib_base.base.ConfirmationDto
import com.selvelix.lib_base.http.NetworkManager

/**
 * 收车: looks the vehicle up, saves its owner and the vehicle, then creates the work order (or
 * updates an existing one, or turns it into a rework).
 */
class ReceiveCarPresenter : BasePresenter<ReceiveCarFragment>() {

    /**
     * Asks for the advisor list with pagingEnabled set to "0" as soon as the presenter starts;
     * AdvisorListObserver handles the answer.
     */
    override fun onStart() {
        super.onStart()
        NetworkManager.create(ApiService::class.java)
            .getAdvisorList(mapOf("pagingEnabled" to "0"))
            .compose(RxHelper.applySchedulers())
            .subscribe(AdvisorListObserver(mRxManager))
    }

    /**
     * The category list is passed to the view as received, so the view must accept null.
     */
    fun getServiceCategories() {
        NetworkManager.create(ApiService::class.java)
            .getServiceCategoryList("A", "200")
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<ServiceCategoryDto>(mRxManager) {
                override fun onSuccess(data: ArrayList<ServiceCategoryDto>?) {
                    super.onSuccess(data)
                    mIView?.getServiceCategoriesSuccess(data)
                }
            })
    }

    /** Reloads the vehicle by its plate; without a match the given vehicle is shown as new. */
    fun vehicle(vehicle: VehicleDto?) {
        // A null vehicle or a blank plate skips the query, and the vehicle passed in, even null,
        // is shown as it is.
        if (vehicle?.plateNo.isNullOrEmpty()) {
            mIView?.querySuccess(vehicle)
            return
        }
        mIView?.showProgressLoading()
        // The check above means plateNo is non-empty here, and the captured vehicle is non-null
        // inside the observer.
        NetworkManager.create(ApiService::class.java)
            .vehicle(mapOf("plateNo" to vehicle?.plateNo!!))
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<VehicleDto>(mRxManager) {
                override fun onSuccess(data: ArrayList<VehicleDto>?) {
                    super.onSuccess(data)
                    mIView?.hideProgressLoading()
                    // Only an exact plate match is used. For example, if querying "A123" returns
                    // only "A1234", the given vehicle is still shown, so the page treats it as
                    // new.
                    mIView?.querySuccess(data?.firstOrNull { it.plateNo == vehicle.plateNo } ?: vehicle)
                }

                // A failed query also falls back to the given vehicle, so the user can go on and
                // save it as new.
                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.hideProgressLoading()
                    mIView?.querySuccess(vehicle)
                }
            })
    }

    /**
     * state 1: a new owner (created unless one with that name and phone exists); state 2: the
     * known owner is updated.
     */
    fun checkCustomer(bean: VehicleDto, state: Int) {
        mIView?.showProgressLoading()
        // A missing owner name or phone is sent as an empty string rather than left out of the
        // query.
        val map = HashMap<String, String>()
        map["accurateName"] = bean.owner?.name ?: ""
        map["cellphone"] = bean.owner?.cellphone ?: ""
        NetworkManager.create(ApiService::class.java)
            .getCustomer(map)
            .compose(RxHelper.applySchedulers())
            .subscribe(CheckCustomerObserver(state, this, bean, mRxManager))
    }

    fun createCustomer(bean: VehicleDto) {
        val customer = bean.owner ?: CustomerDto()
        // ignoreCheck is set on every customer and vehicle this presenter sends, in
        // createCustomer, putCustomer and saveVehicle alike.
        customer.ignoreCheck = true
        NetworkManager.create(ApiService::class.java)
            .createCustomer(BaseRequest(customer))
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<Long>(mRxManager) {
                override fun onSuccess(data: ArrayList<Long>?) {
                    super.onSuccess(data)
                    val customerId = data?.firstOrNull()
                    // A success that carries no id is reported as a failure with an empty message,
                    // and the vehicle is not saved.
                    if (customerId == null) {
                        mIView?.createOrPutFail("")
                    } else {
                        // The new id is written onto the customer before the vehicle is saved, so
                        // the vehicle request carries its owner's id.
                        customer.id = customerId
                        saveVehicle(bean, customer)
                    }
                }

                // Unlike the query callbacks, this does not call super; it only passes the server
                // message to the view.
                override fun onFailure(code: String?, message: String?) {
                    mIView?.createOrPutFail(message)
                }
            })
    }

    fun putCustomer(customer: CustomerDto?, bean: VehicleDto) {
        // A customer without an id cannot be updated. The call falls back to creating the owner
        // taken from the vehicle, not the customer argument.
        if (customer?.id == null) {
            createCustomer(bean)
            return
        }
        customer.ignoreCheck = true
        NetworkManager.create(ApiService::class.java)
            .putCustomer(BaseRequest(customer))
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<Any>(mRxManager) {
                override fun onSuccess(data: ArrayList<Any>?) {
                    super.onSuccess(data)
                    saveVehicle(bean, customer)
                }

                override fun onFailure(code: String?, message: String?) {
                    mIView?.createOrPutFail(message)
                }
            })
    }

    private fun saveVehicle(bean: VehicleDto, customer: CustomerDto) {
        // The saved customer replaces the vehicle's owner, so both create and put send the owner
        // with its id.
        bean.owner = customer
        bean.ignoreCheck = true
        val api = NetworkManager.create(ApiService::class.java)
        // Both null and 0 count as not yet saved, so the vehicle is created; any other id is
        // updated with put.
        if (bean.id == null || bean.id == 0L) {
            api.createVehicle(BaseRequest(bean))
                .compose(RxHelper.applySchedulers())
                .subscribe(object : BaseObserver<Long>(mRxManager) {
                    override fun onSuccess(data: ArrayList<Long>?) {
                        super.onSuccess(data)
                        // The created id is kept on the bean handed to the view; if the server
                        // returns no id, the id becomes null.
                        bean.id = data?.firstOrNull()
                        mIView?.createOrPutSuccess(bean)
                    }

                    override fun onFailure(code: String?, message: String?) {
                        mIView?.createOrPutFail(message)
                    }
                })
        } else {
            api.putVehicle(BaseRequest(bean))
                .compose(RxHelper.applySchedulers())
                .subscribe(object : BaseObserver<Any>(mRxManager) {
                    override fun onSuccess(data: ArrayList<Any>?) {
                        super.onSuccess(data)
                        mIView?.createOrPutSuccess(bean)
                    }

                    override fun onFailure(code: String?, message: String?) {
                        mIView?.createOrPutFail(message)
                    }
                })
        }
    }

    /** A service without an id is created; one with an id is updated through PutServiceObserver. */
    fun createOrder(dto: ServiceDto, originServiceDto: ServiceDto?) {
        // A service that already has an id is updated without a confirmation instead of being
        // created again.
        if (dto.id != null) {
            putService(dto, null, originServiceDto)
            return
        }
        NetworkManager.create(ApiService::class.java)
            .createOrder(BaseRequest(dto))
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<Long>(mRxManager) {
                override fun onSuccess(data: ArrayList<Long>?) {
                    super.onSuccess(data)
                    // Writing the id back means a second createOrder with the same dto goes to
                    // putService rather than creating a duplicate.
                    dto.id = data?.firstOrNull()
                    mIView?.orderSuccess()
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.orderFail()
                }
            })
    }

    fun putService(dto: ServiceDto?, confirm: ConfirmationDto?, originServiceDto: ServiceDto?) {
        val request = BaseRequest(dto)
        // A confirmation, when given, is sent as a one-element list; without one, the request
        // keeps its default confirmations.
        if (confirm != null) request.confirmations = arrayListOf(confirm)
        // PutServiceObserver receives the original service, the presenter and the edited dto, and
        // it decides what follows the update.
        NetworkManager.create(ApiService::class.java)
            .putService(request)
            .compose(RxHelper.applySchedulers())
            .subscribe(PutServiceObserver(originServiceDto, this, dto, mRxManager))
    }

    fun rework(dto: ServiceDto?, originServiceDto: ServiceDto?) {
        // The rework request carries the edited dto, or the original service when dto is null.
        NetworkManager.create(ApiService::class.java)
            .createServiceRework(BaseRequest(dto ?: originServiceDto))
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<Any>(mRxManager) {
                override fun onSuccess(data: ArrayList<Any>?) {
                    super.onSuccess(data)
                    mIView?.orderSuccess()
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.orderFail()
                }
            })
    }
}
