/*
 * Switches the receive-car fragment to a new service order: saves the previous order if flagged,
 * resets the data, loads the vehicle by query or directly, and opens customer editing when
 * required.
 */
package com.selvelix.erp.modules.car

import android.os.Bundle

import com.selvelix.erp.bean.dto.ServiceDto
import com.selvelix.erp.modules.customer.CustomerActivity

internal suspend fun ReceiveCarFragment.runServiceInfoEvent(last: ServiceDto?, temp: ServiceDto) {
  if (last?.isNeedSaveOrReload == true) {
    this.save()
  }
  resetDataSource()
  serviceDto = temp
  if (temp.isNeedAgainQueryVehicle) {
    (mPresenter as ReceiveCarPresenter).vehicle(temp.vehicle)
  } else {
    querySuccess(temp.vehicle)
  }
  if (temp.vehicle?.isNeedEdit == true) {
    jumpToActivity(CustomerActivity::class.java, Bundle().apply {
      putParcelable("vehicle", temp.vehicle)
    })
  }
}
