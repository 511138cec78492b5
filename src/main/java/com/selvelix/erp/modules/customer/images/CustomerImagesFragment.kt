/*
 * Shows a three-column grid of a customer's and vehicle's document photos and writes photo changes
 * back into the VehicleDto and CustomerDto held by the fragment. getImageList turns the two DTOs
 * into rows: section rows, one slot per single-photo document, then up to ten car-body photos and
 * an add slot. A click on an empty slot opens a picker whose result is uploaded and passed to
 * addImageUrls. A click on a filled slot opens a preview whose OK result calls removeImageUrl.
 * Both results depend on clickPosition, which the click handler sets before either launcher runs.
 */
package com.selvelix.erp.modules.customer.images

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import com.selvelix.erp.R
import com.selvelix.erp.adapter.CustomerImagesAdapter
import com.selvelix.erp.base.VBaseFragment
import com.selvelix.erp.bean.CustomerImagesEntity
import com.selvelix.erp.bean.dto.CustomerDto
import com.selvelix.erp.bean.dto.VehicleDto
import com.selvelix.erp.databinding.FragmentImagesBinding
import com.selvelix.erp.modules.customer.CustomerActivity
import com.selvelix.erp.pictures.newLocalMedia
import com.selvelix.erp.utils.ChooseWindowUtils
import com.selvelix.erp.utils.OssUploadCallback
import com.selvelix.erp.utils.OssUploadUtils
import com.selvelix.erp.utils.PictureSelectorUtils
import com.selvelix.erp.utils.ResUtils
import com.selvelix.erp.utils.StringUtils
import com.selvelix.erp.view.ChooseListPopupWindow
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia

/**
 * Callers set the two DTOs through newInstance or resetData, and the grid is rebuilt from them;
 * edits change the DTO objects directly.
 */
class CustomerImagesFragment : VBaseFragment<FragmentImagesBinding>() {

    // 车辆信息
    var mVehicleDto: VehicleDto? = null

    // 客户信息
    var mCustomerDto: CustomerDto? = null

    // 当前点击图片的位置
    private var clickPosition = -1

    /**
     * Created on first use so that initUI and resetData share one adapter instance.
     */
    private val imageAdapter: CustomerImagesAdapter by lazy {
        CustomerImagesAdapter()
    }

