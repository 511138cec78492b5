/*
 * Warranty variant of the spray maintenance screen. createType returns warranty, and newInstance
 * passes the ServiceDto in the fragment arguments.
 */
package com.selvelix.erp.modules.maintenances

import android.os.Bundle
import android.view.View
import com.selvelix.erp.bean.dto.ServiceDto

class WarrantyServiceMaintenanceFragment : SprayServiceMaintenanceFragment() {
    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)
    }

    override fun createType(): String {
        return "warranty"
    }

    companion object {
        @JvmStatic
        fun newInstance(serviceDto: ServiceDto?): WarrantyServiceMaintenanceFragment {
            val fragment = WarrantyServiceMaintenanceFragment()
            val args = Bundle()
            // Putting the value in arguments lets Android restore it when the fragment is
            // recreated.
            args.putParcelable("serviceDto", serviceDto)
            fragment.arguments = args
            return fragment
        }
    }
}
