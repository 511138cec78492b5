package com.selvelix.erp.modules.common.searchVehicle

/**
 * A vehicle search whose item tap loads the spray-flow orders for the selected vehicle through the
 * presenter.
 */
class SpraySearchVehicleFragment : SearchVehicleFragment() {
    companion object {
        const val TAG = "SpraySearchVehicleFragm"
        @JvmStatic
        fun newInstance() = SpraySearchVehicleFragment()
    }

    override fun onItemClick() {
        // Does nothing if no vehicle is selected.
        selectedItem?.also {vehicle ->
            mPresenter.queryOrders(vehicle)
        }
    }
}
