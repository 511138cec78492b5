/*
 * Lists vehicles matching the search box through the base search-list fragment, which runs
 * getSearchObservable's request and fills SearchVehicleAdapter with the results. A row tap stores
 * the vehicle in selectedItem and hands it to the receive-car page through two EventBus events,
 * then closes the host. The row's more icon opens a recharge dialog, and the typed amount goes to
 * the presenter together with the owner id. The spray-flow interface methods forward to
 * SearchVehiclePresenter, and both state-change entry points go to handleSprayFlowUiState.
 */
package com.selvelix.erp.modules.common.searchVehicle

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.selvelix.erp.ApiService
import com.selvelix.erp.R
import com.selvelix.erp.adapter.SearchVehicleAdapter
import com.selvelix.erp.base.BaseSearchListAdapter
import com.selvelix.erp.base.BaseSearchListFragment
import com.selvelix.erp.bean.dto.VehicleDto
import com.selvelix.erp.bean.dto.sprayflow.FinishTaskBackParamsDto
import com.selvelix.erp.bean.dto.sprayflow.FlowWorkOrderDto
import com.selvelix.erp.bean.dto.sprayflow.ProcessDto
import com.selvelix.erp.bean.dto.sprayflow.ServiceFlowProcessDto
import com.selvelix.erp.bean.eventbus.CarHomeToggleEvent
import com.selvelix.erp.bean.eventbus.VehicleInfoEvent
import com.selvelix.erp.bottomsheet.RechargeBotttomDialog
import com.selvelix.erp.bottomsheet.RechargeLisenter
import com.selvelix.erp.modules.common.CommonDialogActivity
import com.selvelix.erp.modules.sprayflow.ISprayFlowStateHandleInterface
import com.selvelix.erp.modules.scan.v3.usecases.SprayFlowUiState
import com.selvelix.erp.modules.sprayflow.servicelist.SprayShopServiceListActivity
import com.selvelix.lib_base.http.NetworkManager
import com.selvelix.lib_base.base.BaseReponse
import io.reactivex.rxjava3.core.Observable
import org.greenrobot.eventbus.EventBus

/**
 * 车辆搜索 (car tab search bar, hosted by CommonDialogActivity type "searchVehicle"). Tapping a
 * vehicle hands it to the receive-car page; the "more" icon opens the owner's balance recharge.
 */
open class SearchVehicleFragment : BaseSearchListFragment<VehicleDto, SearchVehiclePresenter>(),
    ISprayFlowStateHandleInterface {

    companion object {
        const val TAG = "searchVehicle"

        @JvmStatic
        fun newInstance() = SearchVehicleFragment()
    }

    /**
     * Set by onItemClick(view, position) just before the no-argument onItemClick reads it. It is
     * null when the position has no item, and then nothing is posted.
     */
    var selectedItem: VehicleDto? = null

    override val mfragmentManager: FragmentManager
        get() = childFragmentManager
    override val mContext
        get() = context

    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)
        // Only taps on the ivMore view reach the child-click listener below; a tap anywhere else
        // on the row goes to onItemClick instead.
        mAdapter.addChildClickViewIds(R.id.ivMore)
        mAdapter.setOnItemChildClickListener { _, _, position ->
            val vehicle = mAdapter.getItemOrNull(position) ?: return@setOnItemChildClickListener
            showRecharge(vehicle)
        }
    }

    private fun showRecharge(vehicle: VehicleDto) {
        // Without an attached context no dialog can be built, so the tap is dropped.
        val ctx = context ?: return
        RechargeBotttomDialog(ctx, vehicle.plateNo, object : RechargeLisenter {
            override fun submit(amount: String?) {
                // The vehicle may have no owner, so a null customer id can reach the presenter
                // along with the typed amount.
                mPresenter?.recharge(amount, vehicle.owner?.id)
            }
        }).show()
    }

    override fun onItemClick(view: View, position: Int) {
        // A position with no item stores null, and the call below then returns at once.
        selectedItem = mAdapter.getItemOrNull(position)
        onItemClick()
    }

    /**
     * The chosen vehicle goes to the receive-car page (car tab page 0), as a scan result does.
     */
    open fun onItemClick() {
        // Open so that subclasses can handle a chosen vehicle differently; they read the same
        // selectedItem.
        val vehicle = selectedItem ?: return
        // The event is sticky, so a receive-car page that registers with EventBus after this
        // fragment closes still receives the vehicle. The toggle event is plain and selects car
        // tab page 0.
        EventBus.getDefault().postSticky(VehicleInfoEvent(vehicle))
        EventBus.getDefault().post(CarHomeToggleEvent(0))
        (activity as? CommonDialogActivity)?.closeActivity() ?: activity?.finish()
    }

    fun onChangedSprayFlowState(uiState: SprayFlowUiState) {
        handleSprayFlowUiState(uiState)
    }

    /**
     * Opens the spray-shop service list on its wait list, filtered by the plate number. A null
     * carNumber is stored as a null keyword.
     */
    fun toDispatcherPage(carNumber: String?) {
        jumpToActivity(SprayShopServiceListActivity::class.java, Bundle().apply {
            putString("type", "wait")
            putString("keyword", carNumber)
        })
    }

    /**
     * Handled the same way as onChangedSprayFlowState; this method is the
     * ISprayFlowStateHandleInterface entry point.
     */
    override fun onSprayFlowStateChanged(uiState: SprayFlowUiState) {
        handleSprayFlowUiState(uiState)
    }

    /**
     * This method and the job methods below only forward to the presenter, so without a presenter
     * they do nothing.
     */
    override fun queryProcess(order: FlowWorkOrderDto) {
        mPresenter?.queryProcess(order)
    }

    override fun queryJobs(orderId: Long?, processDto: ProcessDto) {
        mPresenter?.queryJobs(orderId, processDto)
    }

    override fun startJobs(jobs: List<ServiceFlowProcessDto>) {
        mPresenter?.startJobs(jobs)
    }

    override fun restartJobs(jobs: List<ServiceFlowProcessDto>) {
        mPresenter?.restartJobs(jobs)
    }

    override fun toInternalReturn(jobs: List<ServiceFlowProcessDto>, info: FinishTaskBackParamsDto) {
        mPresenter?.toInternalReturn(jobs, info)
    }

    override fun getSearchObservable(): Observable<BaseReponse<VehicleDto>>? {
        // getParams comes from the base list fragment, and each call builds a new request from the
        // list's current parameters.
        return NetworkManager.create(ApiService::class.java).vehicle(getParams())
    }


    override fun getAdapter(): BaseSearchListAdapter<VehicleDto> = SearchVehicleAdapter()

    override fun initPresenter(): SearchVehiclePresenter = SearchVehiclePresenter()
}
