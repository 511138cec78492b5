/*
 * Lets the user build a list of pictures, tag them and pass them on as the picture selector's
 * result. A horizontal thumbnail strip holds a camera entry, an album entry and up to five recent
 * images from the first album. It feeds a second horizontal list held by pictureTagAdapter, which
 * is the one place the chosen pictures live. Camera, album and preview screens return through
 * activity-result launchers that append to or replace that list, and each add, remove or replace
 * re-runs setUploadable. Uploading copies the list into selectorConfig.selectedResult, fills in
 * missing engines and dispatches the transform result, while thumbnails load only once read and
 * write permissions are granted.
 */
package com.selvelix.erp.pictures.selector

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import com.selvelix.erp.R
import com.selvelix.erp.adapter.AddPicturesThumbnailAdapter
import com.selvelix.erp.adapter.PictureTagAdapter
import com.selvelix.erp.adapter.ThumbnailBean
import com.selvelix.erp.databinding.FragmentAddPictureBinding
import com.selvelix.erp.pictures.engine.GlideEngine
import com.selvelix.erp.pictures.isCanableEditeRemark
import com.selvelix.erp.pictures.isCanableEditeTag
import com.selvelix.erp.pictures.isShowRemark
import com.selvelix.erp.pictures.setmTag
import com.selvelix.erp.pictures.engine.MeSandboxFileEngine
import com.selvelix.erp.pictures.lisenter.MeOnCameraInterceptListener
import com.selvelix.erp.utils.PermissionsUtils
import com.selvelix.erp.utils.PictureSelectorUtils
import com.selvelix.erp.view.TagView
import com.selvelix.erp.widget.TagBottomSheetFragmentDilalog
import com.selvelix.lib_base.enums.ServiceVehicleImageUrlType
import com.selvelix.lib_base.utils.PermissionHelper
import com.selvelix.lib_base.widget.PermissionPopupWindow
import com.luck.picture.lib.basic.PictureCommonFragment
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnQueryDataResultListener
import com.luck.picture.lib.loader.LocalMediaPageLoader
import com.luck.picture.lib.permissions.PermissionChecker
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.luck.picture.lib.utils.DensityUtil
import com.luck.picture.lib.utils.ToastUtils

/**
 * 添加图片
 */
class AddPictureFragment : PictureCommonFragment() {
    /**
     * Null until onViewCreated binds the inflated layout, so every access goes through safe calls.
     */
    private var binding: FragmentAddPictureBinding? = null
    /**
     * Read permissions plus write permissions in one list; initView checks each entry separately
     * to find the ones still missing.
     */
    private val needPermissions: ArrayList<String> =
        PermissionsUtils.getReadPermission().apply { addAll(PermissionsUtils.getWritePermission()) }
    /**
     * Explanation popup shown while the system permission request is pending;
     * dismissPermissionExplainDialog closes it and clears the reference.
     */
    private var permissionDialog: PermissionPopupWindow? = null
    /**
     * Lazy so the flag is computed from addType only on first use, after initData has read addType
     * from the arguments; the flag is true only for MAINTAIN_INSPECTION or MAINTAIN_FINISHED.
     */
    private val pictureTagAdapter: PictureTagAdapter by lazy {
        PictureTagAdapter(addType == ServiceVehicleImageUrlType.MAINTAIN_INSPECTION.code || addType == ServiceVehicleImageUrlType.MAINTAIN_FINISHED.code)
    }
    /**
     * Backs the thumbnail strip: the camera entry, the album entry, then images from the first
     * album.
     */
    internal val thumbnailAdapter: AddPicturesThumbnailAdapter by lazy {
        AddPicturesThumbnailAdapter()
    }

    /**
     * 点击打标签的图片index
     */
    private var clickTagPosition = -1

    private var chooseMode: Int = SelectMimeType.ofAll()
    private var isCamera = true
    /**
     * Overwritten from selectorConfig.maxSelectNum in initData, together with chooseMode and
     * isCamera; it caps the size of pictureTagAdapter through calculateMaxCanableSelectNum.
     */
    private var maxCount = 10

    /**
     * 类型（车检/维修后/车环检）
     */
    private var addType: String = ServiceVehicleImageUrlType.NA.code

