/*
 * Lets the user build a list of photos from a strip of recent thumbnails, the camera or the album,
 * then tag, preview or delete each one before upload. onViewCreated binds the layout, creates the
 * media loader, reads config and arguments in initData, and only then calls initView, which wires
 * both lists and starts loading. pictureTagAdapter.data is the one list of chosen media: camera,
 * album, preview and thumbnail taps all write back into it, and each write is followed by
 * setUploadable. Before the album, preview or upload runs, SelectedManager's shared lists are
 * cleared and refilled from that adapter.
 */
package com.luck.picture.lib

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvelix.lib_base.enums.ServiceVehicleImageUrlType
import com.luck.picture.lib.adapter.AddPicturesThumbnailAdapter
import com.luck.picture.lib.adapter.PictureTagAdapter
import com.luck.picture.lib.adapter.ThumbnailBean
import com.luck.picture.lib.basic.PictureCommonFragment
import com.luck.picture.lib.basic.PictureExternalPreviewActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.config.SelectMimeType
import com.selvelix.erp.databinding.FragmentAddPictureBinding
import com.luck.picture.lib.dialog.TagBottomSheetFragmentDilalog
import com.luck.picture.lib.engine.GlideEngine
import com.luck.picture.lib.engine.MeSandboxFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.LocalMediaFolder
import com.luck.picture.lib.interfaces.OnCameraInterceptListener
import com.luck.picture.lib.interfaces.OnQueryAlbumListener
import com.luck.picture.lib.interfaces.OnQueryDataResultListener
import com.luck.picture.lib.loader.LocalMediaPageLoader
import com.luck.picture.lib.manager.SelectedManager
import com.luck.picture.lib.permissions.PermissionChecker
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.luck.picture.lib.utils.DensityUtil
import com.luck.picture.lib.utils.DoubleUtils
import com.luck.picture.lib.utils.ToastUtils
import com.luck.picture.lib.widget.TagView

/**
 * Relies on the base class for config, mLoader, camera opening and result dispatch; it adds the
 * list handling and the cap on how many items can be added.
 */
class AddPictureFragment : PictureCommonFragment() {
    /**
     * Stays null until onViewCreated binds it, so every view access goes through a safe call.
     */
    private var binding: FragmentAddPictureBinding? = null
    /**
     * Each permission is checked on its own in initView, and only the denied ones are requested.
     */
    private val needPermissions = arrayOf(
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE"
    )
    /**
     * Being lazy, the flag is computed on first use, after initData has set addType; it is true
     * only for the inspection and finished types.
     */
    private val pictureTagAdapter by lazy {
        PictureTagAdapter(addType == ServiceVehicleImageUrlType.MAINTAIN_INSPECTION.code
                ||addType == ServiceVehicleImageUrlType.MAINTAIN_FINISHED.code)
    }
    private val thumbnailAdapter by lazy { AddPicturesThumbnailAdapter() }


    /**
     * Row last tapped in the chosen list, or -1 if none; notifyPictureTag reads it later, after
     * the tag dialog returns.
     */
    private var clickTagPosition = -1
    override fun getResourceId(): Int {
        return R.layout.fragment_add_picture
    }