    // 图片选择弹窗
    private val mImageChooseAlert: ChooseListPopupWindow? by lazy {
        // Used for every empty slot except the car-body add slot; it is built once, with the
        // picker launcher, and then reused. Nothing is built while the fragment has no activity.
        activity?.let { act ->
            ChooseWindowUtils.createPictureSelector(
                act,
                SelectMimeType.ofImage(),
                1,
                true,
                false,
                launcher = addPictureLauncher,
                callback = object : ChooseListPopupWindow.ChooseItemClickLisenter<String> {
                    override fun clickItem(s: String?) {
                        // A choice other than taking a photo leaves the activity flag unchanged.
                        if (getString(R.string.take_photo) == s) {
                            (activity as? CustomerActivity)?.apply {
                                startedOtherCamera = true
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * An OK result from the preview is handled as removing the photo at clickPosition; any other
     * result code leaves the grid unchanged.
     */
    private val previewLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.getStringExtra("type")
                removeImageUrl()
            }
        }

    /**
     * Receives the picker result, uploads the chosen images, and passes the new URLs to
     * addImageUrls, which places them according to the slot at clickPosition.
     */
    private val addPictureLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val selectList = PictureSelector.obtainSelectorList(result.data)
                // An empty or missing selection starts no upload and shows no loading indicator.
                if (selectList.isNullOrEmpty()) return@registerForActivityResult
                OssUploadUtils.getInstance().uploadImages(
                    selectList,
                    object : OssUploadCallback() {
                        override fun uploadStart() {
                            super.uploadStart()
                            showProgressLoading()
                        }

                        // Loading is shown on uploadStart and hidden on both success and failure,
                        // so a failed upload does not leave the indicator on screen.
                        override fun uploadSuccess(uploadUrls: List<LocalMedia>) {
                            super.uploadSuccess(uploadUrls)
                            hideProgressLoading()
                            val uploadImagesList: MutableList<String> = mutableListOf()
                            uploadUrls.forEach {
                                // Each uploaded path goes through handleImageUrlAddWaterMark; a
                                // null result drops that image, so fewer URLs than uploads can
                                // reach addImageUrls.
                                StringUtils.handleImageUrlAddWaterMark(it.path, false)?.let { url ->
                                    uploadImagesList.add(url)
                                }
                            }
                            addImageUrls(uploadImagesList)
                        }

                        override fun uploadFail(message: String?) {
                            super.uploadFail(message)
                            hideProgressLoading()
                        }
                    },
                    "serviceVehicleImages"
                )
            }
        }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentImagesBinding {
        return FragmentImagesBinding.inflate(inflater, container, false)
    }


    /**
     * The grid is filled from the DTOs present at this point, so newInstance must set them before
     * the view is created.
     */
    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)
        binding?.rvImages?.setHasFixedSize(true)
        binding?.rvImages?.layoutManager = GridLayoutManager(context, 3)
        binding?.rvImages?.adapter = imageAdapter
        imageAdapter.setNewInstance(getImageList())
        imageAdapter.setOnItemClickListener { _, _, position ->
            val customerImagesEntity = imageAdapter.getItem(position) ?: return@setOnItemClickListener
            // Stored for the launcher callbacks, which run later and read the slot from this
            // index.
            clickPosition = position
            // 处理图片预览及其他逻辑
            if (customerImagesEntity.imageUrl.isNullOrEmpty()) {
                if (ResUtils.getString(R.string.car_body) == customerImagesEntity.imageTitle) {
                    // Counts the photos still allowed. For example, 7 stored car-body URLs give 10
                    // - 7 = 3, and a missing vehicle gives 10.
                    val maxSelectNum = 10 - (mVehicleDto?.imgUrls?.size ?: 0)
                    // This picker is built again on every click, unlike mImageChooseAlert, so that
                    // it always carries the current remaining count.
                    ChooseWindowUtils.createPictureSelector(
                        activity,
                        SelectMimeType.ofImage(),
                        2,
                        true,
                        false,
                        maxSelectNum,
                        addPictureLauncher,
                        object : ChooseListPopupWindow.ChooseItemClickLisenter<String> {
                            override fun clickItem(s: String?) {
                                if (getString(R.string.take_photo) == s) {
                                    (activity as? CustomerActivity)?.apply {
                                        startedOtherCamera = true
                                    }
                                }
                            }
                        }
                    )?.show()
                } else {
                    // Checking isShowing prevents a second show call while the shared popup is
                    // already open.
                    if (mImageChooseAlert?.isShowing == false) {
                        mImageChooseAlert?.show()
                    }
                }
            } else {
                // A filled slot is previewed as a single LocalMedia made from its URL.
                val media = newLocalMedia(customerImagesEntity.imageUrl)
                PictureSelectorUtils.openPreview(
                    activity,
                    true,
                    localMedias = arrayListOf(media),
                    launcher = previewLauncher
                )
            }
        }
    }

    /**
     * 重置车辆及客户信息
     */
    fun resetData(vehicleDto: VehicleDto?, customerDto: CustomerDto?) {
        // clickPosition is not reset here, so it can still refer to a row from the old grid.
        mVehicleDto = vehicleDto
        mCustomerDto = customerDto
        imageAdapter.setNewInstance(getImageList())
    }

    /**
     * 处理多张图片
     */
    internal fun addImageUrls(imageUrls: List<String>) {
        // The guards stop late upload callbacks from changing a grid that is gone or an index that
        // is no longer valid.
        if (imageUrls.isEmpty()) return
        if (activity?.isFinishing == true || activity?.isDestroyed == true) return
        if (clickPosition == -1 || clickPosition >= imageAdapter.data.size) return
        val customerImagesEntity = imageAdapter.getItemOrNull(clickPosition) ?: return
        // Car-body photos are added as new rows; every other slot keeps one photo, and only the
        // first URL is used.
        if (customerImagesEntity.imageTitle == ResUtils.getString(R.string.car_body)) {
            // 如果是车身图片，支持多选
            val images = mVehicleDto?.imgUrls?.toMutableList() ?: mutableListOf()
            images.addAll(imageUrls)
            // Inserts the new rows just before the last row, which is the add slot. For example,
            // with 8 photos the add slot is at index 20, and two new photos take indexes 20 and
            // 21.
            imageAdapter.addData(
                imageAdapter.data.size - 1,
                imageUrls.map { CustomerImagesEntity(imageTitle = ResUtils.getString(R.string.car_body), imageUrl = it) }
            )
            // 照片达到10张时移除底部增加按钮
            if (images.size >= 10) {
                imageAdapter.removeAt(imageAdapter.data.size - 1)
            }
            // If mVehicleDto is null the grid still changes but no URLs are stored.
            mVehicleDto?.imgUrls = images
        } else {
            handleImageUrl(imageUrls.firstOrNull())
        }
    }

    /**
     * 删除图片
     */
    private fun removeImageUrl() {
        if (activity?.isFinishing == true || activity?.isDestroyed == true) return
        if (clickPosition == -1 || clickPosition >= imageAdapter.data.size) return
        val customerImagesEntity = imageAdapter.getItem(clickPosition) ?: return
        if (customerImagesEntity.imageTitle == ResUtils.getString(R.string.car_body)) {
            // The DTO list is copied, edited and then assigned back as a whole, not changed in
            // place.
            val images = mVehicleDto?.imgUrls?.toMutableList()
            val orgSize = images?.size ?: 0
            // 车身图片从列表第12项开始
            val realPosition = clickPosition - 1 - 11
            // A mapped index outside the stored list leaves the DTO unchanged, but the row is
            // still removed below.
            if (realPosition in 0..<orgSize) {
                images?.removeAt(realPosition)
                mVehicleDto?.imgUrls = images
            }
            imageAdapter.removeAt(clickPosition)
            // 如果原先有10张照片，底部补增加按钮
            if (orgSize >= 10 && images?.size ?: 0 < 10) {
                imageAdapter.addData(CustomerImagesEntity(imageTitle = ResUtils.getString(R.string.car_body)))
            }
        } else {
            // Passing null clears the DTO field that belongs to this slot and empties the slot.
            handleImageUrl(null)
        }
    }

    /**
     * 处理单张图片
     */
    private fun handleImageUrl(imageUrl: String?) {
        // Matches the row title to a resource string to choose which DTO field receives the URL; a
        // null or empty URL clears that field.
        if (activity?.isFinishing == true || activity?.isDestroyed == true) return
        if (clickPosition == -1 || clickPosition >= imageAdapter.data.size) return
        val customerImagesEntity = imageAdapter.getItemOrNull(clickPosition) ?: return
        when (customerImagesEntity.imageTitle) {
            ResUtils.getString(R.string.driver_license_front) -> {
                mVehicleDto?.driverLicenceFirstUrls =
                    if (imageUrl.isNullOrEmpty()) arrayListOf() else arrayListOf(imageUrl)
            }

            ResUtils.getString(R.string.driver_license_back) -> {
                mVehicleDto?.driverLicenceSecondUrls =
                    if (imageUrl.isNullOrEmpty()) arrayListOf() else arrayListOf(imageUrl)
            }

            ResUtils.getString(R.string.driver_license_follower) -> {
                mVehicleDto?.driverLicenceThirdUrls =
                    if (imageUrl.isNullOrEmpty()) arrayListOf() else arrayListOf(imageUrl)
            }

            ResUtils.getString(R.string.idcard_front) -> {
                // The ID card fields are single strings, so clearing them stores an empty string
                // instead of an empty list.
                mCustomerDto?.identityCardFrontUrl = imageUrl ?: ""
            }

            ResUtils.getString(R.string.idcard_back) -> {
                mCustomerDto?.identityCardBackUrl = imageUrl ?: ""
            }

            ResUtils.getString(R.string.driver_licensen) -> {
                mCustomerDto?.driverLicenceUrls =
                    if (imageUrl.isNullOrEmpty()) arrayListOf() else arrayListOf(imageUrl)
            }

            ResUtils.getString(R.string.name_plate) -> {
                mVehicleDto?.nameplateUrls =
                    if (imageUrl.isNullOrEmpty()) arrayListOf() else arrayListOf(imageUrl)
            }
        }
        // The row is updated even when no branch matched its title, so the grid can show a photo
        // that is not stored in either DTO.
        customerImagesEntity.imageUrl = imageUrl
        imageAdapter.notifyItemChanged(clickPosition)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the shared uploader when the view is destroyed; upload callbacks can still arrive
        // later, which is why the handlers check the activity state.
        OssUploadUtils.getInstance().clear()
    }

    /**
     * Row order is fixed: indexes 0, 4, 7, 9 and 11 are section rows, the slots sit between them,
     * and car-body photos start at index 12, which removeImageUrl depends on.
     */
    private fun getImageList(): ArrayList<CustomerImagesEntity> {
        val imageList = arrayListOf<CustomerImagesEntity>()
        // This row and the other section rows are built with one positional argument and no URL.
        imageList.add(CustomerImagesEntity("行驶证"))
        imageList.add(
            CustomerImagesEntity(
                imageTitle = ResUtils.getString(R.string.driver_license_front),
                imageUrl = mVehicleDto?.driverLicenceFirstUrls?.firstOrNull()
            )
        )
        imageList.add(
            CustomerImagesEntity(
                imageTitle = ResUtils.getString(R.string.driver_license_back),
                imageUrl = mVehicleDto?.driverLicenceSecondUrls?.firstOrNull()
            )
        )
        imageList.add(
            CustomerImagesEntity(
                imageTitle = ResUtils.getString(R.string.driver_license_follower),
                imageUrl = mVehicleDto?.driverLicenceThirdUrls?.firstOrNull()
            )
        )
        imageList.add(CustomerImagesEntity("身份证"))
        imageList.add(
            CustomerImagesEntity(
                imageTitle = ResUtils.getString(R.string.idcard_front),
                imageUrl = mCustomerDto?.identityCardFrontUrl
            )
        )
        imageList.add(
            CustomerImagesEntity(
                imageTitle = ResUtils.getString(R.string.idcard_back),
                imageUrl = mCustomerDto?.identityCardBackUrl
            )
        )
        imageList.add(CustomerImagesEntity("驾驶证"))
        imageList.add(
            CustomerImagesEntity(
                imageTitle = ResUtils.getString(R.string.driver_licensen),
                imageUrl = mCustomerDto?.driverLicenceUrls?.firstOrNull()
            )
        )
        imageList.add(CustomerImagesEntity("铭牌"))
        imageList.add(
            CustomerImagesEntity(
                imageTitle = ResUtils.getString(R.string.name_plate),
                imageUrl = mVehicleDto?.nameplateUrls?.firstOrNull()
            )
        )
        imageList.add(CustomerImagesEntity("车身图片"))
        // Each stored car-body URL becomes its own row, in list order.
        mVehicleDto?.imgUrls?.forEach { url ->
            imageList.add(
                CustomerImagesEntity(
                    imageTitle = ResUtils.getString(R.string.car_body),
                    imageUrl = url
                )
            )
        }
        // 车身图片不足10张时底部补增加按钮
        if (mVehicleDto?.imgUrls?.size ?: 0 < 10) {
            imageList.add(
                CustomerImagesEntity(
                    imageTitle = ResUtils.getString(R.string.car_body)
                )
            )
        }
        return imageList
    }


    companion object {
        @JvmStatic
        fun newInstance(vehicleDto: VehicleDto?, customerDto: CustomerDto?) =
            CustomerImagesFragment().apply {
                // The DTOs are assigned before the fragment is attached, so initUI builds its
                // first grid from them.
                mCustomerDto = customerDto
                mVehicleDto = vehicleDto
            }
    }
}
