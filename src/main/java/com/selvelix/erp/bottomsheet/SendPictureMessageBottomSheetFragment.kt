/*
 * Shows a bottom sheet with an owner's and a driver's name and phone number, lets the user tick
 * either number or type another one, and sends the chosen numbers with a service id through
 * ApiService.sendMessageToCustomer. newInstance packs the values into the fragment arguments.
 * onViewCreated unpacks them into the views and sets the starting ticks. onClick either toggles a
 * tick or gathers, checks and sends the numbers, reading the tick state back from the buttons'
 * selected flag. The send request's Disposable is kept so onDestroyView can end it.
 */
package com.selvelix.erp.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvelix.erp.ApiService
import com.selvelix.erp.R
import com.selvelix.erp.databinding.FragmentSendPictureBinding
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.lib_base.bottomSheet.CommonBottomSheetFragment
import com.selvelix.lib_base.http.NetworkManager
import com.selvelix.lib_base.utils.RegexUtils
import com.luck.picture.lib.utils.DoubleUtils
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.Response

class SendPictureMessageBottomSheetFragment: CommonBottomSheetFragment<FragmentSendPictureBinding>(), View.OnClickListener {
    /**
     * Null means no id was passed; it is still handed to sendMessageToCustomer as is.
     */
    private var serviceId: Long?=null

    /**
     * Holds the subscription of the latest send request so onDestroyView can dispose it.
     */
    private var disposable: Disposable?=null

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSendPictureBinding {
        return FragmentSendPictureBinding.inflate(inflater, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bundle.getLong yields 0 for a missing key, so the key is checked first; serviceId stays
        // null when newInstance got a null serviceId or there are no arguments at all.
        serviceId = arguments?.takeIf { it.containsKey("serviceId") }?.getLong("serviceId")
        val ownerName = arguments?.getString("ownerName")
        val ownerCellphone = arguments?.getString("ownerCellPhone")
        val driverName = arguments?.getString("driverName")
        val driverCellPhone = arguments?.getString("driverCellPhone")

        binding?.tvOwnerName?.text = ownerName
        binding?.tvOwnerCellPhone?.text = ownerCellphone
        binding?.tvDriverName?.text = driverName
        binding?.tvDriverCellPhone?.text = driverCellPhone

        // The owner's number starts ticked whenever it is non-empty; the driver's never starts
        // ticked.
        var hasOwnerCellPhone = ownerCellphone?.isNotEmpty() ?: false
        if(hasOwnerCellPhone)
            binding?.btnCheckOwner?.isSelected = true

        val hasDriverName = driverName?.isNotEmpty()?:false
        // The name view and the driver row are checked separately, so a driver with a number but
        // no name shows the row without the name.
        binding?.tvDriverName?.visibility = if(hasDriverName) View.VISIBLE else View.GONE

        val hasDriverCellPhone = driverCellPhone?.isNotEmpty()?:false
        binding?.llDriverContainer?.visibility = if(hasDriverCellPhone) View.VISIBLE else View.GONE

        binding?.btnCheckOwner?.setOnClickListener(this@SendPictureMessageBottomSheetFragment)
        binding?.btnCheckDriver?.setOnClickListener(this@SendPictureMessageBottomSheetFragment)

        binding?.btnSend?.setOnClickListener(this@SendPictureMessageBottomSheetFragment)
    }

    override fun onClick(v: View?) {
        // A click coming too soon after the previous one is dropped, which also keeps a double tap
        // on Send from starting two requests.
        if(DoubleUtils.isFastDoubleClick())
            return

        when(v?.id) {
            R.id.btnCheckOwner,R.id.btnCheckDriver -> {
                // The selected flag is the tick state that the Send branch reads back.
                v.isSelected = !v.isSelected
            }
            R.id.btnSend -> {
                // Numbers are gathered in the order owner, driver, typed. Duplicates are kept, and
                // a ticked row with empty text adds nothing. Example: owner ticked, driver not
                // ticked and one number typed gives a two-element list.
                val arrayList = arrayListOf<String>()
                binding?.run {
                    if(btnCheckOwner.isSelected) {
                        val ownerCellPhone = tvOwnerCellPhone.text.toString()
                        if(ownerCellPhone.isNotEmpty())
                            arrayList.add(ownerCellPhone)
                    }
                    if(btnCheckDriver.isSelected) {
                        val driverCellPhone = tvDriverCellPhone.text.toString()
                        if(driverCellPhone.isNotEmpty())
                            arrayList.add(driverCellPhone)
                    }
                    val otherCellPhone = etOtherCellPhone.text.toString()
                    if(otherCellPhone.isNotEmpty())
                        arrayList.add(otherCellPhone)
                }

                if(arrayList.isEmpty()) {
                    ToastUtils.showToast("请先勾选或输入手机号码")
                    return
                }

                // forEach is inline, so this return leaves onClick. The first number that fails
                // isValidePhone stops the whole send, and no request is made.
                arrayList.forEach {
                    if(!RegexUtils.isValidePhone(it)) {
                        ToastUtils.showToast("请检查电话号码是否正确")
                        return
                    }
                }

                // The loader is hidden again in either onNext or onError.
                showProgressLoading()
                NetworkManager.create(ApiService::class.java)
                    .sendMessageToCustomer(serviceId, arrayList)
                    .compose(RxHelper.applySchedulers())
                    .subscribe(object : Observer<Response<Any>> {
                        override fun onSubscribe(d: Disposable) {
                            disposable = d
                        }

                        override fun onNext(t: Response<Any>) {
                            hideProgressLoading()
                            // Only a 200 response shows the success toast and closes the sheet.
                            // Any other code just hides the loader and leaves the sheet open with
                            // no message.
                            if (t.code() == 200) {
                                ToastUtils.showToast("已发送")
                                dismiss()
                            }
                        }

                        override fun onError(e: Throwable) {
                            hideProgressLoading()
                            ToastUtils.showToast("发送失败")
                        }

                        override fun onComplete() {
                        }
                    })
            }
        }
    }

    override fun getPeekHeight(): Int {
        return -2
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends a pending request so its callbacks do not run against this fragment after its view
        // is gone.
        disposable?.dispose()
    }

    companion object {
        private const val TAG = "SendPictureMessageBotto"

        @JvmStatic
        fun newInstance(serviceId: Long?, ownerName: String?, ownerCellPhone: String?, driverName: String?, driverCellPhone: String?
        ): SendPictureMessageBottomSheetFragment {
            val fragment = SendPictureMessageBottomSheetFragment()

            val args = Bundle()
            // serviceId is written only when it is non-null, which the containsKey check in
            // onViewCreated relies on.
            serviceId?.run {
                args.putLong("serviceId", this)
            }
            args.putString("ownerName", ownerName)
            args.putString("ownerCellPhone", ownerCellPhone)
            args.putString("driverName", driverName)
            args.putString("driverCellPhone", driverCellPhone)
            fragment.arguments = args

            return fragment
        }
    }
}
