/*
 * Xrite variant of the scan device-list sheet: it supplies the base fragment's hooks with an
 * XriteScanDeviceViewModel, a plain ScanDeviceAdapter and the XRITE type code. Once the view
 * exists it shows a reminder to stay connected to the network. It then observes
 * BluetoothLEService's shared bluetoothViewState, passing only Xrite scan states and errors to
 * toggleBluetoothViewState. Start and stop requests go to the view model, and a chosen device goes
 * to BluetoothLEService for connection.
 */
package com.selvelix.erp.bottomsheet.ble.scan.xrite

import android.os.Bundle
import android.view.View
import com.selvelix.erp.adapter.ScanDeviceAdapter
import com.selvelix.erp.ble.BluetoothLEService
import com.selvelix.erp.ble.BluetoothViewState
import com.selvelix.erp.ble.FormulaCollectDeviceDto
import com.selvelix.erp.ble.FormulaCollectDeviceType
import com.selvelix.erp.bottomsheet.ble.scan.ScanBluetoothDeviceListFragment
import com.selvelix.erp.bottomsheet.ble.scan.ScanDeviceViewModel
import com.selvelix.erp.getViewModels

class XriteScanBluetoothDeviceListFragment : ScanBluetoothDeviceListFragment() {

    companion object {
        const val TAG = "XriteScanBluetoothDevic"

        @JvmStatic
        fun newInstance(toConnectLast: Boolean): XriteScanBluetoothDeviceListFragment {
            return XriteScanBluetoothDeviceListFragment().apply {
                // Applied right after construction, before the fragment is attached or shown.
                this.toConnectLast = toConnectLast
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        binding.tvDescription.text = "请注意保持网络连接，否则无法接收数据！"

        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // added again on the next onViewCreated; all other state types fall into the empty else
        // branch.
        BluetoothLEService.instance.bluetoothViewState.observe(this.viewLifecycleOwner) { result ->
            when (result) {
                is BluetoothViewState.XriteScanningViewState -> {
                    toggleBluetoothViewState(result)
                }

                is BluetoothViewState.XriteScanDeviceResultViewState -> {
                    toggleBluetoothViewState(result)
                }

                is BluetoothViewState.XriteScanFailViewState -> {
                    toggleBluetoothViewState(result)
                }

                is BluetoothViewState.ErrorViewState -> {
                    // Results are cleared before rendering so the error is not shown beside the
                    // previous device list.
                    viewModel.resultDevices.clear()
                    toggleBluetoothViewState(result)
                }

                else -> {

                }
            }
        }
    }

    override fun createAdapter(): ScanDeviceAdapter {
        return ScanDeviceAdapter()
    }

    override fun startScanDevices() {
        super.startScanDevices()
        viewModel.startScanDevices()
    }

    override fun stopScanDevices() {
        // Passing false stops without emitting the result or not-found state.
        viewModel.stopScanDevices(false)
    }

    override fun connectDevices(device: FormulaCollectDeviceDto) {
        // Devices that are not Xrite are ignored without any feedback.
        if (device.isXriteDevice()) {
            BluetoothLEService.instance.connectXriteBluetoothDevice(device)
        }
    }

    override fun initViewModel(): ScanDeviceViewModel {
        return getViewModels(XriteScanDeviceViewModel::class)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getTAG(): String {
        return "XriteScanBluetoothDeviceListFragment"
    }

    override fun getModelType(): String {
        return FormulaCollectDeviceType.XRITE.code
    }
}
