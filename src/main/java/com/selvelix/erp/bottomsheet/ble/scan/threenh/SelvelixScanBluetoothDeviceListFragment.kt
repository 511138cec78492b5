/*
 * A bottom-sheet fragment that scans for and connects to devices of the THREENH model type by
 * filling in the hooks of ScanBluetoothDeviceListFragment. While its view exists, it listens for
 * Bluetooth adapter state broadcasts and observes the BluetoothLEService singleton's view state.
 * Scanning, result, failure and error states are passed to toggleBluetoothViewState. The receiver
 * is registered in onViewCreated and unregistered in onDestroyView, so each registration has a
 * matching unregistration.
 */
package com.selvelix.erp.bottomsheet.ble.scan.threenh

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View

import com.selvelix.erp.adapter.ScanDeviceAdapter
import com.selvelix.erp.ble.BluetoothErrorType
import com.selvelix.erp.ble.BluetoothLEService
import com.selvelix.erp.ble.BluetoothViewState
import com.selvelix.erp.ble.FormulaCollectDeviceDto
import com.selvelix.erp.ble.FormulaCollectDeviceType
import com.selvelix.erp.bottomsheet.ble.scan.ScanBluetoothDeviceListFragment
import com.selvelix.erp.bottomsheet.ble.scan.ScanDeviceViewModel
import com.selvelix.erp.getViewModels

/**
 *@description 扫描远程蓝牙设备列表界面
 */
class SelvelixScanBluetoothDeviceListFragment : ScanBluetoothDeviceListFragment() {

    /**
     * Lazy, so the same instance is used to register and later unregister.
     */
    private val receiver: MyBrocastReceiver by lazy {
        MyBrocastReceiver()
    }

    companion object {
        const val TAG = "SelvelixScanBluetoothDevic"

        @JvmStatic
        fun newInstance(
            toConnectLast: Boolean
        ): SelvelixScanBluetoothDeviceListFragment {
            return SelvelixScanBluetoothDeviceListFragment().also {
                it.toConnectLast = toConnectLast
            }
        }
    }

    //广播监听蓝牙开关状态改变
    private class MyBrocastReceiver : BroadcastReceiver() {
        /**
         * Only a change to STATE_OFF is acted on; other actions and states are ignored.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            //监听状态改变
            val action = intent?.action
            // With a null intent the action is null, and the nullable equals returns false instead
            // of throwing.
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // A missing extra gives -1, which matches no branch.
                val state: Int? = intent?.getIntExtra(
                    BluetoothAdapter.EXTRA_STATE,
                    -1
                )
                when (state) {
                    //蓝牙已关闭
                    BluetoothAdapter.STATE_OFF -> {
                        // The link is dropped first, then an ErrorViewState is raised; the
                        // observer below handles that state by clearing the scanned devices.
                        BluetoothLEService
                            .getInstance()
                            .disconnect() //本地蓝牙一旦关闭，替代主动断开链接
                        BluetoothLEService
                            .getInstance()
                            .onStateChange(BluetoothViewState.ErrorViewState(BluetoothErrorType.toNotOpened()))
                    }
                }
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inside run the receiver is the TAG string, but binding, context and viewLifecycleOwner
        // still resolve to the fragment.
        TAG.run {
            binding.tvDescription.text = "已检测到设备，请选择设备！"

            // Skipped when the fragment is not attached; onDestroyView skips unregistering in the
            // same case.
            context?.registerReceiver(receiver, IntentFilter().also {
                it.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            })
            BluetoothLEService
                .getInstance()
                .bluetoothViewState
                .observe(viewLifecycleOwner) { viewState ->
                    when (viewState) {
                        is BluetoothViewState.SelvelixScanningViewState -> {
                            toggleBluetoothViewState(viewState)
                        }

                        is BluetoothViewState.SelvelixScanDeviceResultViewState -> {
                            toggleBluetoothViewState(viewState)
                        }

                        is BluetoothViewState.SelvelixScanFailViewState -> {
                            toggleBluetoothViewState(viewState)
                        }

                        is BluetoothViewState.ErrorViewState -> {
                            // Stale scan results are cleared before the error is shown, so a later
                            // scan starts from an empty list.
                            BluetoothLEService
                                .getInstance()
                                .scanDevices
                                .clear()
                            toggleBluetoothViewState(viewState)
                        }

                        else -> {}
                    }
                }
        }
    }

    override fun onDestroyView() {
        // Unregistered before super so the receiver does not outlive the view that registered it.
        context?.unregisterReceiver(receiver)
        super.onDestroyView()
    }

    override fun createAdapter(): ScanDeviceAdapter = ScanDeviceAdapter()

    override fun getModelType(): String = FormulaCollectDeviceType.THREENH.code

    override fun initViewModel(): ScanDeviceViewModel {
       // Supplies the THREENH-specific view model that performs the app's own scan.
       return getViewModels(ThreeNHScanDeviceViewModel::class)
    }

    override fun startScanDevices() {
        TAG.run {
            // The base fragment's start logic runs before the view model's own scan begins.
            super.startScanDevices()
            viewModel.startScanDevices() //开始自建扫描
        }
    }

    override fun stopScanDevices() {
        // Passes false as isNotify.
        viewModel.stopScanDevices(false)
    }

    override fun getTAG(): String = "SelvelixScanBluetoothDeviceListFragment"

    override fun connectDevices(device: FormulaCollectDeviceDto) {
        // Devices that fail this check are ignored and no connection is attempted.
        if (device.is3nhDevice()) {
            BluetoothLEService.getInstance().connectSelvelixBluetoothDevice(device)
        }
    }
}
