/*
 * Lets the user return part of a material item drawn for a service, then uploads the whole
 * service. newInstance keeps references to the service and the item. initViews shows the drawn
 * count and caps the typed quantity at it. On submit, it writes the negated quantity into every
 * entry of the service whose id matches the item, searching goods first and each maintenance's
 * goods only if goods had no match. returnMaterial then sends the service, shows a loader until
 * either result, and on success posts MaterialRefreshEvent(true) and dismisses.
 */
package com.selvelix.erp.bottomsheet

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import com.selvelix.erp.ApiService
import com.selvelix.erp.bean.dto.ServiceDto
import com.selvelix.erp.bean.dto.ServiceGoodsDto
import com.selvelix.erp.bean.eventbus.MaterialRefreshEvent
import com.selvelix.erp.databinding.FragmentReturnMaterialBottomSheetBinding
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.string2Bigdecimal
import com.selvelix.erp.toDecimal2
import com.selvelix.lib_base.base.BaseReponse
import com.selvelix.lib_base.base.BaseRequest
import com.selvelix.lib_base.bottomSheet.CommonBottomSheetFragment
import com.selvelix.lib_base.http.NetworkManager
import com.luck.picture.lib.utils.DoubleUtils
import io.reactivex.rxjava3.disposables.Disposable
import org.greenrobot.eventbus.EventBus

class ReturnMaterialBottomSheetFragment : CommonBottomSheetFragment<FragmentReturnMaterialBottomSheetBinding>() {

    private var mReturnServiceGoodsDto: ServiceGoodsDto? = null
    private var mServiceDto: ServiceDto? = null

    companion object {
        @JvmStatic
        fun newInstance(serviceDto: ServiceDto?, returnGoodsDto: ServiceGoodsDto?) =
            ReturnMaterialBottomSheetFragment().apply {
                this.mServiceDto = serviceDto
                this.mReturnServiceGoodsDto = returnGoodsDto
            }

    }

    override fun initViews() {
        super.initViews()
        // A null item or count shows as the text null after the label.
        binding?.tvCount?.text = "已领:${mReturnServiceGoodsDto?.count}"
        binding?.etReturnCount?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val temp = s.toString().trim()
                val mAmount = mReturnServiceGoodsDto?.count
                // This caps the entry at the drawn count. With count "5", typing "7" resets the
                // field to "5". The setText call fires this watcher again, but "5" is not greater
                // than "5", so it does not loop.
                if (temp.string2Bigdecimal() > mAmount.string2Bigdecimal()) {
                    binding?.etReturnCount?.setText(mAmount)
                    // Puts the cursor after the restored text, or at 0 when count is null.
                    binding?.etReturnCount?.setSelection(mAmount?.length ?: 0)
                }
            }
        })
        binding?.btnSubmit?.setOnClickListener {
            // Drops a second tap that arrives too soon after the first, so the same return is not
            // sent twice.
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Tracks whether any top-level goods entry matched, which decides whether maintenance
            // goods are searched.
            var checkCode = false
            if (mServiceDto?.goods != null) {
                mServiceDto?.goods?.forEach {
                    if (it.id == mReturnServiceGoodsDto?.id) {
                        val enterAmount = binding?.etReturnCount?.text?.toString()?.trim()
                        // A return is stored as a negative amount: an entry of 3 is saved as minus
                        // 3, written without exponent notation. Every matching entry is updated,
                        // not just the first.
                        it.materialCount = enterAmount.string2Bigdecimal().toDecimal2().negate().toPlainString()//归还改为负数
                        checkCode = true
                    }
                }
            }
            if (!checkCode) {
                mServiceDto?.maintenances?.forEach { maintenanceDto ->
                    maintenanceDto?.maintenanceGoods?.forEach { maintenenceGoodsDto ->
                        if (maintenenceGoodsDto.id == mReturnServiceGoodsDto?.id) {
                            val enterAmount = binding?.etReturnCount?.text?.toString()?.trim()
                            maintenenceGoodsDto.materialCount = enterAmount.string2Bigdecimal().toDecimal2().negate().toPlainString()//归还改为负数
                        }
                    }
                }
            }

            // mServiceDto is the same object given to newInstance, so the changed counts are
            // visible to the caller even if the upload fails.
            returnMaterial()
        }
    }

    private fun returnMaterial() {
        showProgressLoading()
        NetworkManager.create(ApiService::class.java)
            .putMaterial(BaseRequest(mServiceDto))
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    mRxManager.register(d)
                }

                override fun onSuccess(response: BaseReponse<Any>?) {
                    super.onSuccess(response)
                    hideProgressLoading()
                    // Listeners reload their material data. The event is posted before the sheet
                    // closes.
                    EventBus.getDefault()
                        .post(MaterialRefreshEvent(true))
                    dismiss()
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    // The sheet stays open after a failure, and the negative counts already
                    // written into the service are kept, so submitting again sends them again.
                    hideProgressLoading()
                }
            })
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentReturnMaterialBottomSheetBinding = FragmentReturnMaterialBottomSheetBinding.inflate(inflater, container, false)
}
