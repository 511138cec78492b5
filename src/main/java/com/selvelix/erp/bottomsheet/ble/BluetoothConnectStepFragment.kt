/*
 * Shows the connection step of a Bluetooth device sheet. It observes the view state of the shared
 * BluetoothLEService and switches the spinner, status text, result icon and both bottom buttons
 * between the connecting, success and failure looks. A click handler picks its action from the
 * text now on the button, so the labels set by the observer also decide what the next click does.
 * Connect and retry need connectDevice to be set first. Closing is handed to the parent
 * DeviceConnectBottomSheetFragment, with a flag that says whether the connection is kept.
 */
package com.selvelix.erp.bottomsheet.ble

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.selvelix.erp.R
import com.selvelix.erp.ble.BluetoothLEService
import com.selvelix.erp.ble.BluetoothViewState
import com.selvelix.erp.ble.FormulaCollectDeviceDto
import com.selvelix.erp.databinding.FragmentBluetoothConnectStepBinding
import com.luck.picture.lib.utils.DoubleUtils

class BluetoothConnectStepFragment : Fragment() ,View.OnClickListener{
    private var _binding: FragmentBluetoothConnectStepBinding? = null
    /**
     * Valid only from onCreateView until onDestroyView; reading it outside that span throws
     * because _binding is null.
     */
    val binding get() = _binding!!

    companion object {
        const val TAG = "BluetoothCo"
        @JvmStatic
        fun newInstance() = BluetoothConnectStepFragment()
    }

    /**
     * Device that connect and retry send to the service and that picks the device icon; while it
     * is null those clicks do nothing.
     */
    var connectDevice: FormulaCollectDeviceDto? = null
    private fun isXriteDevice() : Boolean{
        // A null device counts as non-Xrite, so the Selvelix icon is shown.
        return connectDevice?.isXriteDevice()?:false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentBluetoothConnectStepBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the three connection states change the views; any other state leaves them as they
        // were.
        val obs = Observer<BluetoothViewState> { uiState ->
            when (uiState) {
                is BluetoothViewState.ConnectingDeviceViewState -> {
                    binding.pbConnecting.visibility=View.VISIBLE
                    binding.tvConnectStatus.setText(R.string.device_connecting)
                    binding.ivConnectIcon.visibility =View.GONE
                    binding.bottomButtons.btnLeft.setText(R.string.cancel)
                    binding.bottomButtons.btnRight.setText(R.string.connect)
                    // The right button stays disabled while connecting, so connect cannot be
                    // requested again until a success or failure state arrives.
                    binding.bottomButtons.btnRight.isEnabled=false
                }
                is BluetoothViewState.ConnectSuccessViewState -> {

                    binding.pbConnecting.visibility=View.GONE
                    binding.ivConnectIcon.visibility =View.VISIBLE
                    binding.ivConnectIcon.setImageResource(R.drawable.icon_connect_done)
                    // Fills the device display name into the localized template; when the fragment
                    // has no context the status text is left unchanged.
                    context?.getString(R.string.device_connect_success)?.let {
                        binding.tvConnectStatus.text=String.format(it, uiState.device.getDisplayName())
                    }
                    binding.bottomButtons.btnLeft.setText(R.string.disconnect)
                    binding.bottomButtons.btnRight.setText(R.string.keep_connection)
                    binding.bottomButtons.btnRight.isEnabled=true
                }
                is BluetoothViewState.ConnectFailViewState -> {
                    binding.pbConnecting.visibility=View.GONE
                    binding.ivConnectIcon.visibility =View.VISIBLE
                    binding.ivConnectIcon.setImageResource(R.drawable.icon_error_warning)
                    // Here a missing context sets the status text to null instead of leaving it
                    // unchanged.
                    binding.tvConnectStatus.text=context?.getString(R.string.device_connect_fail)?.let {
                        String.format(it, uiState.device.getDisplayName())
                    }
                    binding.bottomButtons.btnLeft.setText(R.string.cancel)
                    binding.bottomButtons.btnRight.setText(R.string.retry)
                    binding.bottomButtons.btnRight.isEnabled=true
                }
                else -> {}
            }

        }
        // Bound to the view lifecycle, so updates stop when the view is destroyed, before _binding
        // is cleared.
        BluetoothLEService.getInstance().bluetoothViewState.observe(viewLifecycleOwner,obs)
        binding.bottomButtons.btnLeft.setOnClickListener(this@BluetoothConnectStepFragment)
        binding.bottomButtons.btnRight.setOnClickListener(this@BluetoothConnectStepFragment)
    }

    override fun onResume() {
        super.onResume()
        binding.ivDeviceIcon.setImageResource( if (isXriteDevice()) R.drawable.icon_xrite_device else R.drawable.icon_selvelix_device)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Showing the page again does not resume it, so the icon is refreshed here as well.
        if (!hidden) _binding?.ivDeviceIcon?.setImageResource( if (isXriteDevice()) R.drawable.icon_xrite_device else R.drawable.icon_selvelix_device)
    }

    override fun onClick(v: View?) {
        // Rapid repeated taps are dropped, so one tap cannot trigger connect or close twice.
        if (DoubleUtils.isFastDoubleClick()) return
        when (v?.id) {
            R.id.btnLeft-> {
                //disconnect or cancel connect
                clickLeftButton()
            }
            R.id.btnRight-> {
                //connect, retry or keep connection
                clickRightButton()
            }
        }
    }

    private fun clickLeftButton() {
        // The action follows the label set by the observer: after success the button reads
        // disconnect, otherwise cancel. Both close the page without keeping the connection.
        val btnTextStr=binding.bottomButtons.btnLeft.text.toString()
        when(btnTextStr){
            getString(R.string.cancel) -> {
                val parentFragment = parentFragment as DeviceConnectBottomSheetFragment?
                parentFragment?.closePage(false)
            }
            getString(R.string.disconnect)-> {
                val parentFragment = parentFragment as DeviceConnectBottomSheetFragment?
                parentFragment?.closePage(false)
            }
        }
    }
    private fun clickRightButton() {
        val btnTextStr=binding.bottomButtons.btnRight.text.toString()
        when(btnTextStr){
            // Connect and retry both send a connect request for connectDevice; other states, such
            // as disabled, come from the service's later view states.
            getString(R.string.connect),getString(R.string.retry) ->connectDevice?.let {
                BluetoothLEService.getInstance().connectDevice(it)
            }
            // Only the success state shows this label; it closes the page and passes true so the
            // connection stays up.
            getString(R.string.keep_connection)-> {
                val parentFragment = parentFragment as DeviceConnectBottomSheetFragment?
                parentFragment?.closePage(true)
            }
        }
    }

    override fun onDestroyView() {
        // Cleared before super so that no later callback reaches views that are being destroyed;
        // onHiddenChanged checks _binding for null.
        _binding = null
        super.onDestroyView()

    }


}
