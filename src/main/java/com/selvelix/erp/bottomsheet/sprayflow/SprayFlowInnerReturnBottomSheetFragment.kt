/*
 * Collects an internal return as a bottom sheet. The return type is picked from a message list
 * fetched by SprayFlowConfigRepository, the reason is typed, an optional process comes from the
 * fragment arguments, and up to five images are uploaded. The type popup and the reason watcher
 * write into the shared returnInfo as the user edits. Images live only as flexbox children whose
 * tags hold the URL, or addViewTag for the plus tile, and toSave copies those tags into
 * returnInfo. Saving validates type and reason, then hands returnInfo to the callback, which
 * decides whether the sheet closes.
 */
package com.selvelix.erp.bottomsheet.sprayflow

import android.app.Activity
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.children
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.sprayflow.ConfigMessageContentDto
import com.selvelix.erp.bean.dto.sprayflow.ConfigProcessDto
import com.selvelix.erp.bean.dto.sprayflow.FinishTaskBackParamsDto
import com.selvelix.erp.data.sprayflow.SprayFlowConfigRepository
import com.selvelix.erp.databinding.FragmentSprayShopInnerReturnBottomSheetLayoutBinding
import com.selvelix.erp.pictures.newLocalMedia
import com.luck.picture.lib.entity.LocalMedia
import com.selvelix.erp.utils.ChooseWindowUtils
import com.selvelix.erp.utils.OssUploadCallback
import com.selvelix.erp.utils.OssUploadUtils
import com.selvelix.erp.utils.PictureSelectorUtils
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.erp.view.ChooseListPopupWindow
import com.selvelix.erp.view.CommonImageView
import com.selvelix.lib_base.bottomSheet.CommonBottomSheetFragment
import com.selvelix.lib_base.utils.DoubleUtils
import com.selvelix.lib_base.view.BottomSheetModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import java.util.concurrent.atomic.AtomicReference

class SprayFlowInnerReturnBottomSheetFragment : CommonBottomSheetFragment<FragmentSprayShopInnerReturnBottomSheetLayoutBinding>(), View.OnClickListener {
    /**
     * Invoked from toSave with the same returnInfo instance the sheet keeps editing, not a copy.
     */
    fun interface OnSprayShopInternalReturnResultCallback {
        /**
         * 返回true,表示保存成功,窗口将被关闭
         */
        fun onSprayShopInternalReturnResult(info:FinishTaskBackParamsDto):Boolean
    }

    /**
     * When no callback is set, the confirm button validates but never dismisses the sheet.
     */
    private var resultCallback:OnSprayShopInternalReturnResultCallback?=null

    fun setOnSprayShopInternalReturnResultCallback(callback: OnSprayShopInternalReturnResultCallback){
        this.resultCallback=callback
    }

