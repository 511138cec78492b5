/*
 * A home screen fragment that shows a list of statistic cards and refreshes them each time it
 * resumes, based on the signed-in user's role and permissions. On resume it asks the presenter for
 * advisor, business and spray reports. The public success methods find the card by item type (1
 * car, 2 business, 3 spray), write the data into that card's entity and redraw only that row.
 * Child clicks on the cards open report screens or show a time range picker. The chosen range is
 * shared state that is sent both to the business report query and to the statistics screen.
 */
package com.selvelix.erp.modules.my

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvelix.erp.R
import com.selvelix.erp.adapter.MyHomeAdapter
import com.selvelix.erp.base.VBaseMVPFragment
import com.selvelix.erp.bean.dto.AdvisorStatisticsDto
import com.selvelix.erp.bean.dto.AppBusinessReportDto
import com.selvelix.erp.bean.dto.DashboardDto
import com.selvelix.erp.bean.dto.PaintingProductionSummaryDto
import com.selvelix.erp.databinding.FragmentMyHomeBinding
import com.selvelix.erp.manager.UserManager
import com.selvelix.erp.modules.common.statistics.BusinessStatisticsActivity
import com.selvelix.erp.modules.common.statistics.spray.SprayStatisticsActivity
import com.selvelix.erp.modules.setting.SettingActivity
import com.selvelix.erp.modules.sprayoa.inventory.SprayInventoryHomeActivity
import com.selvelix.erp.modules.sprayoa.purchase.list.PurchaseMainActivity
import com.selvelix.erp.modules.sprayoa.tenant.list.SprayTenantListActivity
import com.selvelix.erp.utils.ChooseWindowUtils
import com.selvelix.erp.view.ChooseListPopupWindow

