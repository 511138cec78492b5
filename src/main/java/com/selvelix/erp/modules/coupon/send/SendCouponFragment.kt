/*
 * Lets the user pick one mall coupon, set its validity days and per-claim count, and send it to a
 * single customer. initData reads the arguments stored by newInstance, and initUI then shows the
 * plate number and wires the click handlers. Picking a coupon in the bottom sheet stores it in
 * mMallCouponDto and fills the detail panel. Tapping send validates the inputs, builds a request
 * with one coupon and one customer, and hands it to the presenter, which calls sendSuccess on
 * success. sendSuccess closes the host activity and, when a service id was passed, posts an event
 * carrying it.
 */
package com.selvelix.erp.modules.coupon.send

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvelix.erp.R
import com.selvelix.erp.base.VBaseMVPFragment
import com.selvelix.erp.bean.dto.MallCouponDto
import com.selvelix.erp.bean.dto.MallCouponType
import com.selvelix.erp.bean.eventbus.PutServiceEvent
import com.selvelix.erp.bean.request.CouponRequest
import com.selvelix.erp.bean.request.SendCouponRequest
import com.selvelix.erp.bottomsheet.ChooseCouponFragment
import com.selvelix.erp.bottomsheet.SearchCouponLisenter
import com.selvelix.erp.databinding.FragmentSendCouponBinding
import com.selvelix.erp.utils.AmountUtils
import com.selvelix.erp.utils.StringUtils
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.erp.isNullOrZero
import com.selvelix.erp.showAllowingStateLoss
import com.selvelix.lib_base.dto.CommonTypeBean
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.luck.picture.lib.utils.DoubleUtils
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus

class SendCouponFragment : VBaseMVPFragment<FragmentSendCouponBinding, SendCouponPresenter>(), View.OnClickListener {
    /**
     * These ids are read back from the arguments, so a null passed to newInstance arrives here as
     * 0, not null.
     */
    private var mServiceId: Long?=null
    private var mCustomerId: Long?=null
    private var plateNo: String?=null
    private val mExpireList=ArrayList<CommonTypeBean>()
    /**
     * Holds the coupon chosen in the bottom sheet; it stays null until a pick, and while null it
     * blocks sending.
     */
    private var mMallCouponDto: MallCouponDto?=null
    companion object {
        @JvmStatic
        fun newInstance(serviceId:Long?,customerId:Long?,plateNo:String?) = SendCouponFragment().apply {
            arguments = Bundle().apply {
                putLong("serviceId",serviceId ?:0)
                putLong("customerId",customerId ?:0)
                putString("vehicle",plateNo)
            }
        }
    }
    override fun initData() {
        super.initData()
        plateNo = arguments?.getString("vehicle")
        mCustomerId =arguments?.getLong("customerId")
        mServiceId =arguments?.getLong("serviceId")
    }

    override fun initUI(mRootView: View, savedInstanceState: Bundle?) {
        super.initUI(mRootView, savedInstanceState)
        binding?.tvPlateNo?.text="(${StringUtils.handlePlateNumber(plateNo)})"
        binding?.tvCouponName?.setOnClickListener(this)
        binding?.btnSend?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Drops rapid repeat taps and taps after the host activity is destroyed, so the sheet is
        // not opened twice and no request starts on a dead screen.
        if (DoubleUtils.isFastDoubleClick() || ActivityCompatHelper.isDestroy(activity)) return
        when(v?.id){
            R.id.tvCouponName                 ->{
                activity?.let {
                    val searchCouponFilter=ChooseCouponFragment.newInstance(object : SearchCouponLisenter {
                        override fun onItemClick(item: MallCouponDto) {
                            // The pick replaces any earlier coupon, and the panel is refreshed
                            // from the new one.
                            mMallCouponDto=item
                            setCouponDataToUI()
                        }
                    })
                    searchCouponFilter.showAllowingStateLoss(childFragmentManager,"searchCoupons")

                }
            }
            R.id.btnSend ->{
                // The checks run in the order coupon, validity, count; the first missing value
                // shows its toast and returns, so only one message appears per tap.
                when{
                    mMallCouponDto==null ->{
                        ToastUtils.showToast("请先选择优惠券")
                        return
                    }
                    binding?.etExpire?.text?.toString()?.trim().isNullOrEmpty() ->{
                        ToastUtils.showToast("请输入有效期")
                        return
                    }
                    binding?.etCount?.text?.toString()?.trim().isNullOrEmpty() ->{
                        ToastUtils.showToast("请输入单次领取数量")
                        return
                    }
                }
                val request= SendCouponRequest()
                val coupon= CouponRequest().apply {
                    mallCoupon=mMallCouponDto
                    // Both values are sent as trimmed text without parsing; the checks above only
                    // make sure they are not empty.
                    validityDays=binding?.etExpire?.text?.toString()?.trim()
                    count=binding?.etCount?.text?.toString()?.trim()
                }
                request.coupons= arrayListOf(coupon)
                // A missing customer id is sent as 0.
                request.customerIds= arrayListOf(mCustomerId ?: 0L)
                // The loading indicator is hidden either in sendSuccess or by the presenter's
                // onFailure.
                showProgressLoading("")
                mPresenter?.send(request)
            }
        }
    }
    fun sendSuccess(){
        hideProgressLoading()
        // Calling finish does not stop this method, so the event below is still posted after the
        // activity starts closing.
        activity?.finish()
        // When no service id was given, the arguments hold 0 and no event is posted; for example,
        // newInstance(null, 7, plate) stores 0 here.
        if(!mServiceId.isNullOrZero()) EventBus.getDefault().post(PutServiceEvent(mServiceId))
    }


