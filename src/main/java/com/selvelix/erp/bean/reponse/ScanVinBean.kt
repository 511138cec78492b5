/*
 * Holds a VIN scan result: a success flag and an optional VIN.
 */
package com.selvelix.erp.bean.reponse

data class ScanVinBean(val success: Boolean, val vin: String?)
