/*
 * Base fragment for a Bluetooth LE device scan page. It shows scanned devices in a horizontal,
 * single-select list and switches the bottom buttons and empty view to match each
 * BluetoothViewState. Devices come from the subclass's view model: every change to resultDevices
 * goes through the list callback into setNewInstance and then into the adapter, while
 * lastSelectedPosition tracks the chosen row. The right button's current text decides whether a
 * click rescans or hands the selected device to connectDevices. Scanning starts on resume when
 * visible and follows hidden changes, and subclasses supply the adapter, the view model and the
 * scan start and stop.
 */
package com.selvelix.erp.bottomsheet.ble.scan

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.selvelix.erp.R
import com.selvelix.erp.adapter.ScanDeviceAdapter
import com.selvelix.erp.ble.BluetoothErrorType
import com.selvelix.erp.ble.BluetoothLEService
import com.selvelix.erp.ble.BluetoothViewState
import com.selvelix.erp.ble.FormulaCollectDeviceDto
import com.selvelix.erp.bottomsheet.ble.DeviceConnectBottomSheetFragment
import com.selvelix.erp.databinding.EmptyScanDeviceLayoutBinding
import com.selvelix.erp.databinding.ScanDeviceListLayoutBinding
import com.selvelix.lib_base.manager.RxManager
import com.luck.picture.lib.utils.DoubleUtils