    /**
     * Loads thumbnails only if every requested permission was granted, otherwise shows a toast;
     * the explanation popup is dismissed in both cases.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result: Map<String, Boolean> ->
            if (result.values.all { it }) {
                loadLocalMedias()
            } else {
                ToastUtils.showToast(requireContext(), "请前往设置先进行相关权限设置")
            }
            dismissPermissionExplainDialog()
        }
    /**
     * Captured media is appended to the current list, not swapped in for it.
     */
    private val cameraLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val selectList = PictureSelector.obtainSelectorList(result.data)
                pictureTagAdapter.addData(selectList)
                setUploadable()
            }
        }
    /**
     * The gallery is opened with the current list as its selected data, so the returned list
     * stands for the whole selection and replaces the adapter data; a null result leaves the list
     * unchanged.
     */
    private val addPictureLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val selectList = PictureSelector.obtainSelectorList(result.data)
                selectList?.toMutableList()?.let { pictureTagAdapter.setNewInstance(it) }
                setUploadable()
            }
        }
    /**
     * Whatever list the preview screen returns becomes the new adapter data.
     */
    private val previewLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val list = PictureSelector.obtainSelectorList(result.data)
                pictureTagAdapter.setNewInstance(list)
                setUploadable()
            }
        }


    override fun getResourceId(): Int {
        return R.layout.fragment_add_picture
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentAddPictureBinding.bind(view)

        // The loader has to exist before initView, because loadLocalMedias runs at once when
        // permissions are already granted; initData also runs first, because the hint text and
        // pictureTagAdapter depend on addType.
        mLoader = LocalMediaPageLoader(requireContext(), selectorConfig)
        initData()
        initView()
    }

    private fun initView() {
        // In full-screen mode the toolbar is moved down by the status bar height.
        if (selectorConfig.isPreviewFullScreenMode) {
            val marginLayoutParams =
                binding?.toolbarLayout?.layoutParams as ViewGroup.MarginLayoutParams?
            marginLayoutParams?.topMargin = DensityUtil.getStatusBarHeight(requireContext())
        }
        setUploadable()

        binding?.recyclerView?.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding?.recyclerView?.adapter = pictureTagAdapter
        binding?.rvThumbnail?.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding?.rvThumbnail?.adapter = thumbnailAdapter
        addItemDecoration()
        binding?.tvHint?.text = "请添加" + getHintString() + "照片..."
        val refusePermissions = ArrayList<String>()
        // Permissions are checked one at a time so that only the missing ones are requested and
        // explained.
        for (permission in needPermissions) {
            if (!PermissionChecker.checkSelfPermission(activity, arrayOf(permission))) {
                refusePermissions.add(permission)
            }
        }

        if (refusePermissions.isEmpty()) {
            loadLocalMedias()
        } else {
            // The popup is deferred to the root view's message queue, while the system request
            // below is launched straight away.
            binding?.root?.post {
                permissionDialog =
                    PermissionHelper.showRequestExplainDialog(binding?.root, refusePermissions, false)
            }
            permissionLauncher.launch(refusePermissions.toTypedArray())
        }
        setLisenters()
    }

    private fun dismissPermissionExplainDialog() {
        permissionDialog?.dismiss()
        permissionDialog = null
    }

    private fun setLisenters() {
        pictureTagAdapter.addChildClickViewIds(R.id.tagView, R.id.ivDelete)
        // Tapping the tag view opens the tag sheet; tapping delete removes the picture and
        // re-checks the upload button.
        pictureTagAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (pictureTagAdapter.getItem(position) == null) return@setOnItemChildClickListener
            // Stored before the tag sheet opens, so notifyPictureTag later knows which picture the
            // chosen tag belongs to.
            clickTagPosition = position
            when (view.id) {
                R.id.tagView -> {
                    addTag(view as? TagView)
                }

                R.id.ivDelete -> {
                    pictureTagAdapter.removeAt(position)
                    setUploadable()
                }
            }
        }
        pictureTagAdapter.setOnItemClickListener { adapter, view, position ->
            if (pictureTagAdapter.getItem(position) == null) return@setOnItemClickListener
            clickTagPosition = position
            onPreview(position)
        }
        thumbnailAdapter.setOnItemClickListener { adapter, view, position ->
            val item = thumbnailAdapter.getItem(position)
            if (item == null) return@setOnItemClickListener
            when (item.mType) {//0 拍摄，1从相册中选择  2相册中的照片
                ThumbnailBean.TYPE_CAMAER -> {
                    openCamera()
                }

                ThumbnailBean.TYPE_ABLUM -> {
                    openAblum()
                }

                // A picture counts as a duplicate if its id or its path matches one already in the
                // list. Otherwise it is appended only while room remains, and the list scrolls to
                // its new last item.
                ThumbnailBean.TYPE_IMAGE -> {
                    val localMedia = item.localMedia ?: return@setOnItemClickListener
                    //检查重复
                    val findRepeat =
                        pictureTagAdapter.data.find { it.id == localMedia.id || localMedia.path == it.path }
                    if (findRepeat == null) {
                        // When the list is full this call shows its own toast, and nothing is
                        // added.
                        if (calculateMaxCanableSelectNum() > 0) {
                            pictureTagAdapter.addData(localMedia)
                            binding?.recyclerView?.smoothScrollToPosition(
                                pictureTagAdapter.data.size - 1
                            )
                        }
                    } else {
                        ToastUtils.showToast(requireContext(), "已添加")
                    }
                    setUploadable()
                }
            }
        }
        binding?.btnUpload?.setOnClickListener {
            // Cleared first so that only the current list, in adapter order, is dispatched.
            selectorConfig.selectedResult.clear()
            selectorConfig.selectedResult.addAll(pictureTagAdapter.data)
            // Fills in only the engines that are not set yet, and does so before
            // dispatchTransformResult runs.
            initEngineAndLisenter()
            dispatchTransformResult()
        }
        binding?.ivBack?.setOnClickListener {
            if (ActivityCompatHelper.assertValidRequest(requireContext())) {
                activity?.finish()
            }
        }
    }

    private fun addTag(tagView: TagView?) {
        // The sheet gets addType, and the tag picked there is written to the picture at
        // clickTagPosition.
        TagBottomSheetFragmentDilalog.newInstance(addType,object : TagBottomSheetFragmentDilalog.OnTagClickLisenter {
            override fun onTagClick(tag: String) {
                notifyPictureTag(tag)
            }
        }).show(childFragmentManager, "tags")
    }

    private fun notifyPictureTag(tag: String) {
        // The position may be stale after a delete. With three pictures the valid positions are 0
        // to 2, so a stored position of 3 is ignored, as is -1.
        if (clickTagPosition != -1 && clickTagPosition <= pictureTagAdapter.data.size - 1) {
            val orNull = pictureTagAdapter.data.getOrNull(clickTagPosition)
            orNull?.setmTag(tag)
            // Only the tagged row is rebound.
            pictureTagAdapter.notifyItemChanged(clickTagPosition)
        }
    }

    /**
     * 加载缩略图
     */
    private fun loadLocalMedias() {
        // The two action entries always come first, so album images start at strip index 2.
        thumbnailAdapter.addData(ThumbnailBean(ThumbnailBean.TYPE_CAMAER))//拍摄
        thumbnailAdapter.addData(ThumbnailBean(ThumbnailBean.TYPE_ABLUM))//从相册中选择

        mLoader.loadAllAlbum { folders ->
            if (ActivityCompatHelper.isDestroy(activity)) {
                return@loadAllAlbum
            }
            // Only the first folder is queried; a null or empty folder list leaves just the two
            // action entries.
            folders?.getOrNull(0)?.let {
                // 第一个相册的第1页，每页5条
                mLoader.loadPageMediaData(it.bucketId, 1, 5,
                    object : OnQueryDataResultListener<LocalMedia>() {
                        override fun onComplete(
                            result: ArrayList<LocalMedia>?,
                            isHasMore: Boolean
                        ) {
                            super.onComplete(result, isHasMore)
                            // Each loaded media item is wrapped as a TYPE_IMAGE entry and appended
                            // after the action entries.
                            result?.map {
                                ThumbnailBean(ThumbnailBean.TYPE_IMAGE, it)
                            }?.let { thumbnailAdapter.addData(it) }
                        }
                    }
                )
            }
        }
    }

    /**
     * 进入相机
     */
    private fun openCamera() {
        // The camera opens only while fewer than maxCount pictures are chosen.
        if (calculateMaxCanableSelectNum() > 0)
            PictureSelectorUtils.openCamera(context, SelectMimeType.ofAll(), cameraLauncher)
    }

    /**
     * 进入相册
     */
    private fun openAblum() {
        // The gallery is limited to the remaining room; with maxCount 10 and 7 pictures chosen,
        // maxCnt is 3.
        val maxCnt = calculateMaxCanableSelectNum()
        if (maxCnt > 0) {
            PictureSelectorUtils.openGallery(
                context,
                maxSelectNum = maxCnt,
                selectedData = pictureTagAdapter.data as ArrayList<LocalMedia>,
                launcher = addPictureLauncher
            )
        }
    }

    /**
     * The preview opens at the tapped position over the full current list, with the tag and remark
     * permissions taken from selectorConfig and with addType.
     */
    private fun onPreview(pos: Int) {
        PictureSelectorUtils.openPreview(
            context,
            true,
            true,
            selectorConfig.isCanableEditeTag,
            selectorConfig.isShowRemark,
            selectorConfig.isCanableEditeRemark,
            pictureTagAdapter.data,
            pos,
            addType,
            launcher = previewLauncher
        )
    }

    private fun initEngineAndLisenter() {
        if (selectorConfig.imageEngine == null) {
            selectorConfig.imageEngine = GlideEngine.getInstance()
        }
        if (selectorConfig.uriToFileTransformEngine == null) {
            selectorConfig.uriToFileTransformEngine = MeSandboxFileEngine()
        }
        if (selectorConfig.onCameraInterceptListener == null) {
            selectorConfig.onCameraInterceptListener = MeOnCameraInterceptListener()
        }
    }

    private fun calculateMaxCanableSelectNum(): Int {
        // Remaining room, for example 10 minus 10 gives 0. It can be negative if the list already
        // holds more than maxCount, and callers only act when the value is positive.
        val maxCntOkToAdd = maxCount - pictureTagAdapter.data.size
        if (maxCntOkToAdd <= 0) {
            // The toast is shown whenever there is no room left, and the value is still returned
            // so the caller can skip the add.
            Toast.makeText(requireContext(), "已达到最大可选择数据", Toast.LENGTH_SHORT).show()
        }
        return maxCntOkToAdd
    }

    companion object {
        const val TAG = "AddPictureFragment"

        @JvmStatic
        fun newInstance(type: String) = AddPictureFragment().apply {
            val bundle = Bundle()
            bundle.putString("type", type)
            this.arguments = bundle
        }
    }

    private fun addItemDecoration() {
        binding?.recyclerView?.addItemDecoration(object : ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Only the first item gets a 20dp left inset, so the list starts indented without
                // adding gaps between items.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = DensityUtil.dip2px(requireContext(), 20f)
                }
            }
        })
        binding?.rvThumbnail?.addItemDecoration(object : ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = DensityUtil.dip2px(requireContext(), 20f)
                }
            }
        })
    }

    /**
     * Camera media delivered through the base fragment is appended like other additions, and the
     * list scrolls to it.
     */
    override fun dispatchCameraMediaResult(media: LocalMedia?) {
        super.dispatchCameraMediaResult(media)
        media?.let {
            pictureTagAdapter.addData(it)
            setUploadable()
            binding?.recyclerView?.smoothScrollToPosition(pictureTagAdapter.data.size - 1)
        }
    }

    private fun setUploadable() {
        // Upload stays disabled while no picture is chosen.
        binding?.btnUpload?.isEnabled = pictureTagAdapter.data.isNotEmpty()
    }

    private fun initData() {
        chooseMode = selectorConfig.chooseMode
        isCamera = selectorConfig.isOnlyCamera
        maxCount = selectorConfig.maxSelectNum
        // Falls back to NA when the key is missing or holds null.
        addType = arguments?.getString("type", ServiceVehicleImageUrlType.NA.code)
            ?: ServiceVehicleImageUrlType.NA.code
    }

    /**
     * Any type other than the two maintenance types, NA included, gets the third hint text.
     */
    private fun getHintString(): String {
        return when (addType) {
            ServiceVehicleImageUrlType.MAINTAIN_INSPECTION.code -> {
                "车辆检测"
            }

            ServiceVehicleImageUrlType.MAINTAIN_FINISHED.code -> {
                "维修后"
            }

            else -> {
                "车辆环检"
            }
        }
    }
}
