/*
 * Hosts the maintenance editor for one service order, which arrives as the "serviceDto" extra and
 * is returned the same way on Save. initData reads the order and asks the presenter for vehicle
 * model types. initView builds a pager of two to four tab fragments, each given that order. toSave
 * lets spray tabs cancel the save, merges every tab's rows and spray work orders into mServiceDto,
 * and finishes with RESULT_OK. The IService methods let fragments read vehicle types and rows
 * across all tabs.
 */
package com.selvelix.erp.modules.projectsAndParts

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selvelix.erp.R
import com.selvelix.erp.base.VBaseMVPActivity
import com.selvelix.erp.bean.dto.LookupDto
import com.selvelix.erp.bean.dto.ServiceDto
import com.selvelix.erp.bean.dto.ServiceMaintenanceDto
import com.selvelix.erp.bean.dto.VehicleModelTypeDto
import com.selvelix.erp.bean.dto.WorkOrderVehicleTypeDto
import com.selvelix.erp.bean.eventbus.PutServiceEvent
import com.selvelix.erp.databinding.ActivityProjectsAndPartsBinding
import com.selvelix.erp.isNullOrZero
import com.selvelix.erp.manager.UserManager
import com.selvelix.erp.modules.maintenances.CoverServiceMaintenanceFragment
import com.selvelix.erp.modules.maintenances.IService
import com.selvelix.erp.modules.maintenances.NormalServiceMaintenanceFragment
import com.selvelix.erp.modules.maintenances.SpotServiceMaintenanceFragment
import com.selvelix.erp.modules.maintenances.SprayServiceMaintenanceFragment
import com.selvelix.erp.modules.maintenances.VServiceMaintenanceFragment
import com.selvelix.erp.modules.spray.SurfaceNewType
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.erp.utils.Tools
import com.luck.picture.lib.utils.DoubleUtils
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus

