/*
 * Lets the user add photos taken around the car: a grid shows an add tile, tapping it opens the
 * picture chooser, chosen pictures are uploaded, and their watermarked URLs are appended to the
 * grid. After each successful upload the full URL list is sent to the parent fragment through
 * ICarCheckChangedLisenter. resetData empties the grid back to the single add tile.
 */
package com.selvelix.erp.modules.car.cyclecheck

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.selvelix.erp.adapter.CarImagesAdapter
import com.selvelix.erp.base.VBaseFragment
import com.selvelix.erp.bean.VehicleImageMultiEntity
import com.selvelix.erp.bean.dto.ServiceDto
import com.selvelix.erp.bean.dto.ServiceVehicleImgUrlDto
import com.selvelix.erp.databinding.FragmentCycleCheckBinding
import com.selvelix.erp.modules.car.ICarCheckChangedLisenter
import com.selvelix.erp.utils.ChooseWindowUtils
import com.selvelix.erp.utils.OssUploadCallback
import com.selvelix.erp.utils.OssUploadUtils
import com.selvelix.erp.utils.StringUtils
import com.selvelix.erp.utils.VehicleImageSpanSizeLookup

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * 环车检查 (part of the receive-car page): pictures taken around the car, uploaded and handed to
 * the page as the vehicle's images.
 */
class CycleCheckFragment : VBaseFragment<FragmentCycleCheckBinding>() {

    companion object {
        @JvmStatic
        fun newInstance() = CycleCheckFragment()
    }

    private val imagesAdapter by lazy { CarImagesAdapter() }

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment reaches STARTED; registering later, such as in a click handler, throws.
     */
    private val addPictureLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val selectList = PictureSelector.obtainSelectorList(result.data)
                // A cancelled chooser or an empty selection ends here without showing the loading
                // indicator.
                if (selectList.isNullOrEmpty()) return@registerForActivityResult
                // The loading indicator is shown on upload start and hidden on both success and
                // failure; a failed upload adds nothing and does not notify the parent.
                OssUploadUtils.getInstance().uploadImages(selectList, object : OssUploadCallback() {
                    override fun uploadStart() {
                        super.uploadStart()
                        showProgressLoading()
                    }

                    override fun uploadSuccess(uploadUrls: List<LocalMedia>) {
                        super.uploadSuccess(uploadUrls)
                        hideProgressLoading()
                        // Each uploaded item becomes an image tile whose URL is its path passed
                        // through the watermark helper; addData appends the tiles after the
                        // existing entries.
                        imagesAdapter.addData(uploadUrls.map {
                            VehicleImageMultiEntity(
                                VehicleImageMultiEntity.TYPE_IMAGE,
                                ServiceVehicleImgUrlDto(vehicleImgUrl = StringUtils.handleImageUrlAddWaterMark(it.path, false))
                            )
                        })
                        postImagesChanged()
                    }

                    override fun uploadFail(message: String?) {
                        super.uploadFail(message)
                        hideProgressLoading()
                    }
                })
            }
        }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCycleCheckBinding =
        FragmentCycleCheckBinding.inflate(inflater, container, false)

    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)
        binding?.rvImages?.layoutManager = GridLayoutManager(activity, 3)
        imagesAdapter.setGridSpanSizeLookup(VehicleImageSpanSizeLookup())
        binding?.rvImages?.adapter = imagesAdapter
        imagesAdapter.setNewInstance(arrayListOf(VehicleImageMultiEntity(VehicleImageMultiEntity.TYPE_ADD)))
        // Only a tap on the add tile reacts; taps on uploaded images are ignored here.
        imagesAdapter.setOnItemClickListener { _, _, position ->
            if (imagesAdapter.getItemOrNull(position)?.itemType == VehicleImageMultiEntity.TYPE_ADD) {
                ChooseWindowUtils.createPictureSelector(activity, launcher = addPictureLauncher)?.show()
            }
        }
    }

    fun resetData(service: ServiceDto?) {
        imagesAdapter.setNewInstance(arrayListOf(VehicleImageMultiEntity(VehicleImageMultiEntity.TYPE_ADD)))
    }

    private fun postImagesChanged() {
        // Entries whose URL is null are left out, and if the parent fragment does not implement
        // ICarCheckChangedLisenter the list is dropped without any error.
        val images = imagesAdapter.data.mapNotNull { it.vehicleImageUrlDto?.vehicleImgUrl }
        (parentFragment as? ICarCheckChangedLisenter)?.onCycleChechChanged(images)
    }
}