import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class ScanBluetoothDeviceListFragment : Fragment(), View.OnClickListener {
    abstract fun getTAG(): String
    abstract fun getModelType(): String
    abstract fun createAdapter(): ScanDeviceAdapter
    abstract fun initViewModel(): ScanDeviceViewModel
    abstract fun connectDevices(device: FormulaCollectDeviceDto)
    abstract fun stopScanDevices()

    protected val isScanning = AtomicBoolean(false)
    /**
     * Backing field for binding. It is set in onCreateView and cleared in onDestroyView, so
     * reading binding outside that window throws.
     */
    private var _binding: ScanDeviceListLayoutBinding? = null
    /**
     * Created lazily once per fragment instance and reused when the view is recreated, which is
     * why onViewCreated detaches its root from any earlier parent first.
     */
    private val emptyViewBinding: EmptyScanDeviceLayoutBinding by lazy {
        EmptyScanDeviceLayoutBinding.inflate(LayoutInflater.from(context))
    }
    val binding: ScanDeviceListLayoutBinding get() = _binding!!
    lateinit var mAdapter: ScanDeviceAdapter
    /**
     * -1 means no row is selected. getItemOrNull then yields null, so the connect button does
     * nothing and the result state leaves it disabled.
     */
    private var lastSelectedPosition = -1
    protected val mRxManager by lazy { RxManager() }
    protected lateinit var viewModel: ScanDeviceViewModel
    protected var lastScanDisposable: Disposable? = null
    /**
     * When true, setNewInstance keeps only devices whose address matches the service's last
     * disconnected device and selects the first of them.
     */
    var toConnectLast = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        Log.d(getTAG(), "onCreateView: ")
        _binding = ScanDeviceListLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(getTAG(), "onViewCreated: ")
        (emptyViewBinding.root.parent as? ViewGroup)?.removeView(emptyViewBinding.root)
        mAdapter = createAdapter().apply {
            setEmptyView(emptyViewBinding.root)
        }
        binding.rvDevices.let {
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = mAdapter
        }
        // Single selection. With row 0 selected, tapping row 2 checks row 2, unchecks row 0,
        // stores 2 and enables the right button. Tapping the already checked row returns early, so
        // a row is never unchecked by tapping it.
        mAdapter.setOnItemClickListener { _, _, position ->
            //重复点击不处理逻辑
            val selected = mAdapter.getItemOrNull(position) ?: return@setOnItemClickListener
            if (selected.isChecked) {
                return@setOnItemClickListener
            }
            // Because of the early return above, this always sets the row to checked.
            selected.isChecked = !selected.isChecked
            mAdapter.notifyItemChanged(position)
            //取消另一个item选中
            mAdapter.getItemOrNull(lastSelectedPosition)?.let {
                it.isChecked = !it.isChecked
                mAdapter.notifyItemChanged(lastSelectedPosition)
            }
            lastSelectedPosition = position
            binding.bottomButtons.btnRight.isEnabled = true
        }

        binding.bottomButtons.btnLeft.setOnClickListener(this)
        binding.bottomButtons.btnRight.setOnClickListener(this)

        // Must run before the binding and initObservables below, since both read viewModel.
        viewModel = initViewModel()

        binding.scanDeviceViewModel = viewModel
        // Lets LiveData bound in the layout update automatically while this fragment's lifecycle
        // is active.
        binding.lifecycleOwner = this
        initObservables()
    }

    private fun initObservables() {
        viewModel.resultDevices.addOnListChangedCallback(onListChangedCallback)
        // Every view-model state is passed to the service singleton. Using viewLifecycleOwner
        // stops delivery once the view is destroyed.
        viewModel.state.observe(viewLifecycleOwner) {
            BluetoothLEService.getInstance().onStateChange(it)
        }
    }

    /**
     * Any insert, remove, move or range change replaces the adapter data with the whole current
     * list. A plain onChanged is ignored.
     */
    private val onListChangedCallback = object : ObservableList.OnListChangedCallback<ObservableArrayList<FormulaCollectDeviceDto>>() {
        override fun onChanged(sender: ObservableArrayList<FormulaCollectDeviceDto>) {
        }

        override fun onItemRangeChanged(sender: ObservableArrayList<FormulaCollectDeviceDto>, positionStart: Int, itemCount: Int) {
            setNewInstance(sender)
        }

        override fun onItemRangeInserted(sender: ObservableArrayList<FormulaCollectDeviceDto>, positionStart: Int, itemCount: Int) {
            setNewInstance(sender)
        }

        override fun onItemRangeMoved(sender: ObservableArrayList<FormulaCollectDeviceDto>, fromPosition: Int, toPosition: Int, itemCount: Int) {
            setNewInstance(sender)
        }

        override fun onItemRangeRemoved(sender: ObservableArrayList<FormulaCollectDeviceDto>, positionStart: Int, itemCount: Int) {
            setNewInstance(sender)
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d(getTAG(), "onResume: ")
        // onResume also runs for hidden fragments, so only a visible one starts scanning. Showing
        // and hiding after that is handled in onHiddenChanged.
        if (!isHidden) {
            startScanDevices()
        }
    }

    override fun onPause() {
        super.onPause()
        Log.d(getTAG(), "onPause: ")
    }

    override fun onStop() {
        super.onStop()
        Log.d(getTAG(), "onStop: ")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(getTAG(), "onDestroy: ")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.d(getTAG(), "onHiddenChanged: hidden = $hidden resumed = $isResumed added = $isAdded ${isDetached}")
        if (hidden) {
            stopScanDevices()
        } else {
            startScanDevices()
        }
    }

    /**
     * The base only clears the selection. Overrides start the actual scan and should call super so
     * a stale position does not point into the new list.
     */
    open fun startScanDevices() {
        lastSelectedPosition = -1
    }

    override fun onClick(v: View?) {
        // Drops clicks that DoubleUtils reports as a fast repeat.
        if (DoubleUtils.isFastDoubleClick()) {
            return
        }
        when (v?.id) {
            R.id.btnLeft -> {
                (parentFragment?.parentFragment as DeviceConnectBottomSheetFragment?)
                    ?.closePage(false)
            }

            R.id.btnRight -> {
                clickRightButton()
            }
        }
    }

    private fun clickRightButton() {
        // The label set by toggleBluetoothViewState selects the action: scan or retry restarts
        // scanning, connect uses the selected row, and any other label does nothing.
        binding.bottomButtons.btnRight.text.toString().let {
            when {
                it == getString(R.string.scan)
                        || it == getString(R.string.retry_check) -> {
                    startScanDevices()
                }
                it == getString(R.string.connect) -> {
                    // With no valid selection, the click is ignored instead of connecting.
                    val selectedItem = mAdapter.getItemOrNull(lastSelectedPosition) ?: return@let
                    connectDevices(selectedItem)
                }
            }
        }
    }

    /**
     * Each state sets the button labels, enables or disables the right button, and shows or hides
     * the description. The scanning, fail and error states also switch the empty view. For
     * example, a fail state shows "retry" enabled and puts the error type's message in the empty
     * view.
     */
    fun toggleBluetoothViewState(state: BluetoothViewState) {
        Log.d(getTAG(), "toggleBluetoothViewState: $state")
        when (state) {
            is BluetoothViewState.ScanningDeviceViewState -> { //开始扫描设备
                toggleEmptyView(true)
                binding.bottomButtons.btnLeft.text = getString(R.string.cancel)
                binding.bottomButtons.btnRight.text = getString(R.string.scan)
                binding.bottomButtons.btnRight.isEnabled = false
                binding.tvDescription.visibility = View.GONE
            }
            is BluetoothViewState.ScanDeviceResultViewState -> {
                binding.bottomButtons.btnLeft.setText(R.string.cancel)
                binding.bottomButtons.btnRight.setText(R.string.connect)
                // Connect is enabled only if the stored position still points at an item in the
                // current list.
                binding.bottomButtons.btnRight.isEnabled = mAdapter.getItemOrNull(lastSelectedPosition) != null
                binding.tvDescription.visibility = View.VISIBLE
            }
            is BluetoothViewState.ScanDeviceFailViewState -> {
                // Passing false hides the progress bar and shows the empty view with the error
                // message.
                toggleEmptyView(false)
                binding.bottomButtons.btnLeft.setText(R.string.cancel)
                binding.bottomButtons.btnRight.setText(R.string.retry_check)
                binding.bottomButtons.btnRight.isEnabled = true
                emptyViewBinding.tvErrorMessage.setText(state.errorType.errorMessage)
                binding.tvDescription.visibility = View.GONE
            }
            is BluetoothViewState.ErrorViewState -> {
                toggleEmptyView(false)
                binding.bottomButtons.btnLeft.setText(R.string.cancel)
                binding.bottomButtons.btnRight.setText(R.string.retry_check)
                binding.bottomButtons.btnRight.isEnabled = true
                emptyViewBinding.tvErrorMessage.setText(state.errorType.errorMessage)
                binding.tvDescription.visibility = View.GONE
            }
            else -> {}
        }
    }

    fun setNewInstance(devices: List<FormulaCollectDeviceDto>?) {
        Log.d(getTAG(), "setNewInstance: ")
        // Example: if the scan returns A, B and A2, where A and A2 share the last disconnected
        // address, only A and A2 are shown with A checked. After the delay, position 0 is selected
        // and the result state applies. With no match, a not-found failure is shown instead.
        if (toConnectLast) { //可以自动按同一设备直接连接的情况
            val matchDeviceList = devices?.filter {
                it.getAddress() == BluetoothLEService.getInstance().disconnectBluetoothDevice?.getAddress()
            }?.also {
                //取出第一个进行连接
                it.forEachIndexed { index, device ->
                    device.isChecked = index == 0
                }
            }
            mAdapter.setNewInstance(matchDeviceList?.toMutableList())
            // Launched in the view's lifecycle scope, so if the view is destroyed during the 200
            // ms delay the state change is cancelled.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(200)
                if (!matchDeviceList.isNullOrEmpty()) {
                    lastSelectedPosition = 0
                    toggleBluetoothViewState(BluetoothViewState.ScanDeviceResultViewState())
                } else {
                    toggleBluetoothViewState(
                        BluetoothViewState.ScanDeviceFailViewState(BluetoothErrorType.toNotFound())
                    )
                }
            }
        } else {
            mAdapter.setNewInstance(devices?.toMutableList())
        }
    }

    /**
     * While scanning, only the progress bar shows. Otherwise the empty or error view shows.
     */
    private fun toggleEmptyView(scanning: Boolean) {
        emptyViewBinding.emptyView.visibility = if (scanning) View.GONE else View.VISIBLE
        emptyViewBinding.loadingProgress.visibility = if (scanning) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Scanning is stopped when the view goes away, because onResume and onHiddenChanged start
        // it again only for a new or visible view.
        stopScanDevices()
        mRxManager.unsubscribe()
        // Unregisters the callback added in initObservables, so list changes in the view model no
        // longer reach this fragment after its binding is cleared.
        viewModel.resultDevices.removeOnListChangedCallback(onListChangedCallback)
        Log.d(getTAG(), "onDestroyView: ")
    }


}
