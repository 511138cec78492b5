/*
 * Builds the app's ViewModels by class through one process-wide factory. getInstance creates that
 * factory lazily, taking its repository from Injection.providerDemoRepository, and create matches
 * the requested class against a fixed table, building each match with its no-argument constructor.
 * destoryInstance clears the cached factory, so the next getInstance call builds a new one and
 * asks Injection for a repository again. ViewModels already created are not affected by clearing
 * it.
 */
package com.selvelix.erp.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import com.selvelix.erp.bottomsheet.ble.colorpanel.threenh.ThreeNHColorPanelListViewModel
import com.selvelix.erp.bottomsheet.ble.colorpanel.xrite.XriteColorPanelListViewModel
import com.selvelix.erp.bottomsheet.ble.scan.threenh.ThreeNHScanDeviceViewModel
import com.selvelix.erp.bottomsheet.ble.scan.xrite.XriteScanDeviceViewModel
import com.selvelix.erp.data.ErpRepository
import com.selvelix.erp.modules.colorpanelcompare.ColorPanelTextureCompareViewModel
import com.selvelix.erp.modules.common.formulaCompare.FormulaCompareViewModel
import com.selvelix.erp.modules.common.formuladetail.FormulaDetailViewModel
import com.selvelix.erp.modules.common.jobhistorydetail.JobHistoryDetailViewModel
import com.selvelix.erp.modules.common.labor.SendLaborViewModel
import com.selvelix.erp.modules.job.JobDetailViewModel
import com.selvelix.erp.modules.jobhistory.JobHistoryMainViewModel
import com.selvelix.erp.modules.jobhistory.fragment.JobHistoryListViewModel
import com.selvelix.erp.modules.order.color.CoverColorViewModel
import com.selvelix.erp.modules.order.subtype.SprayWorkOrderSubTypeViewModel
import com.selvelix.erp.modules.scan.v3.ScanViewModel
import com.selvelix.erp.modules.spray.v2.SprayViewModel
import com.selvelix.erp.modules.spray.warraycard.WarrayCardViewModel
import com.selvelix.erp.modules.sprayflow.board.SprayFlowHomeViewModel
import com.selvelix.erp.modules.sprayflow.board.manager.SprayManagerHomeViewModel
import com.selvelix.erp.modules.sprayflow.board.technician.board.SprayTechnicianBoardViewModel
import com.selvelix.erp.modules.sprayflow.board.technician.orderlist.TechnicianOrderListViewModel
import com.selvelix.erp.modules.sprayflow.chooseservice.SprayFlowChooseServiceListViewModel
import com.selvelix.erp.modules.sprayflow.detail.SprayShopDetailViewModel
import com.selvelix.erp.modules.sprayflow.dispatchdetail.SprayFlowOrderDispatchDetailViewModel
import com.selvelix.erp.modules.sprayflow.joblist.SprayFlowChooseJobViewModel
import com.selvelix.erp.modules.sprayflow.servicelist.SprayShopServiceListViewModel
import com.selvelix.erp.modules.sprayflow.surfacelist.SprayShopSurfaceViewModel

/**
 * Implements the CreationExtras form of create, so it can be passed wherever a ViewModelProvider
 * expects a factory.
 */
class AppViewModelFactory(val repository: ErpRepository): ViewModelProvider.Factory {
    companion object{
        @Volatile
        private var instance: AppViewModelFactory? = null
        @JvmStatic
        fun getInstance(): AppViewModelFactory = instance ?: synchronized(AppViewModelFactory::class.java){
            instance ?: AppViewModelFactory(Injection.providerDemoRepository())
                .also { instance = it }
        }
        @JvmStatic
        fun destoryInstance(){
            instance =null
        }
    }

    /**
     * Each matched branch returns a new instance; keeping a ViewModel across configuration changes
     * is up to the ViewModelStore that calls this.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Branches are tried top to bottom and the first isAssignableFrom match wins, so a request
        // for a class that is a supertype of several listed classes gets the first of them. The
        // result is cast to T without a check. Unlisted classes fall through to the default
        // Factory.create, which in the lifecycle library ends in an UnsupportedOperationException.
        return when {

            modelClass.isAssignableFrom(JobHistoryListViewModel::class.java) -> JobHistoryListViewModel()
            modelClass.isAssignableFrom(JobHistoryMainViewModel::class.java) -> JobHistoryMainViewModel()

            modelClass.isAssignableFrom(JobDetailViewModel::class.java) -> JobDetailViewModel()
            modelClass.isAssignableFrom(FormulaDetailViewModel::class.java) -> FormulaDetailViewModel()
            modelClass.isAssignableFrom(JobHistoryDetailViewModel::class.java) -> JobHistoryDetailViewModel()
            modelClass.isAssignableFrom(SendLaborViewModel::class.java) -> SendLaborViewModel()

            modelClass.isAssignableFrom(ThreeNHScanDeviceViewModel::class.java) -> ThreeNHScanDeviceViewModel()
            modelClass.isAssignableFrom(XriteScanDeviceViewModel::class.java) -> XriteScanDeviceViewModel()

            modelClass.isAssignableFrom(ThreeNHColorPanelListViewModel::class.java) -> ThreeNHColorPanelListViewModel()
            modelClass.isAssignableFrom(XriteColorPanelListViewModel::class.java) -> XriteColorPanelListViewModel()

            modelClass.isAssignableFrom(ColorPanelTextureCompareViewModel::class.java) -> ColorPanelTextureCompareViewModel()
            modelClass.isAssignableFrom(FormulaCompareViewModel::class.java) -> FormulaCompareViewModel()


            modelClass.isAssignableFrom(SprayViewModel::class.java) -> SprayViewModel()
            modelClass.isAssignableFrom(WarrayCardViewModel::class.java) -> WarrayCardViewModel()


            modelClass.isAssignableFrom(SprayWorkOrderSubTypeViewModel::class.java) -> SprayWorkOrderSubTypeViewModel()
            modelClass.isAssignableFrom(CoverColorViewModel::class.java) -> CoverColorViewModel()

            modelClass.isAssignableFrom(ScanViewModel::class.java) -> ScanViewModel()


            modelClass.isAssignableFrom(SprayFlowHomeViewModel::class.java) -> SprayFlowHomeViewModel()
            modelClass.isAssignableFrom(SprayShopDetailViewModel::class.java) -> SprayShopDetailViewModel()

            modelClass.isAssignableFrom(SprayManagerHomeViewModel::class.java) -> SprayManagerHomeViewModel()
            modelClass.isAssignableFrom(SprayTechnicianBoardViewModel::class.java) -> SprayTechnicianBoardViewModel()
            modelClass.isAssignableFrom(TechnicianOrderListViewModel::class.java) -> TechnicianOrderListViewModel()
            modelClass.isAssignableFrom(SprayShopSurfaceViewModel::class.java) -> SprayShopSurfaceViewModel()
            modelClass.isAssignableFrom(SprayShopServiceListViewModel::class.java) -> SprayShopServiceListViewModel()
            modelClass.isAssignableFrom(SprayFlowChooseJobViewModel::class.java) -> SprayFlowChooseJobViewModel()
            modelClass.isAssignableFrom(SprayFlowChooseServiceListViewModel::class.java) -> SprayFlowChooseServiceListViewModel()
            modelClass.isAssignableFrom(SprayFlowOrderDispatchDetailViewModel::class.java) -> SprayFlowOrderDispatchDetailViewModel()


            else -> super.create(modelClass, extras)
        } as T
    }

}
