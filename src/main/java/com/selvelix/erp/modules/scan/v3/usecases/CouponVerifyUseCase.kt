/*
 * Checks a scanned coupon string and confirms that its leading segment equals the current tenant
 * id. It then looks up the coupon instance by the trailing serial number and can submit that
 * instance for verification. Results reach the caller only through the lambdas passed in. The
 * fetched MallCouponInstanceDto is what verifyCouponInstanceFromBusinessWechat expects, so lookup
 * normally comes first. Each request kind keeps its own Disposable: starting a new one cancels the
 * previous one of that kind, and disposedLastRequset cancels both.
 */
package com.selvelix.erp.modules.scan.v3.usecases

import android.util.Log
import com.selvelix.erp.ApiService
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.MallCouponInstanceDto
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.manager.UserManager
import com.selvelix.erp.utils.ResUtils
import com.selvelix.lib_base.base.BaseRequest
import com.selvelix.lib_base.http.NetworkManager
import io.reactivex.rxjava3.disposables.Disposable

class CouponVerifyUseCase : BaseUseCase() {

    /**
     * Set in onSubscribe and read only to cancel an earlier or pending lookup.
     */
    private var getCouponInstanceDisposable: Disposable? = null
    private var verifyCouponDisposable: Disposable? = null

    // 解析卡券，并判断是否是本商户的卡券
    fun analysisResult(
        result: String?,
        onMallCouponCallback: (MallCouponInstanceDto) -> Unit,
        onFailure: (String) -> Unit
    ) {
        // Only uppercase letter groups joined by one or two underscores, then an underscore and
        // digits, pass, e.g. "AB_CD_42" or "AB__CD_42"; lowercase or missing digits fail here.
        if (result.isNullOrEmpty() || !result.matches(Regex("[A-Z]+[_]{1,2}[A-Z]+_[0-9]+"))) {
            onFailure(ResUtils.getString(R.string.invalide_coupon_dialog))
        } else {
            Log.d("CouponVerifyUseCase", "analysisResult: $result")
            // "AB__CD_42" splits into ["AB", "", "CD", "42"], so the first and last entries still
            // give the tenant part and the serial.
            val split = result.split("_")
            if (!split.firstOrNull().isNullOrEmpty() && split.firstOrNull() == UserManager.getInstance().userBean?.tenant?.id) {
                val serialNo = split.lastOrNull()
                if (!serialNo.isNullOrEmpty()) {
                    getCouponInstanceFromBusinessWechat(serialNo, onMallCouponCallback, onFailure)
                } else {
                    onFailure("")
                }
            } else {
                // The message names the current tenant's short name, not the tenant found in the
                // code.
                onFailure("非" + UserManager.getInstance().userBean?.tenant?.shortName + "卡券")
            }
        }
    }

    private fun getCouponInstanceFromBusinessWechat(
        serialNo: String,
        onMallCouponCallback: (MallCouponInstanceDto) -> Unit,
        onFailure: (String) -> Unit
    ) {
        // Cancelling first keeps a slower earlier lookup from calling back after a newer scan.
        getCouponInstanceDisposable?.dispose()
        NetworkManager.create(ApiService::class.java)
            .getCouponInstanceFromBusinessWechat(serialNo)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<MallCouponInstanceDto>(mRxManager) {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    getCouponInstanceDisposable = d
                }

                override fun onSuccess(data: java.util.ArrayList<MallCouponInstanceDto>?) {
                    super.onSuccess(data)
                    // Only the first returned instance is used; a null or empty list is reported
                    // as no coupon information.
                    val mallCouponInstanceDto = data?.firstOrNull()
                    if (mallCouponInstanceDto == null) {
                        onFailure("暂无卡券信息")
                    } else {
                        onMallCouponCallback(mallCouponInstanceDto)
                    }
                }

                override fun onFailure(code: String?, message: String?) {
                    onFailure.invoke(message.orEmpty())
                }
            })
    }

    fun verifyCouponInstanceFromBusinessWechat(
        mallCouponInstanceDto: MallCouponInstanceDto,
        onFailure: (String) -> Unit,
        onVerifyCallback: () -> Unit
    ) {
        // A missing or zero id is rejected with an empty message and no request is sent.
        if (mallCouponInstanceDto.id == null || mallCouponInstanceDto.id == 0L) {
            onFailure("")
            return
        }
        verifyCouponDisposable?.dispose()
        NetworkManager.create(ApiService::class.java)
            .verifyCouponInstanceFromBusinessWechat(
                mallCouponInstanceDto.id!!,
                BaseRequest(mallCouponInstanceDto)
            ).compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<Any>(mRxManager) {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    verifyCouponDisposable = d
                }

                // The response data is ignored; any success counts as verified.
                override fun onSuccess(data: java.util.ArrayList<Any>?) {
                    super.onSuccess(data)
                    onVerifyCallback()
                }

                override fun onFailure(code: String?, message: String?) {
                    onFailure.invoke(message.orEmpty())
                }
            })
    }

    override fun disposedLastRequset() {
        super.disposedLastRequset()
        // Cancels any in-flight lookup and verification together, e.g. when leaving the scan
        // screen.
        getCouponInstanceDisposable?.dispose()
        verifyCouponDisposable?.dispose()
    }
}