    /**
     * PermissionResultCallback
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        var allPermissionsGranted = true
        // A single false marks the request as failed; an empty result map leaves the flag true and
        // loads media.
        result.values.forEach {
            if (!it) allPermissionsGranted = false
        }
        if (allPermissionsGranted) {
            loadLocalMedias()
        } else {
            ToastUtils.showToast(requireContext(), "请前往设置先进行相关权限设置")
        }
    }

    private val addPictureLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Replaces the whole list rather than appending, because openAblum handed the current
            // list to the picker as its starting selection.
            PictureSelector.obtainSelectorList(result.data)?.apply {
                pictureTagAdapter.setNewInstance(this)
            }
            setUploadable()
        }
    }

    private val previewLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Preview is opened with delete shown, so the returned list may be shorter and
            // replaces the current one.
            PictureSelector.obtainSelectorList(result.data).apply {
                pictureTagAdapter.setNewInstance(this)
            }
            setUploadable()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = this.view?.let { FragmentAddPictureBinding.bind(it) }
        // The loader must exist before initView, because loadLocalMedias may run from it straight
        // away.
        mLoader = LocalMediaPageLoader(requireContext(), config)
        // initData must come first so maxCount and addType are set before the hint text and the
        // tag adapter read them.
        initData()
        initView()
    }


    private fun initView() {
        // In full-screen mode the toolbar is pushed down by the status bar height so it is not
        // drawn under the bar.
        if (config.isPreviewFullScreenMode) {
            val params = binding?.toolbarLayout?.layoutParams as ViewGroup.MarginLayoutParams?
            params?.topMargin = DensityUtil.getStatusBarHeight(requireContext())
        }
        setUploadable()

        binding?.recyclerView?.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding?.recyclerView?.adapter = pictureTagAdapter
        binding?.rvThumbnail?.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding?.rvThumbnail?.adapter = thumbnailAdapter

        addItemDecoration()
        binding?.tvHint?.text = "请添加${getHintString()}照片..."
        // If every permission is already held, media load at once; otherwise only the missing ones
        // are requested, and loading waits for permissionLauncher's callback.
        val deniedPermissions = ArrayList<String>()
        needPermissions.forEach {
            if (!PermissionChecker.checkSelfPermission(activity, arrayOf(it))) {
                deniedPermissions.add(it)
            }
        }
        val requestPermissions = deniedPermissions.toTypedArray()
        if (deniedPermissions.isEmpty()) {
            loadLocalMedias()
        } else {
            permissionLauncher.launch(requestPermissions)
        }
        setLisenters()
    }

    private fun setLisenters() {

        //标签&删除监听
        pictureTagAdapter.addChildClickViewIds(R.id.tagView, R.id.ivDelete)
        // The null check skips taps on a position that no longer holds an item.
        pictureTagAdapter.setOnItemChildClickListener { adapter, view, position ->
            if(adapter.getItem(position) == null){
                return@setOnItemChildClickListener
            }
            // Saved before the dialog opens, because the tag is applied after the user picks one.
            clickTagPosition = position
            when(view.id){
                R.id.tagView->{
                    addTag(view as? TagView)
                }
                R.id.ivDelete->{
                    pictureTagAdapter.removeAt(position)
                    setUploadable()
                }
            }
        }

        //显示大图
        pictureTagAdapter.setOnItemClickListener { adapter, view, position ->
            if (adapter.getItem(position) == null) {
                return@setOnItemClickListener
            }
            clickTagPosition = position
            onPreview(position)
        }

        //选择&拍照监听
        thumbnailAdapter.setOnItemClickListener { _, view, position ->
            val bean = thumbnailAdapter.getItem(position) ?: return@setOnItemClickListener
            // Types match loadLocalMedias: 0 is the camera entry, 1 the album entry, and 2 a
            // recent media item carrying its LocalMedia.
            when (bean.mType) {
                0 -> {
                    openCamera()
                }
                1 -> {
                    openAblum()
                }
                2 -> {
                    bean.localMedia?.apply {
                        // An item counts as already added if its id or its path matches an
                        // existing entry.
                        val exist = pictureTagAdapter.data.find { item: LocalMedia ->
                            item.id == this.id || this.path == item.path
                        }
                        if (exist == null) {
                            // With maxCount 10 and 10 items, the remaining count is 0; the helper
                            // shows its own toast and nothing is added.
                            if (calculateMaxCanableSelectNum() > 0) {
                                pictureTagAdapter.addData(this)
                                // Scrolls so the new last item comes into view.
                                binding?.recyclerView?.smoothScrollToPosition(pictureTagAdapter.data.size - 1)
                            }
                        } else {
                            ToastUtils.showToast(requireContext(), "已添加")
                        }
                        setUploadable()
                    }
                }
            }
        }

        //上传监听
        binding?.btnUpload?.setOnClickListener {
            // The shared selected result is replaced with the current list, engines are ensured,
            // and the base class's dispatchTransformResult delivers the result.
            SelectedManager.clearSelectResult()
            SelectedManager.getSelectedResult().addAll(pictureTagAdapter.data)
            initEngineAndLisenter()
            dispatchTransformResult()
        }

        binding?.ivBack?.setOnClickListener {
            // Finishes the activity only when the check on the context passes.
            if (!ActivityCompatHelper.assertValidRequest(requireContext())) {
                return@setOnClickListener
            }
            activity?.finish()
        }
    }


    private fun addTag(tagView: TagView?) {
        //打开添加标签列表
        TagBottomSheetFragmentDilalog.newInstance(addType, object :
            TagBottomSheetFragmentDilalog.OnTagClickLisenter {
            override fun onTagClick(tag: String) {
                notifyPictureTag(tag)
            }
        }).show(childFragmentManager, "tags")

    }

    private fun notifyPictureTag(tag: String) {
        // The index is range-checked because rows may have been removed since the tap.
        if (clickTagPosition != -1 && clickTagPosition <= pictureTagAdapter.data.size - 1) {
            val mediaBean = pictureTagAdapter.data.getOrNull(clickTagPosition)
            mediaBean?.setmTag(tag)
            pictureTagAdapter.notifyItemChanged(clickTagPosition)
        }
    }

    private fun loadLocalMedias() {
        // The two fixed entries are added first so they keep positions 0 and 1 ahead of media that
        // arrive asynchronously.
        thumbnailAdapter.addData(ThumbnailBean(0))
        thumbnailAdapter.addData(ThumbnailBean(1))
        mLoader.loadAllAlbum(object : OnQueryAlbumListener<LocalMediaFolder> {
            override fun onComplete(result: MutableList<LocalMediaFolder>?) {
                // The query may return after the activity is gone, in which case the result is
                // dropped.
                if (ActivityCompatHelper.isDestroy(activity)) {
                    return
                }
                // Only the first folder is used, and only its first page of 5 items; no further
                // pages are requested.
                result?.getOrNull(0)?.apply {
                    mLoader.loadFirstPageMedia(
                        bucketId,
                        5,
                        object : OnQueryDataResultListener<LocalMedia>() {
                            override fun onComplete(result: ArrayList<LocalMedia>?, isHasMore: Boolean) {
                                super.onComplete(result, isHasMore)
                                if (result != null) {
                                    thumbnailAdapter.addData(result.map {
                                        ThumbnailBean(2, it)
                                    })
                                }
                            }
                        })
                }
            }
        })
    }

    private fun openCamera() {
        // Ignores a second tap that comes too soon after the first.
        if (DoubleUtils.isFastDoubleClick()) {
            return
        }
        if (calculateMaxCanableSelectNum() > 0) {
            initEngineAndLisenter()
            openSelectedCamera()
        }
    }

    private fun openAblum() {
        if (calculateMaxCanableSelectNum() > 0) {
            // The full cap is set, not the remaining count, because the current list goes in as
            // the picker's starting selection a few lines below.
            config.maxSelectNum = maxCount
            config.maxVideoSelectNum = maxCount
            // The result comes back as an activity result to addPictureLauncher, not through a
            // listener.
            config.isResultListenerBack = false
            config.isActivityResultBack = true
            initEngineAndLisenter()
            SelectedManager.clearSelectResult()
            SelectedManager.getSelectedResult().addAll(pictureTagAdapter.data)
            addPictureLauncher.launch(Intent(activity, PictureSelectorSupporterActivity::class.java))
            val animationStyle: PictureWindowAnimationStyle =
                PictureSelectionConfig.selectorStyle.windowAnimationStyle
            activity?.overridePendingTransition(
                animationStyle.activityEnterAnimation,
                R.anim.ps_anim_fade_in
            )
        }
    }

    private fun onPreview(pos: Int) {
        if (DoubleUtils.isFastDoubleClick()) {
            return
        }
        initEngineAndLisenter()
        val intent = Intent(activity, PictureExternalPreviewActivity::class.java)
        // The preview reads its items from the shared preview list, so it is refilled from the
        // adapter before launch.
        SelectedManager.clearPreviewData()
        SelectedManager.getSelectedPreviewResult().addAll(pictureTagAdapter.data)
        // The extras mark the preview as external, set its start position, enable delete and pass
        // addType on to the preview screen.
        intent.putExtra("com.luck.picture.lib.external_preview", true)
        intent.putExtra("com.luck.picture.lib.current_preview_position", pos)
        intent.putExtra("com.luck.picture.lib.external_preview_display_delete", true)
        intent.putExtra("type", addType)
        previewLauncher.launch(intent)
        val animationStyle: PictureWindowAnimationStyle =
            PictureSelectionConfig.selectorStyle.windowAnimationStyle
        activity?.overridePendingTransition(
            animationStyle.activityEnterAnimation,
            R.anim.ps_anim_fade_in
        )
    }

    private fun initEngineAndLisenter() {
        // Fills in only the global engines that are still null and keeps any already set; it runs
        // before camera, album, preview and upload.
        if (PictureSelectionConfig.imageEngine == null) {
            PictureSelectionConfig.imageEngine = GlideEngine.createGlideEngine()
        }
        if (PictureSelectionConfig.uriToFileTransformEngine == null) {
            PictureSelectionConfig.uriToFileTransformEngine = MeSandboxFileEngine()
        }
        if (PictureSelectionConfig.onCameraInterceptListener == null) {
            // the interface's default implementations open the camera
            PictureSelectionConfig.onCameraInterceptListener =
                object : OnCameraInterceptListener {}
        }
    }

    /**
     * Remaining slots are maxCount minus the current size: 10 and 7 give 3. At zero or below a
     * toast is shown, and every caller then does nothing.
     */
    private fun calculateMaxCanableSelectNum(): Int {
        var max = maxCount
        max -= pictureTagAdapter.data.size
        if (max <= 0) {
            Toast.makeText(requireContext(), "已达到最大可选择数据", Toast.LENGTH_SHORT).show()
        }
        return max
    }

