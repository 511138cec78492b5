/*
 * Shows a bottom sheet that lists devices fetched from the server and passes the tapped device to
 * a registered listener. The listener is held only in a field, set through newInstance or the
 * setter. initViews wires the RecyclerView and row clicks, and initDatas starts the request whose
 * successful result fills the adapter. A tap forwards that row's device to the listener, if one is
 * set, then dismisses the sheet.
 */
package com.selvelix.erp.bottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvelix.erp.ApiService
import com.selvelix.erp.adapter.SpectroManagerListAdapter
import com.selvelix.erp.ble.FormulaCollectDeviceDto
import com.selvelix.erp.databinding.FragmentDeviceListBottomSheetBinding
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.lib_base.bottomSheet.CommonBottomSheetFragment
import com.selvelix.lib_base.http.NetworkManager
import com.selvelix.lib_base.view.BottomSheetModel
import kotlin.jvm.JvmStatic

/**
 * 选择设备
 */
class DeviceListBottomSheetFragment :
    CommonBottomSheetFragment<FragmentDeviceListBottomSheetBinding>() {

    /**
     * Created on first access and shared by initViews and the network callback, so both work on
     * the same adapter instance.
     */
    private val mAdapter by lazy { SpectroManagerListAdapter() }

    private var lisenter: OnDeviceClickLisenter? = null

    fun setOnDeviceClickLisenter(li: OnDeviceClickLisenter) {
        this.lisenter = li
    }

    override fun initDatas() {
        super.initDatas()
        loadDatas()
    }

    override fun initViews() {
        super.initViews()
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(this@DeviceListBottomSheetFragment.context)
            adapter = mAdapter
        }
        mAdapter.setNeedWhiteBoardCheck(false)
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItemOrNull(position) ?: return@setOnItemClickListener
            // The lookup above ignores positions outside the current data; with no listener set, a
            // tap only closes the sheet.
            lisenter?.onDeviceClick(item)
            dismiss()
        }
    }

    override fun buildModel(): BottomSheetModel {
        return BottomSheetModel.EXACTLY
    }

    private fun loadDatas() {
        // Left empty, so the list request is sent with no filter parameters.
        val params = HashMap<String, String>()

        val observable = NetworkManager
            .create(ApiService::class.java)
            .listDeviceManager(params)
            .compose(RxHelper.applySchedulers())

        observable.subscribe(object : BaseObserver<FormulaCollectDeviceDto>(mRxManager) {
            override fun onSuccess(data: ArrayList<FormulaCollectDeviceDto>?) {
                super.onSuccess(data)
                // A null result leaves the list unchanged; addData appends, so rows from any
                // earlier load stay in place.
                data?.also { mAdapter.addData(it) }
            }
        })
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDeviceListBottomSheetBinding {
        return FragmentDeviceListBottomSheetBinding.inflate(inflater, container, false)
    }

    companion object {
        const val TAG = "DeviceListBottomSheetFr"

        @JvmStatic
        fun newInstance(li: OnDeviceClickLisenter): DeviceListBottomSheetFragment {
            val fragment = DeviceListBottomSheetFragment()
            fragment.setOnDeviceClickLisenter(li)
            return fragment
        }
    }

    interface OnDeviceClickLisenter {
        fun onDeviceClick(device: FormulaCollectDeviceDto)
    }
}
