/*
 * Hosts a Bluetooth setup bottom sheet that swaps a scan step and a connect step in one container,
 * driven by the BluetoothLEService view-state LiveData. Setup first requests any missing Bluetooth
 * permissions, dismissing with a toast on denial, then shows the step for the current state and
 * observes later changes. Outside dismissal is enabled only for the color panel result state, and
 * destroying the view disconnects unless closePage kept the connection.
 */
package com.selvelix.erp.bottomsheet.ble

import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.selvelix.erp.R
import com.selvelix.erp.ble.BluetoothLEService
import com.selvelix.erp.ble.BluetoothViewState
import com.selvelix.erp.databinding.FragmentDeviceConnectBottomSheetBinding
import com.selvelix.erp.utils.PermissionsUtils
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.lib_base.bottomSheet.CommonBottomSheetFragment
import com.selvelix.lib_base.utils.PermissionHelper
import com.selvelix.lib_base.utils.ScreenUtils
import com.selvelix.lib_base.view.BottomSheetModel
import com.selvelix.lib_base.widget.PermissionPopupWindow
import kotlin.jvm.JvmStatic

class DeviceConnectBottomSheetFragment (
) : CommonBottomSheetFragment<FragmentDeviceConnectBottomSheetBinding>() {
    /**
     * Explanation popup shown while the system permission request runs; the launcher callback
     * dismisses it whatever the outcome.
     */
    private var permissionDialog: PermissionPopupWindow? = null
    private fun onGranted() {}
    private fun onDenied() {
        ToastUtils.showToast(getString(R.string.bluetooth_device_permission_denied_toast))
        dismissAllowingStateLoss()
    }

    /**
     * Read only when scanFragment is first created, so it must be set before that, as newInstance
     * does.
     */
    private var toConnectLast: Boolean = false
    private val scanFragment: BluetoothScanStepFragment by lazy {
        BluetoothScanStepFragment.newInstance(toConnectLast)
    }
    private val connectFragment: BluetoothConnectStepFragment by lazy {
        BluetoothConnectStepFragment()
    }

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment is created; the outcome counts as granted only if every requested
     * permission was granted.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grants ->
        if (grants.values.all { it }) {
            onGranted()
        } else {
            onDenied()
        }
        permissionDialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // Reapplies outside-close from the current state on each resume; both targets are
        // null-checked, so calls made before the dialog exists change nothing.
        setCanableTouchOutSideClose(BluetoothLEService.instance.bluetoothViewState.value is BluetoothViewState.ColorPanelResultViewState)
    }

    override fun initViews() {
        super.initViews()
        context?.apply {
            // Only permissions not yet granted are requested; if none remain, the popup and the
            // request are skipped.
            val permissionList = PermissionsUtils.getBluetoothPermissions()
                .filter { ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED }
            if (permissionList.isEmpty()) onGranted()
            else {
                permissionDialog = PermissionHelper.showRequestExplainDialog(binding?.root, permissionList, false)
                permissionLauncher.launch(permissionList.toTypedArray())
            }
        }
        val bluetoothState = (BluetoothLEService.instance.bluetoothViewState.value ?: BluetoothViewState.NoneViewState)
        // NoneViewState matches no branch in refreshUIByStatus, so it and errors are mapped to a
        // fresh scan state and the sheet opens on the scan step.
        val state = if (bluetoothState is BluetoothViewState.ErrorViewState || bluetoothState == BluetoothViewState.NoneViewState) {
            BluetoothViewState.ScanDeviceViewState()
        } else {
            bluetoothState
        }
        refreshUIByStatus(state)
        initViewObservers()
    }

    private fun initViewObservers() {
        val bluetoothService = BluetoothLEService.instance
        // Tied to the view lifecycle, so updates stop after onDestroyView; LiveData also delivers
        // the current value when observing starts, redrawing the step just chosen.
        bluetoothService.bluetoothViewState.observe(viewLifecycleOwner) {
            setCanableTouchOutSideClose(it is BluetoothViewState.ColorPanelResultViewState)
            refreshUIByStatus(it)
        }
    }

    private fun refreshUIByStatus(viewState: BluetoothViewState) {
        // Errors fall back to the scan step; other states, such as the color panel result, match
        // no branch and leave the visible step unchanged.
        if (viewState is BluetoothViewState.ScanDeviceViewState || viewState is BluetoothViewState.ErrorViewState) {
            connectFragment.connectDevice = null
            val transaction = childFragmentManager.beginTransaction()
            // Each child is added once and afterwards only shown or hidden, so the same instance
            // is reused across switches.
            if (scanFragment.isAdded) {
                transaction.show(scanFragment)
            } else {
                transaction.add(R.id.framelayout, scanFragment, "BluetoothScanStepFragme")
            }
            if (connectFragment.isAdded) {
                transaction.hide(connectFragment)
            }
            transaction.commit()
        } else if (viewState is BluetoothViewState.ConnectDeviceViewState) {
            connectFragment.connectDevice = viewState.device
            val transaction = childFragmentManager.beginTransaction()
            if (connectFragment.isAdded) {
                transaction.show(connectFragment)
            } else {
                transaction.add(R.id.framelayout, connectFragment, "BluetoothCo")
            }
            if (scanFragment.isAdded) {
                transaction.hide(scanFragment)
            }
            transaction.commit()
        }
    }

    /**
     * Defaults to true, so any dismissal other than closePage(false) leaves the device connected.
     */
    var isKeepConnected = true
    override fun onDestroyView() {
        if (!isKeepConnected) {
            /**
             *AMSG:关闭ACTTION=断开该设备连接
             */
            BluetoothLEService.instance.disconnect()
        }
        super.onDestroyView()
    }

    /**
     * Sets the flag before dismissing because onDestroyView reads it during teardown.
     */
    fun closePage(keepConnection: Boolean) {
        this.isKeepConnected = keepConnection
        dismissAllowingStateLoss()
    }

    /**
     * 设置弹窗是否可点击外部关闭
     *
     * @param isCanableClose 是否可点击外部关闭
     */
    private fun setCanableTouchOutSideClose(isCanableClose: Boolean = false) {
        // Hideable governs dragging the sheet away; the touch_outside view's clickability governs
        // dismissal by tapping outside.
        behavior?.isHideable = isCanableClose
        val touchOutSide = dialog?.findViewById<View>(com.google.android.material.R.id.touch_outside)
        touchOutSide?.isClickable = isCanableClose
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentDeviceConnectBottomSheetBinding.inflate(inflater, container, false)

    override fun buildModel() = BottomSheetModel.EXACTLY

    override fun getPeekHeight() = ScreenUtils.dp2px(442f).toInt()

    companion object {
        const val TAG = "DeviceConnectBottomSheetFragment"
        @JvmStatic
        fun newInstance(toConnectLast: Boolean = false): DeviceConnectBottomSheetFragment {
            val fragment = DeviceConnectBottomSheetFragment()
            fragment.toConnectLast = toConnectLast
            return fragment
        }
    }
}
