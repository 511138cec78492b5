/*
 * Shows spray-cover images in a bottom sheet, built from a parcelable list and an editable flag
 * passed through the arguments. The adapter calls back here to add or preview an image. Adding
 * opens a single-image picker, uploads the pick with OssUploadUtils and pushes the resulting URL
 * into the adapter. An OK result from preview is reported to the adapter as a null image. In
 * editable mode, confirm gathers every non-empty before and after URL and hands them to the
 * callback registered through addOnSprayCoverImagesCallback. mAdapter is created in initViews,
 * which must run before either launcher delivers a result.
 */
package com.selvelix.erp.bottomsheet

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvelix.erp.adapter.image.SprayCoverImageAdapter
import com.selvelix.erp.bean.dto.spraycover.CoverImageUrlDto
import com.selvelix.erp.bean.dto.spraycover.toCoverImages
import com.selvelix.erp.databinding.FragmentSprayCoverImagesBinding
import com.selvelix.erp.pictures.newLocalMedia
import com.selvelix.erp.utils.ChooseWindowUtils
import com.selvelix.erp.utils.OssUploadCallback
import com.selvelix.erp.utils.OssUploadUtils
import com.selvelix.erp.utils.PictureSelectorUtils
import com.selvelix.erp.utils.StringUtils
import com.selvelix.erp.view.ChooseListPopupWindow
import com.selvelix.lib_base.bottomSheet.CommonBottomSheetFragment
import com.selvelix.lib_base.view.BottomSheetModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia

class SprayCoverImagesBottomSheetFragment :
    CommonBottomSheetFragment<FragmentSprayCoverImagesBinding>(), SprayCoverImageAdapter.OnSprayCoverImageItemClickListener {

    companion object {
        const val TAG = "SprayCoverImagesBottomS"

        @JvmStatic
        fun newInstance(list: ArrayList<CoverImageUrlDto>, editable: Boolean) : SprayCoverImagesBottomSheetFragment {
            val fragment = SprayCoverImagesBottomSheetFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList("images", list)
            bundle.putBoolean("editable", editable)
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * Assigned in initViews. Launcher results that touch it before then would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: SprayCoverImageAdapter

    private var editable: Boolean = false

    private var listener: OnSprayCoverImageCallback? = null

    /**
     * Registered during property initialization, because registerForActivityResult must be called
     * before the fragment is created.
     */
    private val previewLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            it.data?.getStringExtra("type")
            mAdapter.notifyImage(null)
        }
    }

    private val addPictureLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            val selectList = PictureSelector.obtainSelectorList(it.data)
            // A cancelled or empty selection returns before any upload starts.
            if (selectList.isNullOrEmpty()) {
                return@registerForActivityResult
            }
            // Start shows the loading indicator, and both success and failure hide it, so it never
            // stays up after the upload ends.
            OssUploadUtils.getInstance().uploadImages(selectList, object : OssUploadCallback() {
                override fun uploadStart() {
                    super.uploadStart()
                    showProgressLoading()
                }

                override fun uploadSuccess(uploadUrls: List<LocalMedia>) {
                    super.uploadSuccess(uploadUrls)

                    hideProgressLoading()
                    // Only the first uploaded item is used, which matches the picker limit of one
                    // in toAddImage.
                    val handleImgUrl =
                        StringUtils.handleImageUrlAddWaterMark(uploadUrls.firstOrNull()?.path, false)
                    mAdapter.notifyImage(handleImgUrl)
                }

                override fun uploadFail(message: String?) {
                    super.uploadFail(message)
                    // On failure the adapter is left unchanged.
                    hideProgressLoading()
                }

            }, "sprayCoverImages")
        }
    }

    override fun initViews() {
        super.initViews()
        arguments?.apply {
            // Read before the adapter is built, because the adapter is constructed with this flag.
            editable = this.getBoolean("editable")

        }
        mAdapter = SprayCoverImageAdapter(this, editable)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = mAdapter
        // API 33 and above use the typed getter. Missing arguments or a missing list fall back to
        // an empty list.
        val imgs = arguments?.run {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                this.getParcelableArrayList("images", CoverImageUrlDto::class.java)
            } else {
                this.getParcelableArrayList<CoverImageUrlDto>("images")
            }
        } ?: arrayListOf()
        // toCoverImages produces the items whose beforeImageUrl and afterImageUrl fields
        // onSaveImages reads back.
        mAdapter.setNewInstance(imgs.toCoverImages())

        binding?.btnCancel?.setOnClickListener {
            // The state-loss variant lets the dismiss go through even after the host has saved its
            // state.
            dismissAllowingStateLoss()
        }
        binding?.btnSure?.setOnClickListener {
            if (editable) {
                onSaveImages()
            } else {
                // Read-only mode reports nothing and only closes.
                dismissAllowingStateLoss()
            }
        }
    }

    fun addOnSprayCoverImagesCallback(callback: OnSprayCoverImageCallback) {
        this.listener = callback
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSprayCoverImagesBinding {
        return FragmentSprayCoverImagesBinding.inflate(inflater, container, false)
    }


    override fun onAddImage() {
        toAddImage()
    }

    override fun onPreview(imageUrl: String?, editable: Boolean) {
        // The adapter's editable flag becomes the preview's deletable flag.
        toPreviewImage(imageUrl, editable)
    }


    private fun toPreviewImage(imageUrl: String?, deletable: Boolean) {

        // The preview gets a one-item list opened at index 0, and its result comes back through
        // previewLauncher.
        val selectList = arrayListOf(newLocalMedia(imageUrl))
        PictureSelectorUtils.openPreview(
            activity,
            deletable,
            false,
            false,
            false,
            false,
            selectList,
            0,
            "",
            null,
            previewLauncher
        )
    }

    private fun toAddImage() {
        // Picker for images only, limited to one choice, with results delivered to
        // addPictureLauncher. A null window means nothing is shown.
        val windowPlus: ChooseListPopupWindow? = ChooseWindowUtils.createPictureSelector(
            context,
            SelectMimeType.ofImage(),
            1,
            true,
            false,
            0,
            addPictureLauncher,
            null
        )
        windowPlus?.show()
    }

    private fun onSaveImages() {
        val data = mAdapter.data
        val imgs = arrayListOf<CoverImageUrlDto>()

        // Each item adds its before URL and then its after URL, skipping null or empty ones. For
        // example, two items where the first has both URLs and the second has only an after URL
        // give three entries.
        data.forEach {
            if (!it.beforeImageUrl.imgUrl.isNullOrEmpty()) imgs.add(it.beforeImageUrl)
            if (!it.afterImageUrl.imgUrl.isNullOrEmpty()) imgs.add(it.afterImageUrl)
        }
        // With no callback registered, the list is dropped, but the sheet still closes.
        listener?.onSaveImages(imgs)
        dismissAllowingStateLoss()
    }

    override fun buildModel(): BottomSheetModel {
        return BottomSheetModel.EXACTLY
    }

    interface OnSprayCoverImageCallback {
        fun onSaveImages(images: List<CoverImageUrlDto>)
    }
}
