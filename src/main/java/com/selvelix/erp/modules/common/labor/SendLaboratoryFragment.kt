/*
 * Builds a screen for assembling a laboratory submission for one work order: photos, color panels
 * taken from sample job histories, and a comment, all shown as items of one grid list. The work
 * order comes in through the fragment arguments and is stored on the view model's request, and the
 * adapter's initial items are built from that request. Clicks on image cells open a preview or a
 * picker, and picked images are uploaded before being inserted. Clicks on empty job-history cells
 * load the histories or open a chooser, whose pick goes through an attributes bottom sheet that
 * adds a panel. The send button reads everything back out of the adapter data into one
 * SprayLabMessageDto.
 */
package com.selvelix.erp.modules.common.labor

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvelix.erp.R
import com.selvelix.erp.adapter.SendLaborInformationAdapter
import com.selvelix.erp.base.VMBaseFragment
import com.selvelix.erp.bean.dto.SampleHistory
import com.selvelix.erp.bean.dto.SprayLabMessageDto
import com.selvelix.erp.bean.dto.WorkOrderDto
import com.selvelix.erp.bean.dto.toCreateLaborInformationEnities
import com.selvelix.erp.bean.entity.CommentSendLaborEntity
import com.selvelix.erp.bean.entity.ImageSendLaborEntity
import com.selvelix.erp.bean.entity.JobHistoryColorPanelAttributeLaborEntity
import com.selvelix.erp.bean.entity.JobHistoryColorPanelSendLaborEntity
import com.selvelix.erp.bean.entity.VehicleColorPanelSendLaborEntity
import com.selvelix.erp.bean.request.PaintSampleHistoryDto
import com.selvelix.erp.bottomsheet.JobHistoryColorPanelAttributesBottomSheetFragment
import com.selvelix.erp.databinding.FragmentSendLaboratoryBinding
import com.selvelix.erp.getViewModels
import com.selvelix.erp.pictures.newLocalMedia
import com.selvelix.erp.showAllowingStateLoss
import com.selvelix.erp.utils.ChooseWindowUtils
import com.selvelix.erp.utils.OssUploadCallback
import com.selvelix.erp.utils.OssUploadUtils
import com.selvelix.erp.utils.PictureSelectorUtils
import com.selvelix.erp.view.ChooseListPopupWindow
import com.selvelix.erp.view.CommonAlertDialog
import com.selvelix.lib_base.utils.DoubleUtils
import com.selvelix.lib_base.utils.ScreenUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia

