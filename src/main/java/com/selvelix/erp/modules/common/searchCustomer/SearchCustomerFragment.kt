/*
 * Lets the user search customers and pick one to open in CustomerActivity, together with a vehicle
 * passed in through newInstance. The vehicle is stored in the fragment arguments under the key
 * "vehicle", read back in initData, and forwarded unchanged when a customer is picked.
 * BaseSearchListFragment drives the search through getSearchObservable and the adapter. The
 * empty-result text offers a link that opens CustomerActivity with no customer.
 */
package com.selvelix.erp.modules.common.searchCustomer

import android.os.Bundle
import android.view.View
import com.selvelix.erp.ApiService
import com.selvelix.erp.R
import com.selvelix.erp.adapter.SearchCustomerAdapter
import com.selvelix.erp.base.BaseSearchListAdapter
import com.selvelix.erp.base.BaseSearchListFragment
import com.selvelix.erp.bean.dto.CustomerDto
import com.selvelix.erp.bean.dto.VehicleDto
import com.selvelix.erp.modules.customer.CustomerActivity
import com.selvelix.erp.utils.CustomClickSpan
import com.selvelix.erp.utils.StringUtils
import com.selvelix.lib_base.base.BaseReponse
import com.selvelix.lib_base.http.NetworkManager
import io.reactivex.rxjava3.core.Observable

class SearchCustomerFragment :
    BaseSearchListFragment<CustomerDto, SearchCustomerPresenter>() {

    /**
     * This stays null until initData reads it from the arguments.
     */
    private var vehicleDto:VehicleDto?=null
    companion object{
        @JvmStatic
        fun newInstance(vehicleDto: VehicleDto?):SearchCustomerFragment{
            val fragment=SearchCustomerFragment()
            val bundle=Bundle()
            bundle.putParcelable("vehicle",vehicleDto)
            fragment.arguments=bundle
            return fragment

        }
    }


    override fun initData() {
        super.initData()
        vehicleDto=arguments?.getParcelable("vehicle")
        binding?.tvVehicle?.setVisibility(View.VISIBLE)
        // Shows the plate number followed by a fixed suffix, or an empty text when the vehicle or
        // its plate is null or empty.
        binding?.tvVehicle?.setText(if(vehicleDto?.plateNo.isNullOrEmpty()) "" else vehicleDto?.plateNo+",添加至")
    }

    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val custmerDto= mAdapter.getItem(position) ?: return@setOnItemClickListener
            jumpToCustomer(custmerDto)
        }

    }

    /**
     * The empty-result link passes null for the customer to open the screen with none selected.
     * The host activity is finished after the jump.
     */
    private fun jumpToCustomer(customerDto: CustomerDto?) {
        val bundle=Bundle()
        bundle.putParcelable("vehicle",vehicleDto)
        bundle.putParcelable("customer",customerDto)
        bundle.putBoolean("isFromScanPage",true)
        bundle.putBoolean("isNeedToOrder",false)
        jumpToActivity(CustomerActivity::class.java,bundle)
        activity?.finish()
    }

    /**
     * Adds a customer type of C and the field list id,name,cellphone under rsexp to the base
     * search parameters.
     */
    override fun getSearchObservable(): Observable<BaseReponse<CustomerDto>> {
        val params=getParams()
        params["type"]="C"
        params["rsexp"]="id,name,cellphone"
        return NetworkManager.create(ApiService::class.java).getCustomer(params)

    }

    override fun initPresenter(): SearchCustomerPresenter ? {
        return SearchCustomerPresenter()
    }

    override fun getNoContentString(): CharSequence? {
        return StringUtils.getNoContentSpannableString(getString(R.string.empty_search), click = CustomClickSpan {
            jumpToCustomer(null)
        })
    }

    override fun getSearchHintString(): String {
        return ""
    }

    override fun getAdapter(): BaseSearchListAdapter<CustomerDto> {
        return SearchCustomerAdapter()
    }
}