    private fun setCouponDataToUI() {
        binding?.tvCouponName?.text=mMallCouponDto?.name
        // The defaults of 30 days and 1 per claim fill only empty fields, so picking another
        // coupon keeps whatever the user already typed.
        if (binding?.etExpire?.text?.toString()?.trim().isNullOrEmpty()) binding?.etExpire?.setText("30")
        if (binding?.etCount?.text?.toString()?.trim().isNullOrEmpty()) binding?.etCount?.setText("1")
        // The detail panel becomes visible only after the first pick.
        binding?.llCouponDetailContainer?.visibility=View.VISIBLE
        binding?.tvCouponType?.text=mMallCouponDto?.type?.message
        binding?.tvCouponFaceValue?.text=AmountUtils.amountSmallWithMark(mMallCouponDto?.faceValue,14)
        binding?.tvCouponComment?.text= StringUtils.handleEmptyString(mMallCouponDto?.comment)
    }
    private fun getCouponeTextString(): String {
        val sb=StringBuilder()
        val text1: String= when (mMallCouponDto?.type?.code) {
            MallCouponType.PRESENT.code->
                StringBuilder().append("满").append(mMallCouponDto?.lowerLimitAmount).append("可用").toString()
            MallCouponType.VOUCHER.code,
            MallCouponType.MAINTENANCE_DISCOUNT_AMOUNT.code,
            MallCouponType.GOODS_DISCOUNT_AMOUNT.code -> {
                StringBuilder()
                    .append("满").append(mMallCouponDto?.lowerLimitAmount).append('减')
                    .append(mMallCouponDto?.discountValue).append(' ')
                    .append(getLimitMaintenanceOrGoods()).toString()
            }
            MallCouponType.MAINTENANCE_DISCOUNT_RATE.code,
            MallCouponType.GOODS_DISCOUNT_RATE.code ->{
                val discountRate=try {
                    BigDecimal(mMallCouponDto?.discountValue).toDouble()
                }catch (e:Exception){0.0}*10
                StringBuilder().append("满").append(mMallCouponDto?.lowerLimitAmount)
                    .append('享').append(discountRate).append("折 ")
                    .append(getLimitMaintenanceOrGoods()).toString()
            }                       else ->  ""
        }
        sb.append(text1).append(' ')
            .append(if (mMallCouponDto?.comment.isNullOrEmpty()) "" else  StringBuilder().append(",").append(mMallCouponDto?.comment).toString())
        return sb.toString()
    }
    private fun getLimitMaintenanceOrGoods(): String =
        if (!mMallCouponDto?.maintenance?.name.isNullOrEmpty()) StringBuilder().append("，限").append(mMallCouponDto?.maintenance?.name).append("项目使用").toString()
        else if(!mMallCouponDto?.goods?.name.isNullOrEmpty()) StringBuilder().append("，限").append(mMallCouponDto?.goods?.name).append("配件使用").toString()
        else ""
    /**
     * Replaces the cached list only when data is not null; a null response leaves the previous
     * entries in place.
     */
    fun getExpireListSuccess(data:ArrayList<CommonTypeBean>?){
      if(data!=null){
          mExpireList.clear()
          mExpireList.addAll(data)
      }
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentSendCouponBinding =
        FragmentSendCouponBinding.inflate(inflater, parent, false)

    override fun initPresenter(): SendCouponPresenter = SendCouponPresenter()
}