class SendLaboratoryFragment
: VMBaseFragment<FragmentSendLaboratoryBinding, SendLaborViewModel>() {

    override fun initViewModel(): SendLaborViewModel {
        return getViewModels(SendLaborViewModel::class)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSendLaboratoryBinding {
        return FragmentSendLaboratoryBinding.inflate(inflater, container, false)
    }

    override fun initVariableId(): Int {
        return 21
    }

    // Reads the work order stored by newInstance under "extra_work_order". When the bundle or the
    // value is missing, request.workOrder keeps whatever it already held.
    override fun initData() {
        super.initData()
        val bundle = arguments
        var workOrderDto: WorkOrderDto? = null
        if (bundle != null) {
            // From API 33 the class-typed getParcelable overload is used; older versions fall back
            // to the untyped call.
            workOrderDto = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("extra_work_order", WorkOrderDto::class.java)
            } else {
                bundle.getParcelable("extra_work_order")
            }
        }
        if (workOrderDto != null) {
            viewModel?.request?.workOrder = workOrderDto
        }
    }

    // Adapter position of the last item click that ran to the end of the item click handler;
    // deletePictureLauncher removes this position. It stays -1 until such a click happens, and
    // clicks that return early leave it unchanged.
    private var clickIndex = -1

    // Created lazily on first use, so initUI, the listeners and the upload callbacks all share
    // this one adapter, whose data list is what merge sends.
    private val mAdapter: SendLaborInformationAdapter by lazy {
        SendLaborInformationAdapter { text, position ->

        }
    }

    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)
        binding?.recyclerView?.apply {

            // Four-column grid; spanSizeLoopup gives image and panel cells one column each and
            // every other item the full row.
            layoutManager = GridLayoutManager(
                this@SendLaboratoryFragment.context,
                spanCount,
            ).apply {
                spanSizeLookup = spanSizeLoopup
            }

            adapter = mAdapter
            addItemDecoration(createItemDecoration())
        }

        // Adds a blank full-width footer 100dp tall below the items.
        mAdapter.addFooterView(View(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.dp2px(100f).toInt()
            )
        })

        // The starting items come from the view model's request; if the view model is null, null
        // is passed instead.
        mAdapter.setNewInstance(
            viewModel?.request?.toCreateLaborInformationEnities()
        )

        setLisenters()
    }

    private fun setLisenters() {
        // Child clicks reach the listener below only for views whose ids are registered here.
        mAdapter.addChildClickViewIds(R.id.btnDeleteImage, R.id.btnChangeAttribute)

        mAdapter.setOnItemChildClickListener { _, view, position ->
            val entity = mAdapter.getItemOrNull(position) ?: return@setOnItemChildClickListener
            // Only filled image cells can be deleted; the empty image cell (no imgUrl) stays in
            // place.
            if (entity is ImageSendLaborEntity) {
                val imgUrl = entity.imgUrl
                if (imgUrl.isNullOrEmpty()) return@setOnItemChildClickListener
                mAdapter.removeAt(position)
            } else if (entity is JobHistoryColorPanelSendLaborEntity) {
                // A panel cell without a history is an empty slot, so only filled panels are
                // removed.
                if (entity.history == null) return@setOnItemChildClickListener
                mAdapter.removeJobHistoryColorPanel(position)
            } else if (entity is JobHistoryColorPanelAttributeLaborEntity) {
                // Reopens the attributes sheet on the existing history; a confirmed choice updates
                // that panel in place instead of adding a new one.
                val sampleHistorie = entity.history ?: return@setOnItemChildClickListener

                JobHistoryColorPanelAttributesBottomSheetFragment.newInstance(sampleHistorie).apply {
                    setOnJobHistoryColorPanelAttributesClickLisenter(object :
                        JobHistoryColorPanelAttributesBottomSheetFragment.OnJobHistoryColorPanelAttributesClickLisenter {
                        override fun onJobHistoryClickLisenter(sampleHistory: SampleHistory) {
                            mAdapter.notifyJobHistoryColorPanelAttributes(sampleHistory)
                        }
                    })
                }.showAllowingStateLoss(childFragmentManager, "JobHistoryColorPanelAtt")
            }
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->

            val entity = mAdapter.getItemOrNull(position) ?: return@setOnItemClickListener
            // A filled image opens a preview of that one image, with deletePictureLauncher
            // receiving the result; an empty image cell opens the picker, whose result goes to
            // addPictureLauncher.
            if (entity is ImageSendLaborEntity) {
                val imgUrl = entity.imgUrl
                if (!imgUrl.isNullOrEmpty()) {
                    PictureSelectorUtils.openPreview(
                        context,
                        true,
                        false, false, false, false,
                        arrayListOf(imgUrl.newLocalMedia()),
                        0, null, null,
                        deletePictureLauncher
                    )
                } else {
                    val windows = ChooseWindowUtils.createPictureSelector(
                        context,
                        0, 0, false, false, 0,
                        addPictureLauncher
                    )
                    windows?.show()
                }
            } else if (entity is VehicleColorPanelSendLaborEntity) {

            } else if (entity is JobHistoryColorPanelSendLaborEntity) {

                val history = entity.history
                // Clicking a panel that already has a history does nothing.
                if (history != null) return@setOnItemClickListener

                // With no histories loaded yet, this click only starts the load and shows nothing;
                // the chooser opens on a later click or whenever showChooseJobHistoryDialog
                // becomes true.
                if (viewModel?.jobHistories.isNullOrEmpty()) {
                    viewModel?.loadJobHistories()
                    return@setOnItemClickListener
                }

                viewModel?.showChooseJobHistoryDialog?.value = true
            }

            clickIndex = position
        }

        // Acts only on true and resets the flag to false at once, so a true value delivered again
        // to a new observer does not reopen the chooser.
        viewModel?.showChooseJobHistoryDialog?.observe(viewLifecycleOwner) {
            if(it != true) return@observe
            viewModel?.showChooseJobHistoryDialog?.value = false

            jobHistoryDialog?.apply {
                val histories = viewModel?.jobHistories?.map {
                    it.copy()
                }?.toMutableList() ?: mutableListOf()
                histories.apply {
                    val existingIds = mAdapter.data.filterIsInstance<JobHistoryColorPanelSendLaborEntity>().mapNotNull {
                        it.history
                    }
                    this.forEach {
                        // Marks a history as disabled when a panel already in the grid holds the
                        // same id, e.g. with panels for ids 5 and 8, only those two entries get
                        // disable = true.
                        it.disable = existingIds.any { i -> it.id == i.sampleHistory?.id }
                    }
                }

                // The cast works because toMutableList builds an ArrayList.
                @Suppress("UNCHECKED_CAST")
                setList(histories as ArrayList<PaintSampleHistoryDto>)
            }?.show()
        }

        binding?.btnSendLabor?.setOnClickListener {
            // Ignores a second tap that comes too soon after the first, so one tap sends one
            // request.
            if (DoubleUtils.isFastDoubleClick()) return@setOnClickListener
            merge()
        }
    }

    private val spanCount = 4

    // Spacing between grid cells and at the outer edges, converted from dp to pixels when the
    // fragment is constructed.
    private val spacing = ScreenUtils.dp2px(12f).toInt()
    private val edgeH = ScreenUtils.dp2px(16f).toInt()

    // Built once on first use and null when there is no context. The list passed here is the one
    // present at that moment; the observer above replaces it with setList every time before
    // showing the chooser. Picking an entry opens the attributes sheet for it.
    private val jobHistoryDialog by lazy {
        context?.let {
            ChooseListPopupWindow.Builder<PaintSampleHistoryDto>(it)
                .setTitle("选择打钣记录")
                .setList(viewModel?.jobHistories)
                .setItemClickLisenter(object :
                    ChooseListPopupWindow.ChooseItemClickLisenter<PaintSampleHistoryDto> {
                    override fun clickItem(t: PaintSampleHistoryDto?) {
                        t?.let { history ->
                            showColorPanelAtrributes(history)
                        }
                    }
                }).create()
        }
    }

    private val alertDialog by lazy {
        CommonAlertDialog.Builder(context).setTitle("提示").setMessage("请上传使用的云端配方打板记录")
            .setRightButtonTextAndLisenter("确定") {

            }.create()
    }

    // 添加返回结果的监听
    private val addPictureLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            // Cancelled or empty picks leave the list unchanged and show no loading indicator.
            val list = PictureSelector.obtainSelectorList(data)
            if (!list.isNullOrEmpty()) {
                showProgressLoading()
                OssUploadUtils.getInstance().uploadImages(
                    list,
                    object : OssUploadCallback() {
                        // Each uploaded image becomes an image item built from its path.
                        override fun uploadSuccess(alreadyUploadImages: List<LocalMedia>) {
                            super.uploadSuccess(alreadyUploadImages)
                            hideProgressLoading()
                            val newList = alreadyUploadImages.map {
                                ImageSendLaborEntity(it.path)
                            }.toMutableList()

                            // Inserts the new images in front of the first empty image cell, so
                            // that cell moves to the end of the images: with [A, empty, panel],
                            // three uploads land at index 1 and the empty cell moves to index 4.
                            val index = mAdapter.data.indexOfFirst { it is ImageSendLaborEntity && it.imgUrl.isNullOrEmpty() }
                            // When there is no empty image cell, indexOfFirst gives -1 and the
                            // uploaded images are not added.
                            if(index >= 0 && index <= mAdapter.data.size - 1) {
                                mAdapter.addData(index, newList)
                            }
                        }

                        // On failure only the loading indicator is hidden; the list is unchanged.
                        override fun uploadFail(error: String?) {
                            super.uploadFail(error)
                            hideProgressLoading()
                        }
                    },
                    "laborVehicleImages"
                )
            }
        }

    private val deletePictureLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Removes the image whose preview was opened, taken from clickIndex, once the
                // preview returns RESULT_OK.
                mAdapter.removeAt(clickIndex)
            }
        }

    private val spanSizeLoopup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // Positions with no item, such as the footer, get null here and therefore take the
            // full row.
            val item = mAdapter.getItemOrNull(position)
            return if (item is ImageSendLaborEntity
                || item is VehicleColorPanelSendLaborEntity
                || item is JobHistoryColorPanelSendLaborEntity
            ) {
                1
            } else {
                spanCount
            }
        }
    }

    // Spaces the one-column image and panel cells so that the outer edges get edgeH and every gap
    // between columns gets spacing.
    private fun createItemDecoration(): RecyclerView.ItemDecoration {
        return object : RecyclerView.ItemDecoration() {

            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Offsets are only computed for a grid layout.
                if (parent.layoutManager !is GridLayoutManager) {
                    return
                }
                val childPosition = parent.getChildAdapterPosition(view)
                // Positions with no data item, such as the footer, get no offsets.
                val item = mAdapter.getItemOrNull(childPosition) ?: return

                var left = 0
                var right = 0
                var top = 0
                var bottom = 0

                mAdapter.apply {

                    val firstImgIndex = data.indexOfFirst {
                        it is ImageSendLaborEntity
                    }
                    val firstVehicleColorPanelIndex = data.indexOfFirst {
                        it is VehicleColorPanelSendLaborEntity
                    }

                    // Applies to image items from the first image up to two positions before the
                    // first vehicle panel; the column is counted from the first image, so images
                    // start a fresh row of four.
                    if (childPosition >= firstImgIndex && childPosition < firstVehicleColorPanelIndex - 1 && item is ImageSendLaborEntity) {
                        val offsetIndex = childPosition - firstImgIndex
                        if (offsetIndex < 0) return@apply
                        val columnIndex = offsetIndex % spanCount

                        val totalSpacing =
                            edgeH * 2 + spacing * (spanCount - 1)
                        // itemWidth is the total left plus right offset given to each cell. With
                        // 1px per dp: totalSpacing = 16*2 + 12*3 = 68, itemWidth = 17. Column 0
                        // gets left 16 and right 1, column 1 gets 11 and 6, column 2 gets 6 and
                        // 11, column 3 gets 1 and 16, so the outer edges are 16 and each gap
                        // between columns is 12 (1+11, 6+6, 11+1).
                        val itemWidth = totalSpacing * 1f / spanCount

                        // 左
                        left = (edgeH + (spacing - itemWidth) * columnIndex).toInt()
                        // 右
                        right = (itemWidth - left).toInt()

                        bottom = spacing

                    } else if (childPosition >= firstVehicleColorPanelIndex
                        && (item is VehicleColorPanelSendLaborEntity || item is JobHistoryColorPanelSendLaborEntity)
                    ) {
                        // Columns are counted from the first vehicle panel, so vehicle and job
                        // history panels share one run of four-column rows.
                        val offsetIndex = childPosition - firstVehicleColorPanelIndex
                        if (offsetIndex < 0) return@apply
                        val columnIndex = offsetIndex % spanCount

                        val totalSpacing =
                            edgeH * 2 + spacing * (spanCount - 1)
                        val itemWidth = totalSpacing * 1f / spanCount

                        // 左
                        left = (edgeH + (spacing - itemWidth) * columnIndex).toInt()
                        // 右
                        right = (itemWidth - left).toInt()

                        bottom = spacing
                    } else {
                        // Any other item keeps all four offsets at zero.
                        return@apply
                    }

                }

                outRect.set(left, top, right, bottom)
            }
        }
    }

    // Wraps the chosen history in a new SampleHistory; confirming in the sheet adds a new panel
    // through addJobHistoryColorPanel.
    private fun showColorPanelAtrributes(sampleHistory: PaintSampleHistoryDto) {
        JobHistoryColorPanelAttributesBottomSheetFragment.newInstance(
            SampleHistory().apply {
                this.sampleHistory = sampleHistory
            }
        ).apply {
            setOnJobHistoryColorPanelAttributesClickLisenter(object :
                JobHistoryColorPanelAttributesBottomSheetFragment.OnJobHistoryColorPanelAttributesClickLisenter {
                override fun onJobHistoryClickLisenter(sampleHistory: SampleHistory) {
                    mAdapter.addJobHistoryColorPanel(sampleHistory)
                }
            })
        }.showAllowingStateLoss(childFragmentManager, "JobHistoryColorPanelAtt")
    }

    // Builds the request only from the adapter data: histories of filled panels, non-empty image
    // URLs, and the comment of the first comment item. The work order is sent as a new
    // WorkOrderDto that carries only the id. Empty lists are sent as they are, since nothing here
    // checks for them.
    private fun merge() {
        val sampleHistories = mAdapter.data.filterIsInstance<JobHistoryColorPanelSendLaborEntity>().mapNotNull {
            it.history
        }.toMutableList()
        val wordOrderId = viewModel?.request?.workOrder?.id

        val imgUrls = mAdapter.data.filterIsInstance<ImageSendLaborEntity>().filter {
            !it.imgUrl.isNullOrEmpty()
        }.mapNotNull {
            it.imgUrl
        }.toMutableList()

        val request = SprayLabMessageDto().apply {
            this.workOrder = WorkOrderDto().apply {
                id = wordOrderId
            }
            this.sampleHistories = sampleHistories
            this.imgUrls = imgUrls
            this.comment = mAdapter.data.filterIsInstance<CommentSendLaborEntity>().firstOrNull()?.comment
        }

        viewModel?.sendLabor(
            request
        )
    }

    companion object {
        const val TAG = "SendLaboratoryFragment"

        @JvmStatic
        fun newInstance(workOrderDto: WorkOrderDto?, alreadySendCount: Int): SendLaboratoryFragment {
            return SendLaboratoryFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("extra_work_order", workOrderDto)
                    putInt("count", alreadySendCount)
                }
            }
        }
    }
}