class MyHomeFragment : VBaseMVPFragment<FragmentMyHomeBinding, MyHomePresenter>(),
    View.OnClickListener {
    /**
     * Holds the chosen time range label: set to the today string in initData, replaced by the
     * picker, and sent to businessReport and BusinessStatisticsActivity.
     */
    var selectedTimeString: String? = null
    private val mAdapter by lazy { MyHomeAdapter() }
    override fun initData() {
        super.initData()
        // If activity is null here, the label stays null until the picker sets it.
        selectedTimeString = activity?.getString(R.string.today)
    }

    override fun initPresenter(): MyHomePresenter {
        return MyHomePresenter()
    }

    override fun onResume() {
        super.onResume()
        // Each block is gated on its own, so one, several or none of the requests may run; placing
        // them in onResume refreshes the cards whenever the screen comes back into view.
        if (UserManager.getInstance().isSelfAdvisor()) {
            //更新维修接待BG以及车辆统计数据
            mPresenter.getRepairingAdvisorStatement()
            //更新待结算车辆数以及金额
            mPresenter.getWaitingAdvisorStatement()
            //更新已结算车辆数以及金额
            mPresenter.getSettledAdvisorStatement()
        }
        if (UserManager.getInstance().userBean?.isHasLookStatementManagerPermission() == true){
            mPresenter.businessReport(selectedTimeString)
        }
        if (UserManager.getInstance().userBean?.isSparyTenant() == true &&
            UserManager.getInstance().userBean?.isHasLookSprayStatisticsPermission() == true){
            mPresenter.getSparyBusinessReport()
        }
    }

    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)
        binding?.recyclerView?.adapter = mAdapter
        // The success handlers below change these items in place, so an update shows only when the
        // list holds an item of the matching type.
        mAdapter.setNewInstance(mPresenter.getList())
        binding?.ivSettings?.setOnClickListener(this)
        // Only ids registered here reach the item child click listener below.
        mAdapter.addChildClickViewIds(R.id.tvStatisticsTime,R.id.scv_income,R.id.scv_cost,R.id.scv_gross
        ,R.id.scv_performance,R.id.container_spray,R.id.tvPurchase,R.id.tvInventory,R.id.tvTenant)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            mAdapter.getItemOrNull(position)?:return@setOnItemChildClickListener
            when(view.id){
                // timeDialog is lazy, so the popup is built on the first tap.
                R.id.tvStatisticsTime ->timeDialog?.show()
                // Indexes 0 to 3 are passed as "position" to BusinessStatisticsActivity, one for
                // each of the four summary cards.
                R.id.scv_income ->jumpToStatistics(0)//收入报表
                R.id.scv_cost -> jumpToStatistics(1)
                R.id.scv_gross -> jumpToStatistics(2)
                R.id.scv_performance -> jumpToStatistics(3)
                R.id.container_spray ->jumpToActivity(SprayStatisticsActivity::class.java)//喷涂报表
                R.id.tvPurchase -> jumpToActivity(PurchaseMainActivity::class.java)//采购订单
                R.id.tvInventory -> jumpToActivity(SprayInventoryHomeActivity::class.java)//仓库入口
                R.id.tvTenant -> jumpToActivity(SprayTenantListActivity::class.java)//喷涂微站入口
            }
        }
    }

    /**
     * Choosing an entry stores it as selectedTimeString and re-queries the business report at
     * once; a null selection changes nothing.
     */
    private val timeDialog by lazy {
        ChooseWindowUtils.create(
            activity,
            "时间段选择",
            arrayListOf(getString(R.string.today), getString(R.string.current_month)),
            object : ChooseListPopupWindow.ChooseItemClickLisenter<String> {

                override fun clickItem(t: String?) {
                    t?.let {
                        selectedTimeString = t
                        mPresenter.businessReport(selectedTimeString)
                    }
                }
            })
    }

    fun queryFail() {

    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.ivSettings -> jumpToActivity(SettingActivity::class.java)
        }
    }

    /**
     * Example: tapping the cost card while today is selected sends selectedTime as the today
     * string and position 1.
     */
    private fun jumpToStatistics(pos:Int){
        val bundle = Bundle()
        bundle.putString("selectedTime",selectedTimeString)
        bundle.putInt("position",pos)
        jumpToActivity(BusinessStatisticsActivity::class.java,bundle)
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMyHomeBinding {
        return FragmentMyHomeBinding.inflate(inflater, container, false)
    }

    companion object {
        @JvmStatic
        fun newInstance(): MyHomeFragment {
            return MyHomeFragment()
        }
    }

    /**
     * 查询经营实际报表
     */
    fun businessReportSuccess(data:AppBusinessReportDto){
        //找出对应的item
        var findItem = mAdapter.data.find { it.itemType == 2  }
        // Copies the current label into the card along with the data, so the card shows which
        // range its figures belong to.
        findItem?.businessStatisticsEntity?.apply {
            selectedTimeString = this@MyHomeFragment.selectedTimeString
            appBusinessReportDto = data
        }
        notifyItemChange(2)
    }

    fun getSprayBusinessReportSuccess(data:PaintingProductionSummaryDto){
        //查找出喷涂实时统计item
        var findItem = mAdapter.data.find { it.itemType == 3}
        findItem?.paintingStatisticsEntity?.paintingProductionSummaryDto = data
        notifyItemChange(3)
    }

    fun getSettledSuccess(data: AdvisorStatisticsDto?){
        //查找出汽车item
        var findItem = mAdapter.data.find { it.itemType == 1}
        findItem?.carStatisticsEntity?.apply {
            // A null dto or count becomes 0, while the amount is left null.
            settledCount = (data?.count?:0).toLong()
            settledAmount = data?.serviceReceivableAmount
        }
        notifyItemChange(1)
    }

    fun getWaitingSettlementSuccess(data: AdvisorStatisticsDto?){
        //查找出汽车item
        var findItem = mAdapter.data.find { it.itemType == 1}
        findItem?.carStatisticsEntity?.apply {
            // Same handling as the settled figures: a missing count becomes 0 and the amount may
            // be null.
            waitingSettledCount = (data?.count?:0).toLong()
            waittingSettledAmount = data?.serviceReceivableAmount
        }
        notifyItemChange(1)
    }

    /**
     * Refreshes only the first row whose item type matches, and does nothing if there is none; for
     * items typed [1, 2, 3], notifyItemChange(3) refreshes index 2.
     */
    private fun notifyItemChange(itemType: Int){
        val entrys = mAdapter.data
        var index = -1
        for (i in 0 until  entrys.size){
            if(entrys[i].itemType == itemType){
                index = i
                break
            }
        }
        if (index == -1){
            return
        }
        mAdapter.notifyItemChanged(index)
    }

    /**
     * 获取维修接待看板数据
     */
    fun getRepairAdvisorStatement(dashboardDto:DashboardDto?){
        //查找出汽车item
        var findItem = mAdapter.data.find { it.itemType == 1}
        // Falls back to 0 when the dto or its count is null.
        findItem?.carStatisticsEntity?.inMaintenanceCount = dashboardDto?.serviceCreateTodayByCurrentUserCount?:0
        notifyItemChange(1)
    }
}