    companion object {
        const val TAG = "SprayShopInnerReturnBot"
        private const val addViewTag = "addViewTag"
        private const val maxImageCount = 5

        @JvmStatic
        fun newInstance(returnProcess: ConfigProcessDto?=null): SprayFlowInnerReturnBottomSheetFragment {
            return SprayFlowInnerReturnBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("process",returnProcess)
                }
            }
        }
    }

    /**
     * Each tile is a quarter of the screen width less 16dp, e.g. 1080px wide at density 3: (1080 -
     * 48) / 4 = 258px square.
     */
    private val imageSize by lazy {
        val displayMetrics = Resources.getSystem().displayMetrics
        (displayMetrics.widthPixels - TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 16f, displayMetrics
        ))/4f
    }

    /**
     * Remembers which tile opened the previewer so previewLauncher knows which view to delete once
     * it returns; the plus tile sets it to addViewTag.
     */
    private val clickToImageTag= AtomicReference("")

    /**
     * Single mutable result object: filled by arguments, the type popup, the reason watcher and
     * toSave, then passed to the callback.
     */
    internal val  returnInfo=FinishTaskBackParamsDto()

    override fun initDatas() {
        super.initDatas()

        arguments?.apply {
            // API 33 and later use the typed getParcelable overload; older versions fall back to
            // the deprecated one.
            val process = if (Build.VERSION.SDK_INT >= 33) {
                getParcelable("process", ConfigProcessDto::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable<ConfigProcessDto>("process")
            }
            process?.let {
                returnInfo.process=it
            }
        }

        // The repository gets mRxManager before getMessages issues the first listMessages request.
        sprayFlowConfigRepository.inject(mRxManager)
        getMessages()
    }

    private val returnTypes:MutableList<ConfigMessageContentDto> =mutableListOf()
    /**
     * Built on first show and bound to returnTypes; choosing an item stores the type and
     * re-renders the form via setValuesByMessage.
     */
    private val returnTypeDialog by lazy {
        ChooseWindowUtils.create(context,"选择內返类型",returnTypes,
            object : ChooseListPopupWindow.ChooseItemClickLisenter<ConfigMessageContentDto> {
                override fun clickItem(t: ConfigMessageContentDto?) {
                    returnInfo.type = t
                    setValuesByMessage()
                }
            })
    }

    private val sprayFlowConfigRepository = SprayFlowConfigRepository()

    /**
     * 获取消息列表
     */
    private fun getMessages(onSuccess:((List<ConfigMessageContentDto>)->Unit)?=null) {
        // A successful load replaces returnTypes wholesale; failures are ignored, so onSuccess
        // runs only after a successful load.
        sprayFlowConfigRepository.listMessages({

            returnTypes.clear()
            returnTypes.addAll(it)
            onSuccess?.invoke(it)
        },{ _, _ -> })
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSprayShopInnerReturnBottomSheetLayoutBinding {
        return FragmentSprayShopInnerReturnBottomSheetLayoutBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        super.initViews()
        // An empty list leaves just the plus tile in the flexbox.
        addImageViews(emptyList())
        binding?.tvReturnTypeValue?.setOnClickListener(this)
        binding?.btnSure?.setOnClickListener(this)
        binding?.btnCancel?.setOnClickListener(this)

        binding?.tvReturnReasonValue?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Keeps returnInfo.reason in step with every edit, so toSave reads it without touching
            // the view.
            override fun afterTextChanged(s: Editable?) {
                returnInfo.reason=s.toString()
            }

        })
        // The process title and value are shown together only when a process arrived in the
        // arguments.
        binding?.tvReturnProcessTitle?.visibility= if (returnInfo.process==null){
            View.GONE
        }else{
            View.VISIBLE
        }
        binding?.tvReturnProcessValue?.visibility= if (returnInfo.process!=null){
            View.VISIBLE
        }else{
            View.GONE
        }
        binding?.tvReturnProcessValue?.text=returnInfo.process?.processName
    }

    override fun buildModel(): BottomSheetModel {
        return BottomSheetModel.EXACTLY
    }

    override fun onClick(v: View?) {
        // Taps that DoubleUtils reports as a fast double click are dropped before any action runs.
        if (DoubleUtils.isFastDoubleClick()) {
            return
        }

        when (v?.id) {
            R.id.tvReturnTypeValue -> {
                // If no types are cached yet, they are fetched first and the popup opens only
                // after a successful load; on failure nothing appears.
                if (!returnTypes.isNullOrEmpty())
                returnTypeDialog?.show()
                else
                    getMessages {
                        returnTypeDialog?.show()
                    }
            }

            R.id.btnSure -> {
                toSave()
            }

            R.id.btnCancel -> {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * 设置回填的值
     */
    private fun setValuesByMessage() {
        binding?.tvReturnTypeValue?.text = returnInfo.type?.messageContent

        // setText fires the TextWatcher, which writes the same reason back into returnInfo.
        binding?.tvReturnReasonValue?.setText(returnInfo.reason)

    }

    /**
     * 保存值
     */
    private fun toSave() {
        // Type is checked before reason, so only the first missing field is reported.
        if (returnInfo.type == null) {
            ToastUtils.showToast("请填写內返类型")
            return
        }

        if (returnInfo.reason.isNullOrEmpty()) {
            ToastUtils.showToast("请填写內返原因")
            return
        }

        // Every non-plus tile contributes its tag in layout order; a tag that is not a String
        // becomes an empty string.
        val images= binding?.flexboxLayout?.children?.filterNot { it.tag==addViewTag }?.map { it.tag as? String ?:"" }?:emptySequence()
        // If imageslist is null the collected images are not stored.
        returnInfo.imageslist?.apply {
            clear()
            addAll(images)
        }

        //callback内返保存结果
        //callback返回true,表示保存成功,您可以关闭窗口
        if (resultCallback?.onSprayShopInternalReturnResult(returnInfo)==true){
            dismissAllowingStateLoss()
        }
    }

    /**
     * 添加图片
     */
    private fun addImageViews(list: List<String?>) {
        list.forEach {
            binding?.flexboxLayout?.addView(createImageView(it))
        }
        // The plus tile is appended only when fewer than five images were given.
        if (list.size < 5) {
            binding?.flexboxLayout?.addView(createImageView(null))
        }
    }

    /**
     * 添加图片
     */
    internal fun toAddImageView(image: String?) {
        val imageView = createImageView(image)
        val imageViewCount = binding?.flexboxLayout?.childCount?:0
        // Inserts just before the last child, normally the plus tile: with [img, img, plus] the
        // count is 3 and the new image goes to index 2.
        binding?.flexboxLayout?.addView(imageView, if (imageViewCount >= 1) {
            imageViewCount - 1
        } else {
            0
        })
        // At count 5 (four images plus the tile) the insert makes six children, and removing index
        // 5 drops the plus tile, capping the grid at five images.
        if (imageViewCount >= 5) {
            binding?.flexboxLayout?.removeViewAt(imageViewCount)
        }
    }

    /**
     * 点击删除图片
     */
    private fun toDeleteImageView(image: String) {
        // Matches by tag, so with duplicate URLs only the first matching tile is removed.
        val index = binding?.flexboxLayout?.children?.indexOfFirst { it.tag == image }?:-1
        if (index<0){
            return
        }

        binding?.flexboxLayout?.removeViewAt(index)
        //判断是否添加了加号或者,添加图片按钮
        var hasAddView = false
        // Looks for the plus tile, which may be missing because toAddImageView removed it at the
        // five-image limit.
        binding?.flexboxLayout?.children?.forEach {
            if (it.tag.toString() == addViewTag) {
                hasAddView = true
                return@forEach
            }
        }
        if (!hasAddView) {
            // The restored plus tile is appended at the end, after the remaining images.
            binding?.flexboxLayout?.addView(createImageView(null))
        }
    }

    /**
     * 创建图片
     */
    private fun createImageView(image: String?): CommonImageView? {
        // Returns null when the fragment has no context, since the view cannot be built without
        // one.
        if (context==null){
            return null
        }
        val imageView = CommonImageView(requireContext())

        imageView.layoutParams = ViewGroup.LayoutParams(imageSize.toInt(), imageSize.toInt())
        imageView.setImageUrl(image, true, "", "")
        // The tag is the image URL or the plus marker; toSave, toDeleteImageView and
        // toAddImageView all rely on it.
        imageView.tag = image ?: addViewTag

        imageView.setOnImageViewClickListener(object : CommonImageView.OnCommonImageViewClickLisenter {
            override fun onPreview(imageUrl: String?) {
                // Stored before launching so the preview result can find this tile by its URL.
                clickToImageTag.set(imageUrl)

                val media = newLocalMedia(imageUrl)
                PictureSelectorUtils.openPreview(
                    activity,
                    true,
                    localMedias = arrayListOf(media),
                    launcher = previewLauncher
                )
            }

            override fun onAddImage() {
                super.onAddImage()
                clickToImageTag.set(addViewTag)

                ChooseWindowUtils.createPictureSelector(
                    activity,
                    chooseMode = SelectMimeType.ofImage(),
                    maxSelectNum = 1,
                    openClickSound = false,
                    openCamera=true,
                    launcher = addPictureLauncher
                )?.show()
            }
        })
        return imageView
    }

    /**
     * 预览图片
     */
    private val previewLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only RESULT_OK from the previewer deletes the remembered tile; any other result
            // leaves the grid unchanged.
            if (it.resultCode == Activity.RESULT_OK) {
                it.data?.getStringExtra("type")
                val clickToImage=clickToImageTag.get()
                toDeleteImageView(clickToImage)
            }
        }

    /**
     * 添加图片
     */
    private val addPictureLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // One image is requested at a time; each uploaded path is added through
                // toAddImageView, which enforces the five-tile limit.
                val result = PictureSelector.obtainSelectorList(it.data)
                if (!result.isNullOrEmpty()) {
                    OssUploadUtils.getInstance().uploadImages(result, object : OssUploadCallback() {
                        override fun uploadSuccess(alreadyUploadImages: List<LocalMedia>) {
                            super.uploadSuccess(alreadyUploadImages)
                            // An uploaded media's path holds its URL.
                            alreadyUploadImages.forEach { media -> toAddImageView(media.path) }
                        }
                    },"sprayFlowImages")
                }
            }
        }

}
