/*
 * Integer codes for scan modes: plate, license, VIN and verification.
 */
package com.selvelix.erp.modules.scan

const val TYPE_PLATE = 0
const val TYPE_LICENSE = 1
const val TYPE_VIN = 2
const val TYPE_VERIFICATION = 3
