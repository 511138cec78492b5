/*
 * Wraps a single nullable id that CreateVehicleRequest uses as its owner reference.
 */
package com.selvelix.erp.bean.request

data class OwerId(
        var id: Long?
)
