/*
 * Supplies vehicle brands as a function object, and each call returns a new empty list.
 */
package com.selvelix.erp.modules.car

import com.selvelix.erp.bean.reponse.VehicleBrandBean

internal object VehicleBrandListProvider : () -> ArrayList<VehicleBrandBean> {
  override fun invoke(): ArrayList<VehicleBrandBean> = ArrayList()
}