    private fun addItemDecoration() {
        binding?.recyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Only the item at adapter position 0 gets a 20 dp left inset, so the list starts
                // indented while the other items sit flush.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = DensityUtil.dip2px(requireContext(), 20f)
                }
            }
        })

        // The same first-item inset is applied to the thumbnail strip.
        binding?.rvThumbnail?.addItemDecoration(object : RecyclerView.ItemDecoration() {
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

    override fun dispatchCameraMediaResult(media: LocalMedia?) {
        // A captured photo is appended to the list, which re-enables upload and scrolls to the new
        // item.
        super.dispatchCameraMediaResult(media)
        media?.apply {
            pictureTagAdapter.addData(this)
            setUploadable()
            binding?.recyclerView?.smoothScrollToPosition(pictureTagAdapter.data.size - 1)
        }
    }

    private fun setUploadable() {
        // Upload is enabled only while at least one item is in the list.
        binding?.btnUpload?.isEnabled = pictureTagAdapter.data.isNotEmpty()
    }

    /**
     * These defaults hold only until initData copies the values from config.
     */
    private var chooseMode: Int = SelectMimeType.ofAll()
    private var isCamera: Boolean = true
    private var maxCount = 10
    private var addType: String = ServiceVehicleImageUrlType.NA.code
    private fun initData() {
        chooseMode = config.chooseMode
        isCamera = config.isOnlyCamera
        maxCount = config.maxSelectNum
        // A missing argument falls back to the NA type, which gets the default hint.
        addType = arguments?.getString("type", ServiceVehicleImageUrlType.NA.code)
                ?: ServiceVehicleImageUrlType.NA.code
    }

    private fun getHintString(): String {
        // Chooses the hint by type; any type other than the two listed gets the third text.
        when (addType) {
            ServiceVehicleImageUrlType.MAINTAIN_INSPECTION.code -> return "车辆检测"
            ServiceVehicleImageUrlType.MAINTAIN_FINISHED.code -> return "维修后"
            else -> return "车辆环检"
        }
    }

    companion object {
        const val TAG = "AddPictureFragment"

        @JvmStatic
        fun newInstance(type: String) = AddPictureFragment().apply {
            val bundle = Bundle()
            bundle.putString("type", type)
            arguments = bundle
        }
    }

}
