/*
 * Drives the service-discount-rate audit screen for AuditDetailFragment: loading one service's
 * detail, submitting an application, withdrawing, approving or rejecting it, and fetching the
 * auditor list. Each call follows the same shape: show the view's progress indicator, make one
 * ApiService request through NetworkManager, apply RxHelper's schedulers, and handle the result in
 * a BaseObserver bound to mRxManager. That observer hides progress on success and on failure. The
 * view is reached only through the nullable mIView, so callbacks are skipped if it is gone.
 */
package com.selvelix.erp.modules.common.audit.serviceDiscountRate

import com.selvelix.erp.ApiService
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.dto.CommitDto
import com.selvelix.erp.bean.dto.DocumentApplicationDto
import com.selvelix.erp.bean.dto.DocumentAuditorDto
import com.selvelix.erp.bean.dto.ServiceDto
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.lib_base.base.BaseRequest
import com.selvelix.lib_base.http.NetworkManager

class AuditDetailPresenter : BasePresenter<AuditDetailFragment>() {
    /**
     * isShowing only controls whether the indicator is shown; hideProgressLoading is still called
     * on completion, so passing false for a silent refresh is harmless.
     */
    fun getServiceDetail(serviceId: Long?, isShowing: Boolean = true) {
        // A null or 0 id returns at once, and the view gets neither detail nor failure, so it must
        // not wait on a callback in that case.
        if (serviceId != null && serviceId != 0L) {
            if (isShowing) {
                mIView?.showProgressLoading()
            }

            // The Long id is sent as its string form.
            NetworkManager.create(ApiService::class.java).getOrder(serviceId.toString())
                    .compose(RxHelper.applySchedulers())
                    .subscribe(object : BaseObserver<ServiceDto?>(mRxManager) {
                        // Only the first element reaches the view; a two-item list still yields
                        // one getServiceDetail call.
                        override fun onSuccess(list: java.util.ArrayList<ServiceDto?>?) {
                            super.onSuccess(list)
                            // No detail delivered to the view counts as a failure
                            list
                                    ?.getOrNull(0)
                                    ?.let {
                                        mIView?.getServiceDetail(it)
                                    } ?: onFailure("", "")

                            // This runs after either branch, so a successful detail load always
                            // clears the indicator.
                            mIView?.hideProgressLoading()
                        }

                        override fun onFailure(code: String?, errorMsg: String?) {
                            super.onFailure(code, errorMsg)
                            // Only the detail load reports failures to the view; the other methods
                            // just hide progress, leaving any other handling to BaseObserver.
                            mIView?.getFail(code, errorMsg)
                            mIView?.hideProgressLoading()
                        }
                    })
        }
    }

    /**
     * Unlike the id-based calls there is no guard here, so every call sends a request with the DTO
     * wrapped in BaseRequest.
     */
    fun postDocumentApplication(documentApplication: DocumentApplicationDto) {
        mIView?.showProgressLoading()
        NetworkManager.create(ApiService::class.java).postDocumentApplication(BaseRequest(documentApplication))
                .compose(RxHelper.applySchedulers())
                .subscribe(object : BaseObserver<Long?>(mRxManager) {
                    // The returned Long values are ignored; success alone triggers the toast and
                    // the callback.
                    override fun onSuccess(list: java.util.ArrayList<Long?>?) {
                        super.onSuccess(list)
                        mIView?.hideProgressLoading()
                        ToastUtils.showToast("审核已提交")
                        // Submitting and withdrawing pass true, while approving and rejecting pass
                        // false, so the view can tell these two groups apart.
                        mIView?.operationSuccess(true)
                    }

                    override fun onFailure(code: String?, errorMsg: String?) {
                        super.onFailure(code, errorMsg)
                        mIView?.hideProgressLoading()
                    }
                })
    }

    fun closeDocumentApplication(applicationId: Long?) {
        if (applicationId != null && applicationId != 0L) {
            mIView?.showProgressLoading()

            // The id is passed as its own argument and the body is an empty CommitDto, so no extra
            // data goes with the withdrawal.
            NetworkManager.create(ApiService::class.java).closeDocumentApplication(applicationId, BaseRequest(CommitDto()))
                    .compose(RxHelper.applySchedulers())
                    .subscribe(object : BaseObserver<Any?>(mRxManager) {
                        override fun onSuccess(list: java.util.ArrayList<Any?>?) {
                            super.onSuccess(list)
                            mIView?.hideProgressLoading()
                            ToastUtils.showToast("折扣审核已撤回")
                            mIView?.operationSuccess(true)
                        }

                        override fun onFailure(code: String?, errorMsg: String?) {
                            super.onFailure(code, errorMsg)
                            mIView?.hideProgressLoading()
                        }
                    })
        }
    }

    fun auditDocumentApplication(documentApplicationId: Long?) {
        if (documentApplicationId != null && documentApplicationId != 0L) {
            mIView?.showProgressLoading()
            NetworkManager.create(ApiService::class.java).auditDocumentApplication(documentApplicationId, BaseRequest(CommitDto()))
                    .compose(RxHelper.applySchedulers())
                    .subscribe(object : BaseObserver<Any?>(mRxManager) {
                        override fun onSuccess(list: java.util.ArrayList<Any?>?) {
                            super.onSuccess(list)
                            mIView?.hideProgressLoading()
                            // No toast here, unlike submit and withdraw; the view handles feedback
                            // after receiving false.
                            mIView?.operationSuccess(false)
                        }

                        override fun onFailure(code: String?, errorMsg: String?) {
                            super.onFailure(code, errorMsg)
                            mIView?.hideProgressLoading()
                        }
                    })
        }
    }

    /**
     * This mirrors auditDocumentApplication step for step and differs only in the endpoint called.
     */
    fun rejectDocumentApplication(documentApplicationId: Long?) {
        if (documentApplicationId != null && documentApplicationId != 0L) {
            mIView?.showProgressLoading()
            NetworkManager.create(ApiService::class.java).rejectDocumentApplication(documentApplicationId, BaseRequest(CommitDto()))
                    .compose(RxHelper.applySchedulers())
                    .subscribe(object : BaseObserver<Any?>(mRxManager) {
                        override fun onSuccess(list: java.util.ArrayList<Any?>?) {
                            super.onSuccess(list)
                            mIView?.hideProgressLoading()
                            mIView?.operationSuccess(false)
                        }

                        override fun onFailure(code: String?, errorMsg: String?) {
                            super.onFailure(code, errorMsg)
                            mIView?.hideProgressLoading()
                        }
                    })
        }
    }

    fun auditors() {
        mIView?.showProgressLoading()

        // The fixed document type selects which auditors are returned; it ties this screen to the
        // service discount rate kind.
        NetworkManager.create(ApiService::class.java).documentAuditors("SERVICE_DISCOUNT_RATE")
                .compose(RxHelper.applySchedulers())
                .subscribe(object : BaseObserver<DocumentAuditorDto>(mRxManager) {
                    override fun onSuccess(list: java.util.ArrayList<DocumentAuditorDto>?) {
                        super.onSuccess(list)
                        mIView?.hideProgressLoading()
                        // The list is passed on unchanged and may be null, so
                        // documentAuditorsSuccess must handle a null list.
                        mIView?.documentAuditorsSuccess(list)
                    }

                    override fun onFailure(code: String?, errorMsg: String?) {
                        super.onFailure(code, errorMsg)
                        mIView?.hideProgressLoading()
                    }
                })
    }
}
