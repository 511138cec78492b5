/*
 * Shows a warranty card built from the ServiceDto in the launching intent and lets the user save
 * it as an image. initData fills the card with one SurfaceSnapshotView for each orientation that
 * has maintenance items, then the part names, VIN, today's date and tenant name. It picks the
 * card's wording by whether the first item is a paint surface. The toolbar button then renders the
 * content view to a bitmap and passes it to the view model, which also keeps the dto.
 */
package com.selvelix.erp.modules.spray.warraycard

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.drawToBitmap
import com.selvelix.erp.R
import com.selvelix.erp.getViewModels
import com.selvelix.erp.base.VMBaseActivity
import com.selvelix.erp.bean.dto.ServiceDto
import com.selvelix.erp.databinding.ActivityWarranyCardBinding
import com.selvelix.erp.manager.UserManager
import com.selvelix.erp.modules.spray.CarOrientation
import com.selvelix.erp.modules.spray.SurfaceNewType
import com.selvelix.erp.utils.DatesUtils
import com.selvelix.erp.view.SurfaceSnapshotView
import com.selvelix.lib_base.utils.ScreenUtils
import java.util.Calendar

class WarrayCardActivity : VMBaseActivity<ActivityWarranyCardBinding, WarrayCardViewModel>() {
    override fun initVariableId(): Int {
        return 29
    }

    override fun getTitleString(): String {
        return "质保卡"
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        val saveText = this.getString(R.string.save)
        setToolBarRightTextWithBackground(
            saveText,
            R.drawable.app_bg_5469d4_radius_4
        ) { view ->
            // Saving renders the card as shown and uploads it; the view model hands the uploaded
            // address back under "url" (the button used to finish with an empty result instead).
            viewModel.saveBitmapToFile(binding.content.drawToBitmap())
        }
    }

    override fun initData() {
        super.initData()
        // With no extras or no "serviceDto" entry, nothing is filled in and the card keeps its
        // layout defaults.
        intent?.extras?.let {
            // The class-typed getParcelable is available from API 33, and older versions fall back
            // to the untyped call.
            val serviceDto: ServiceDto? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("serviceDto", ServiceDto::class.java)
            } else {
                it.getParcelable("serviceDto")
            }
            serviceDto?.let { dto ->
                viewModel.serviceDto = dto
                val sortedItems = dto.maintenances
                val allTypes = CarOrientation.entries
                val maintenanceCodes = allTypes.map { it.code }
                // Looping over CarOrientation.entries puts the snapshot views in that enum's
                // order, whatever order the maintenances arrive in.
                for (code in maintenanceCodes) {
                    // 筛选出属于当前方位的保养项
                    val filteredItems = sortedItems.filter {
                        it.spraySurfaceOrientation == code
                    }
                    if (filteredItems.isEmpty()) {
                        continue
                    }
                    val customView = SurfaceSnapshotView(this)
                    // Each view is as wide as the screen width minus 100, and its height follows
                    // its content.
                    val margin = ScreenUtils.getScreenWidth() - 100
                    binding.containerSurfaces.addView(
                        customView,
                        LinearLayoutCompat.LayoutParams(margin, LinearLayoutCompat.LayoutParams.WRAP_CONTENT)
                    )
                    customView.setSelectedMaintenances(this, filteredItems, dto.businessChannel)
                }

                // Items without a maintenance name are dropped, and each remaining name goes on
                // its own line after a comma.
                binding.tvParts.text = sortedItems.mapNotNull {
                    it.maintenance?.name
                }.joinToString(",\n")
                binding.tvVin.text = dto.vehicle?.vin
                // The warranty date is the device's current date when the card is shown, not a
                // date taken from the dto.
                val warrantyTime = DatesUtils.formatDate(Calendar.getInstance().time, "yyyy-MM-dd")
                binding.tvWarrantyTime.text = warrantyTime
                binding.tvTenantName.text = UserManager.getInstance().userBean?.tenant?.name ?: ""

                // Only the first item decides the card type. With no items, surfaceType is null,
                // isPaint is false, and the spot-repair texts are used.
                val surfaceType = sortedItems.firstOrNull()?.surfaceType?.code
                val isPaint = SurfaceNewType.PAINT.code == surfaceType
                binding.tvWarrantyType.text = if (isPaint) {
                    "星联-喷涂终身质保卡"
                } else {
                    "星联-鹦鹉闪点修终身质保卡"
                }
                binding.tvWarrantyProvider.text =
                    "* 保修的提供方为${if (isPaint) "星联全国授权网点" else "全国星联鹦鹉闪点修服务中心"}"

                binding.tvWarrantyScope.text =
                    "终身质保承诺包括由于油漆修补而造成的下列油漆质量缺陷：\n1、漆膜产生裂纹、龟裂或开裂；\n2、漆膜脱落或底材上任何涂层脱落；\n3、漆膜的严重褪色，失光；${if (isPaint) "\n4、因质量或工艺原因导致缺陷漆膜产生" else ""}"

                binding.tvUnWarrantyScope.text =
                    "如果油漆的缺陷是由于以下原因造成的，不在保修范围内：\n1、偶然情况下导致的漆膜刮痕、磨损或碎石痕;\n2、使用非汽车专用去污剂和醋、酸雨或工业残留等其他环境污染而导致的漆膜问题;\n3、由于车辆外因撞击行为所造成的物理损伤;\n4、客户在非星联公司网点油漆修复而产生的漆膜问题;\n5、授权网点事先向客户声明确认无法予以质保的;${if (isPaint) "\n6、未在联保激活有效期内激活的无法享受全国联保;" else ""}"
                binding.ivBottom.visibility = if (isPaint) View.GONE else View.VISIBLE
            }
        }
    }

    override fun initViewModel(): WarrayCardViewModel {
        return getViewModels(WarrayCardViewModel::class)
    }

    override fun createViewBinding(): ActivityWarranyCardBinding {
        return ActivityWarranyCardBinding.inflate(layoutInflater)
    }
}
