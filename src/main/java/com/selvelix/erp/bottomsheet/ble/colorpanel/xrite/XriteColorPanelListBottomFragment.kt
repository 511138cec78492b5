package com.selvelix.erp.bottomsheet.ble.colorpanel.xrite

import android.os.Build
import android.os.Bundle
import android.view.View
import com.selvelix.erp.ble.FormulaCollectDeviceDto
import com.selvelix.erp.bottomsheet.ble.colorpanel.ColorPanelListBottomSheetFragment
import com.selvelix.erp.bottomsheet.ble.colorpanel.ColorPanelListViewModel
import com.selvelix.erp.getViewModels

class XriteColorPanelListBottomFragment : ColorPanelListBottomSheetFragment() {



	companion object {

		/**
		 * Use this factory method to create a new instance of
		 * this fragment using the provided parameters.
		 *
		 * @param device device.
		 * @return A new instance of fragment XriteColorPanelListBottomFragment.
		 */
		@JvmStatic
		fun newInstance(device: FormulaCollectDeviceDto): XriteColorPanelListBottomFragment {
			val fragment = XriteColorPanelListBottomFragment()
			val args = Bundle()
			args.putParcelable("device", device)
			fragment.arguments = args
			return fragment
		}
	}

	override fun initDatas() {
		super.initDatas()
		viewModel.device = arguments?.run {
			// The typed getParcelable overload exists from API 33; older versions fall back to the
			// deprecated untyped one. Both read the key written by newInstance.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
				getParcelable("device", FormulaCollectDeviceDto::class.java)
			else
				@Suppress("deprecation") getParcelable("device")
		}
		// Show the firmware alert only when the server returned a message
		(viewModel as XriteColorPanelListViewModel).error.observe(this) { err ->
			binding?.tvFirmwareVersionAlert?.apply {
				visibility = if (err.isNullOrEmpty()) View.GONE else View.VISIBLE
			}
			// When err is empty, the old text is left in place but the view is hidden.
			if (!err.isNullOrEmpty()) {
				binding?.tvFirmwareVersionAlert?.text = err
			}
		}
	}


	override fun loadData() {
		super.loadData()
		viewModel.loadData()
	}

	override fun onRefresh() {
		super.onRefresh()
		viewModel.refreshData()
	}

	override fun initViewModel(): ColorPanelListViewModel {
		// initDatas casts viewModel to XriteColorPanelListViewModel, so this must keep returning
		// that type.
		return getViewModels(XriteColorPanelListViewModel::class)
	}


	override val TAG = "XriteColorPanelListBottomFragment"
}
