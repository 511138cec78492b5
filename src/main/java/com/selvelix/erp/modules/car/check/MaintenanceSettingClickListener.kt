/*
 * Copies each non-empty value saved from the maintenance settings sheet into the fragment's
 * service record, leaving a field unchanged when its value is null or empty; if the record itself
 * is null, no field is written.
 */
package com.selvelix.erp.modules.car.check

import com.selvelix.erp.bottomsheet.MaintenanceSettingBottomSheetFragment

class MaintenanceSettingClickListener(private val fragment: CheckCarFragment):
    MaintenanceSettingBottomSheetFragment.OnMaintenanceSettingClickLisenter {

    override fun onSaveMaintenaceSettings(maintenaceMiles: String?, maintenanceDate: String?) {
        //维修保养的 设置
        if (!maintenaceMiles.isNullOrEmpty()) {
            fragment.serviceDto?.nextMaintenanceMileage = maintenaceMiles
        }

        if (!maintenanceDate.isNullOrEmpty()) {
            fragment.serviceDto?.nextMaintenanceDate = maintenanceDate
        }

        // The fragment is notified when at least one value was given, so empty miles with a set
        // date still triggers it.
        if (!maintenaceMiles.isNullOrEmpty() ||
            !maintenanceDate.isNullOrEmpty()
        ) {
            fragment.postServiceChanged()
        }
    }
}