class ProjectsAndPartsActivity : VBaseMVPActivity<ActivityProjectsAndPartsBinding, ProjectsAndPartsPresenter>(),
    IService {

    /**
     * Order being edited: read from the intent in initData, replaced by putServiceSuccess, and
     * changed in place by toSave before being returned.
     */
    private var mServiceDto: ServiceDto? = null
    /**
     * getVehicleTypes hands out this same list object, so callers see later changes to it.
     */
    private val vehicleTypes: MutableList<VehicleModelTypeDto> = ArrayList()
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setToolBarRightTextWithBackground(getString(R.string.save), R.drawable.app_bg_5469d4_radius_4) {
            // Ignores a quick second tap, so toSave, which finishes the activity, runs once.
            if (DoubleUtils.isFastDoubleClick()) {
                return@setToolBarRightTextWithBackground
            }
            toSave()
        }
        val tabs = Tools.getMaintenanceTabs(mServiceDto?.businessChannel)
        val adapter = MyViewPagerAdaper(this)
        binding.viewPager2.adapter = adapter
        // itemCount is 2 to 4, so the limit is 1 to 3 and every page stays alive. This keeps all
        // tab fragments in supportFragmentManager for toSave and the IService methods.
        binding.viewPager2.offscreenPageLimit = adapter.itemCount - 1
        binding.slideTabLayout.setViewPager2(binding.viewPager2, tabs.toTypedArray())

        var defaultIndex = 0
        // Position 1 is always the spray tab, so it opens first when this check fails.
        if (!Tools.isHeightLevelToNormal()) {
            defaultIndex = 1
        }
        binding.viewPager2.setCurrentItem(defaultIndex)
    }

    /**
     * The spray check runs first, so a refused save leaves mServiceDto unchanged.
     */
    private fun toSave() {
        /** 判断是否可以最终保存 */
        val sprays = supportFragmentManager.fragments.filterIsInstance<SprayServiceMaintenanceFragment>()
        // Any spray fragment returning true stops the save and keeps the activity open.
        sprays.forEach {
            if (it.onInterceptedToSaved()) return
        }

        val maintenances = mutableListOf<ServiceMaintenanceDto>()
        // Rows with a null or empty name are dropped. Rows are added in the reverse of the
        // fragment manager's order.
        supportFragmentManager.fragments.filterIsInstance<VServiceMaintenanceFragment>().reversed().forEach {
            // Only spray fragments have a surface type. Others get an empty string and match no
            // branch below.
            val surfaceType = if (it is SprayServiceMaintenanceFragment) it.getSurfaceType() else ""
            maintenances.addAll(it.getServiceMaintenances().filter { dto ->
                !dto.name.isNullOrEmpty()
            })
            // Copies only the work order that matches this fragment's surface type from the
            // fragment's own order. For example, a paint surface sets enosprayWorkOrder and leaves
            // the spot and cover work orders as they were.
            if (surfaceType == SurfaceNewType.SPOT_REPAIR.code
                || surfaceType == SurfaceNewType.SELVELIX_SPOT_REPAIR.code){
                /** 点修 */
                mServiceDto?.enospraySpotWorkOrder = it.mServiceDto?.enospraySpotWorkOrder
            }else if (surfaceType == SurfaceNewType.COVER_PAINT.code){
                /** 全表 */
                mServiceDto?.enosprayCoverWorkOrder = it.mServiceDto?.enosprayCoverWorkOrder
            }else if (surfaceType == SurfaceNewType.PAINT.code){
                mServiceDto?.enosprayWorkOrder = it.mServiceDto?.enosprayWorkOrder
            }
        }
        val result = getVehicleTypeChangedResult()
        mServiceDto?.vehicleTypeChange = result.first
        mServiceDto?.oldVehicleType = result.second
        mServiceDto?.newVehicleType = result.third

        mServiceDto?.maintenances = maintenances

        // Uses the same "serviceDto" key that initData reads.
        val data = Intent()
        val bundle = Bundle()
        bundle.putParcelable("serviceDto", mServiceDto)
        data.putExtras(bundle)
        setResult(RESULT_OK, data)
        finish()
    }

    fun putServiceToPostEvent() {
        EventBus.getDefault().post(PutServiceEvent(mServiceDto?.id))
    }

    /**
     * Replaces the held order with the server's refetched copy, so a later save starts from it.
     */
    fun putServiceSuccess(dto: ServiceDto) {
        hideProgressLoading()
        ToastUtils.showToast("保存成功")
        mServiceDto = dto
    }

    fun putServiceFail() {
        hideProgressLoading()
    }


    override fun initData() {
        super.initData()
        mServiceDto = intent.getParcelableExtra<ServiceDto>("serviceDto")

        UserManager.getInstance().initChargeMethod()
        UserManager.getInstance().initSystemAttribute()

        /** 获取车型分类 */
        mPresenter.vehicleTypes(mServiceDto)

    }

    override fun getTitleString(): String {
        return getString(R.string.service_maintenances)
    }

    /**
     * Tabs: 0 is normal, 1 is spray, then spot and cover when the business channel supports them.
     * The adapter holds the activity weakly and reads mServiceDto on every call.
     */
    private class MyViewPagerAdaper(fragmentActivity: ProjectsAndPartsActivity) :
        FragmentStateAdapter(fragmentActivity) {
        private val weakAct = WeakReference<ProjectsAndPartsActivity>(fragmentActivity)

        override fun getItemCount(): Int {
            val service = weakAct.get()?.mServiceDto
            val isSupportSpot = Tools.isSupportSpotSpray(service?.businessChannel)
            val isSupportCover = Tools.isSupportCoverSpray(service?.businessChannel)
            val count = if (isSupportSpot) 3 else 2
            return if (isSupportCover) count + 1 else count
        }

        override fun createFragment(position: Int): Fragment {
            val service = this.weakAct.get()?.mServiceDto
            val isSupportSpot = Tools.isSupportSpotSpray(service?.businessChannel)
            val isSupportCover = Tools.isSupportCoverSpray(service?.businessChannel)
            // Spray is matched first, so it is always at position 1. With both extra tabs, spot is
            // 2 and cover is 3. With only cover, the count is 3 and cover is 2. Everything else,
            // including 0, gets the normal tab.
            if (position == 1) {
                return SprayServiceMaintenanceFragment.newInstance(service)
            } else if (position == 2 && isSupportSpot) {
                return SpotServiceMaintenanceFragment.newInstance(service)
            } else if (position == itemCount - 1 && isSupportCover) {
                return CoverServiceMaintenanceFragment.newInstance(service)
            }
            return NormalServiceMaintenanceFragment.newInstance(service)
        }
    }

    companion object {
        const val TYPE_ADD = 1
    }

    override fun initPresenter(): ProjectsAndPartsPresenter {
        return ProjectsAndPartsPresenter()
    }

    override fun createViewBinding(): ActivityProjectsAndPartsBinding {
        return ActivityProjectsAndPartsBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        // Detaches the page listener that setViewPager2 attached in initView.
        binding.slideTabLayout.unregisterOnPageChangeCallback()
        super.onDestroy()
    }

    override fun getVehicleTypes(): MutableList<VehicleModelTypeDto> {
        return vehicleTypes
    }

    /**
     * Gives one entry per spray fragment. Each pairs the surface type with two vehicle codes: from
     * the first row that has an id (already saved) and from the first row without one (new).
     */
    override fun getWorkOrderVehicleTypes(): ArrayList<WorkOrderVehicleTypeDto> {
        val sprays = supportFragmentManager.fragments.filterIsInstance<SprayServiceMaintenanceFragment>()
        val result = sprays.map {
            val maintenances = it.getServiceMaintenances()
            val fVehicle = maintenances.find {
                !it.id.isNullOrZero()
            }?.vehicle?.code

            // Falls back to the saved code. A tab with saved vehicle A and no new row gives (A,
            // A). With no saved row, the first code is null.
            val sVehicle = maintenances.find {
                it.id.isNullOrZero()
            }?.vehicle?.code ?: fVehicle

            WorkOrderVehicleTypeDto(LookupDto(it.getSurfaceType()), fVehicle, sVehicle)
        }
        return ArrayList(result)
    }

    /**
     * Unlike toSave, this keeps unnamed rows and the fragment manager's own order.
     */
    override fun getAllServiceMaintenances(): List<ServiceMaintenanceDto> {
        val maintenances = mutableListOf<ServiceMaintenanceDto>()
        supportFragmentManager.fragments.filterIsInstance<VServiceMaintenanceFragment>().forEach {
            maintenances.addAll(it.getServiceMaintenances())
        }
        return maintenances
    }


}
