/*
 * Hosts a tabbed detail screen for one stock transfer-out record. initData asks the presenter to
 * load the record by the intent id, and the presenter answers through getStockOutSuccess. That
 * method stores the record, then either creates the three tab fragments on the first load or
 * refreshes them afterwards. The confirm button audits the record and closes the screen on
 * success. A result from the logistics tab sends an update, which is followed by a reload.
 */
package com.selvelix.erp.modules.sprayoa.inventory.stockout

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.EnocloudStockTransferOutDto
import com.selvelix.erp.bean.enum_.StockTransferOutStatus
import com.selvelix.erp.databinding.ActivityCommonTabDialogBinding
import com.selvelix.erp.databinding.FloatingSprayInventoryInLayoutBinding
import com.selvelix.erp.modules.common.CommonTabDialogActivity
import com.selvelix.erp.utils.OssUploadUtils

class StockTransferOutDetailActivity:CommonTabDialogActivity<StockTransferOutDetailPresenter>() {

    private var stockTransferOutDto: EnocloudStockTransferOutDto? = null

    override fun initData() {
        super.initData()
        intent?.apply {
            // A missing id defaults to 0, which the presenter rejects, so nothing loads.
            mPresenter.getStcokOut(getLongExtra("id", 0))
        }
        supportFragmentManager.setFragmentResultListener(
            "updateLogisticsRequestKey",
            this
        ){
            requestKey,bundle->
            if (requestKey == "updateLogisticsRequestKey"){
                if (bundle.getBoolean("update")){
                    // Images are taken only from a StockTransferOutLogisticsFragment found under
                    // this tag. Any other result leaves the list null, and no update is sent.
                    val fragment = supportFragmentManager.findFragmentByTag("f2")
                    var logisticsImages: List<String>? = null
                    if (fragment is StockTransferOutLogisticsFragment){
                         logisticsImages = fragment.getLogisticsImages()
                    }
                    if (logisticsImages != null){
                       // The image list is replaced by the fragment's current images.
                       stockTransferOutDto?.imgUrls = logisticsImages
                        // After saving, the presenter reloads the record, which runs
                        // getStockOutSuccess again and refreshes every tab.
                        mPresenter.updateStockOut(stockTransferOutDto)
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        (floatingViewBinding as FloatingSprayInventoryInLayoutBinding).btn.run {
            text = getString(R.string.sure_stock_transfer_out_btn)
            setOnClickListener(this@StockTransferOutDetailActivity)
        }

    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v?.id){
            // The id comes from the last loaded record. Before any load it is null, and the
            // presenter sends nothing.
            R.id.btn -> mPresenter.auditStockOut(stockTransferOutDto?.id)
        }
    }

    override fun getTabTitles(): Array<String> {
        return arrayOf(
            getString(R.string.basic_information),
            getString(R.string.stock_transfer_out_list),
            getString(R.string.logistics_list))
    }

    fun getStockOutSuccess(stockTransferOutDto: EnocloudStockTransferOutDto){
        this.stockTransferOutDto = stockTransferOutDto
        mFragments?.run {
            // An empty list means this is the first load. The fragments are then added in the
            // order of getTabTitles, and the pager is built once. Later loads only refresh the
            // existing fragments.
            if (isNotEmpty()){
                for (f in this){
                    if (f is StockTransferOutBasicInformationFragment){
                        f.resetStockTransferOut(stockTransferOutDto)
                    }else if (f is StockTransferOutGoodsFragment){
                        f.resetStockTransferOut(stockTransferOutDto)
                    }else if (f is StockTransferOutLogisticsFragment){
                        f.resetStockTransferDto(stockTransferOutDto)
                    }
                }
            }else{
                this.add(
                    StockTransferOutBasicInformationFragment.newInstance(stockTransferOutDto)
                )
                this.add(
                    StockTransferOutGoodsFragment.newInstance(stockTransferOutDto)
                )
                this.add(
                    StockTransferOutLogisticsFragment.newInstance(
                        stockTransferOutDto
                    )
                )
                setViewPager2UI()
            }

        }
        // Index 1 is the transfer-out list tab in getTabTitles, and it is paired with the number
        // of goods lines.
        setTabViews(1, stockTransferOutDto.stockTransferOutGoods.size)
        resetBottomButton()
    }

    fun auditStockOutSuccess(){
        closeActivity()
    }

    private fun resetBottomButton() {
        // Only a record in PROPOSAL status shows the confirm button. Any other status, or a null
        // record or status, hides the container.
        when (stockTransferOutDto?.status?.code) {
            StockTransferOutStatus.PROPOSAL.code -> {
               binding.floatingContainer.visibility = View.VISIBLE

            }
            else -> {
                binding.floatingContainer.visibility = View.GONE

            }
        }
    }

    override fun onDestroy() {
        OssUploadUtils.getInstance().clear()
        super.onDestroy()
    }


    override fun createFloatingViewBinding(): ViewBinding {
        // With attachToRoot set to true, the layout goes straight into floatingContainer, whose
        // visibility resetBottomButton toggles.
        return FloatingSprayInventoryInLayoutBinding.inflate(
            layoutInflater,
            binding.floatingContainer,
            true
        )
    }

    override fun initPresenter(): StockTransferOutDetailPresenter {
        return StockTransferOutDetailPresenter()
    }

    override fun getTitleString(): String {
        return getString(R.string.stock_transfer_out_detail)
    }
}
