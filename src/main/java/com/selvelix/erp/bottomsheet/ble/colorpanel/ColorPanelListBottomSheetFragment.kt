/*
 * Shows a bottom sheet listing the color panels of the connected Bluetooth colorimeter, and hands
 * the one the user picks to a listener. navColorPanelListPage chooses the Xrite or 3nh subclass
 * from the connected device, or opens the device connection sheet when neither applies, and sets
 * the flags before showing it. initDatas gets the view model from the subclass, starts the first
 * load, and mirrors every change of viewModel.standardSampleList into mAdapter through
 * onListChangeCallback. initViews routes row taps either to a texture preview or straight to the
 * listener.
 */
package com.selvelix.erp.bottomsheet.ble.colorpanel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableList
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvelix.erp.R
import com.selvelix.erp.adapter.ColorPanelAdapter
import com.selvelix.erp.applyLoadMoreView
import com.selvelix.erp.bean.dto.ColorPanelDto
import com.selvelix.erp.ble.BluetoothLEService
import com.selvelix.erp.bottomsheet.ble.DeviceConnectBottomSheetFragment
import com.selvelix.erp.bottomsheet.ble.OnItemClickColorPanelLisenter
import com.selvelix.erp.bottomsheet.ble.colorpanel.threenh.ThreeNHColorPanelListBottomSheerFragment
import com.selvelix.erp.bottomsheet.ble.colorpanel.xrite.XriteColorPanelListBottomFragment
import com.selvelix.erp.databinding.FragmentBluetoothColorPanelListBottomSheetBinding
import com.selvelix.erp.databinding.ItemEmptyColorPanelListLayoutBinding
import com.selvelix.erp.showAllowingStateLoss
import com.selvelix.erp.view.CommonAlertDialog
import com.selvelix.erp.widget.PreviewColorPanelTextureDialog
import com.selvelix.lib_base.bottomSheet.CommonBottomSheetFragment
import com.selvelix.lib_base.view.BottomSheetModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class ColorPanelListBottomSheetFragment :
    CommonBottomSheetFragment<FragmentBluetoothColorPanelListBottomSheetBinding>(), View.OnClickListener {

    /**
     * Set only through setOnItemClickColorPanelLisenter; navColorPanelListPage always installs a
     * wrapper, so the caller's own listener may be null.
     */
    private var lisenter: OnItemClickColorPanelLisenter? = null
    private var isPreview: Boolean = false//是否预览颜色+贴图
    private var toggleAlertMessage: String? = null//切换提醒信息
    private var selectedColorPanel: ColorPanelDto? = null//选中的标准板

    fun setOnItemClickColorPanelLisenter(l: OnItemClickColorPanelLisenter) {
        this.lisenter = l
    }

    protected lateinit var viewModel: ColorPanelListViewModel
    /**
     * Bound to the layout's measuring variable in initViews.
     */
    protected val isMeasuring = ObservableBoolean(false)


    override fun initViews() {
        super.initViews()
        binding?.measuring = isMeasuring
        val device =
            BluetoothLEService.instance.connectedDevice?.bluetoothDevice
        // Falls back to an empty name when no device is connected.
        binding?.tvDeviceName?.text = device?.getDisplayName() ?: ""
        binding?.btnRefresh?.setOnClickListener(this)
        binding?.btnMeasure?.setOnClickListener(this)
        binding?.btnDiscount?.setOnClickListener(this)

        binding?.rvColor?.layoutManager = LinearLayoutManager(context)
        binding?.rvColor?.adapter = mAdapter

        mAdapter.setEmptyView(emptyBinding.root)
        // Paging is left to subclasses, since the base loadData does nothing.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            loadData()
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItemOrNull(position) ?: return@setOnItemClickListener
            // Preview needs both the flag and at least one texture; navColorPanelListPage only
            // enables the flag for Xrite devices, so 3nh lists always take the direct branch.
            if (isPreview && item.textures.isNotEmpty()) {
                //如果开启预览功能,并当前色板含有贴图,显示预览效果
                if (!toggleAlertMessage.isNullOrEmpty()) {
                    // A non-empty alert message asks for confirmation first; the second button
                    // does nothing, leaving the list open.
                    val dialog = CommonAlertDialog.Builder(context)
                        .setTitle(toggleAlertMessage)
                        .setLeftButtonTextAndLisenter("切换") {
                            showPreview(item)
                        }
                        .setRightButtonTextAndLisenter("不切换") {

                        }
                        .create()
                    dialog?.show()
                } else {
                    showPreview(item)
                }

            } else {
                lisenter?.onItemClickColorPanel(item)
                // Without preview, the sheet stays open when isCloseFinished is false, so several
                // panels can be picked in a row.
                if (isCloseFinished) {
                    dismiss()
                }
            }
        }
    }

    /**
     * Does nothing if the fragment is detached. Confirming in the preview passes the panel to the
     * listener and always dismisses, whatever isCloseFinished is.
     */
    private fun showPreview(colorPanel: ColorPanelDto) {
        val context = context ?: return
        PreviewColorPanelTextureDialog.Builder(context)
            .setColorPanel(colorPanel)
            .setRightButtonClickLisenter {
                lisenter?.onItemClickColorPanel(it)
                dismiss()
            }.build()
            .show()
    }

    /**
     * Subclass hooks; both are no-ops here.
     */
    open fun onRefresh() {}
    open fun loadData() {}


    override fun initDatas() {
        super.initDatas()
        viewModel = initViewModel()
        binding?.colorPanelListViewModel = viewModel
        binding?.lifecycleOwner = this
        // The first refresh runs 200 ms later in lifecycleScope, so it is cancelled if the
        // fragment is destroyed before then.
        lifecycleScope.launch {
            delay(200)
            onRefresh()
        }
        // Registered here and removed in onDestroyView, so a view model that outlives the view
        // does not keep notifying a dead adapter.
        viewModel.standardSampleList.addOnListChangedCallback(onListChangeCallback)
        // Subclasses report paging through isLoadMore: null means the load failed, true means more
        // pages remain, and false means the last page was reached.
        viewModel.isLoadMore.observe(this) {
            when {
                it == null -> {
                    mAdapter.loadMoreModule.loadMoreFail()
                }
                it == true -> {
                    mAdapter.loadMoreModule.loadMoreComplete()
                }
                else -> {
                    mAdapter.loadMoreModule.loadMoreEnd()
                }
            }
        }
        // Passes on the panel preselected through navColorPanelListPage, which must be set before
        // the fragment reaches initDatas.
        viewModel.selectedColorPanel = selectedColorPanel
    }

    abstract fun initViewModel(): ColorPanelListViewModel


    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.btnRefresh -> {
                onRefresh()
            }
            R.id.btnMeasure -> {
                doMeasure()
            }
            R.id.btnDiscount -> {
                disconnect()
            }
        }
    }

    private fun disconnect() {
        BluetoothLEService.instance.disconnect()
        // Closes the sheet as well, since the list has no device left to read from; the state-loss
        // variant avoids an exception after the state has been saved.
        this.dismissAllowingStateLoss()
    }

    private fun doMeasure() {
    }

    override fun onDestroyView() {
        viewModel.standardSampleList.removeOnListChangedCallback(onListChangeCallback)
        super.onDestroyView()
    }

    /**
     * Inflated without a parent, because the adapter hosts it as the empty view.
     */
    private val emptyBinding: ItemEmptyColorPanelListLayoutBinding by lazy {
        ItemEmptyColorPanelListLayoutBinding.inflate(
            LayoutInflater.from(context)
        )
    }
    /**
     * The adapter wraps the view model's list itself, so the callback below only has to notify.
     * The first access reads viewModel, which must already be assigned by initDatas. Load more is
     * switched off while the first page does not fill the screen.
     */
    protected val mAdapter: ColorPanelAdapter by lazy {
        ColorPanelAdapter(viewModel.standardSampleList).applyLoadMoreView().apply {
            loadMoreModule.checkDisableLoadMoreIfNotFullPage()
        }
    }
    /**
     * Page counter for subclasses, starting at 1.
     */
    protected var page = 1


    /**
     * Translates list positions into adapter positions by adding headerLayoutCount; with one
     * header, removing 2 items at list position 0 notifies adapter positions 1 and 2.
     */
    private val onListChangeCallback =
        object : ObservableList.OnListChangedCallback<ObservableArrayList<ColorPanelDto>>() {
            override fun onChanged(sender: ObservableArrayList<ColorPanelDto>?) {
                mAdapter.notifyDataSetChanged()
            }

            override fun onItemRangeRemoved(
                sender: ObservableArrayList<ColorPanelDto>?,
                positionStart: Int,
                itemCount: Int
            ) {
                mAdapter.notifyItemRangeRemoved(mAdapter.headerLayoutCount + positionStart, itemCount)
                // Once the list is empty, a full refresh lets the empty view appear.
                if (sender.isNullOrEmpty()) {
                    mAdapter.notifyDataSetChanged()
                }
            }

            override fun onItemRangeMoved(
                sender: ObservableArrayList<ColorPanelDto>?,
                fromPosition: Int,
                toPosition: Int,
                itemCount: Int
            ) {

            }

            override fun onItemRangeInserted(
                sender: ObservableArrayList<ColorPanelDto>?,
                positionStart: Int,
                itemCount: Int
            ) {
                // An insert at 0 means a first page or a reload, so everything is redrawn;
                // appending 20 items at list position 20 with no header notifies inserts at 20
                // through 39.
                if (positionStart == 0) {
                    mAdapter.notifyDataSetChanged()
                } else {
                    mAdapter.notifyItemRangeInserted(mAdapter.headerLayoutCount + positionStart, itemCount)
                }
            }

            override fun onItemRangeChanged(
                sender: ObservableArrayList<ColorPanelDto>?,
                positionStart: Int,
                itemCount: Int
            ) {
                mAdapter.notifyItemRangeChanged(mAdapter.headerLayoutCount + positionStart, itemCount)
            }
        }
    //选中的位置
    private var clickPosition = -1

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBluetoothColorPanelListBottomSheetBinding {
        return FragmentBluetoothColorPanelListBottomSheetBinding.inflate(inflater, container, false)
    }

    override fun buildModel(): BottomSheetModel {
        return BottomSheetModel.EXACTLY
    }

    /**
     * Each subclass supplies it as the fragment manager tag when the sheet is shown.
     */
    abstract val TAG: String


    companion object {
        /**
         * 选择色板彈框
         * @param fm 管理器
         * @param lisenter 回调
         * @param isPreview 是否开启预览功能
         * @param isCloseFinished 点击色板后是否关闭
         * @param toggleAlert 点击色板是否开启切换提醒
         * @param selectedColorPanel 打开色板列表时默认选中的色板
         */
        @JvmStatic
        fun navColorPanelListPage(
            fm: FragmentManager,
            lisenter: OnItemClickColorPanelLisenter? = null,
            isPreview: Boolean = false,
            isCloseFinished: Boolean = true,
            toggleAlert: String? = null,
            selectedColorPanel: ColorPanelDto? = null
        ) {

            val connectedDevice =
                BluetoothLEService.instance.connectedDevice
            val bindDevice = connectedDevice?.bluetoothDevice
            // Xrite is checked first, so a device that reports both types gets the Xrite list.
            val colorPanelListFragment = when {
                //Xrite 设备获取的色板列表
                bindDevice?.isXriteDevice() == true -> {
                    XriteColorPanelListBottomFragment.newInstance(bindDevice)
                }
                //3nh 获取的色板列表
                bindDevice?.is3nhDevice() == true -> {
                    ThreeNHColorPanelListBottomSheerFragment.newInstance()
                }
                else -> null
            }

            // Null when nothing is connected or the device is of neither type; the user is sent to
            // connect a device instead.
            if (colorPanelListFragment == null) {
                //如果没有连接设备
                DeviceConnectBottomSheetFragment.newInstance(false)
                    .showAllowingStateLoss(fm, "DeviceConnectBottomSheetFragment")
            } else {
                colorPanelListFragment.setOnItemClickColorPanelLisenter(
                    object : OnItemClickColorPanelLisenter {
                        override fun onItemClickColorPanel(colorPanel: ColorPanelDto) {
                            lisenter?.onItemClickColorPanel(colorPanel)
                        }
                    }
                )
                // A preview request is dropped unless the device is an Xrite device.
                colorPanelListFragment.isPreview = isPreview && bindDevice?.isXriteDevice() == true
                colorPanelListFragment.isCloseFinished = isCloseFinished
                colorPanelListFragment.toggleAlertMessage = toggleAlert
                colorPanelListFragment.selectedColorPanel = selectedColorPanel

                // All the flags above are set before showing, because initDatas and the click
                // handler read them only after the sheet is created.
                colorPanelListFragment.showAllowingStateLoss(
                    fm,
                    colorPanelListFragment.TAG
                )
            }
        }


    }

    //点击色板后是否关闭
    private var isCloseFinished = true
}
