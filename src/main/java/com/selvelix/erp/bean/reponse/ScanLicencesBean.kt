/*
 * Holds a scanned vehicle licence result, where every field is nullable except the success flag.
 */
package com.selvelix.erp.bean.reponse

data class ScanLicencesBean(val addr: String?, val engine_num: String?, val issue_date: String?,
                       val model: String?, val owner: String?, val plate_num: String?,
                       val register_date: String?, val success: Boolean, val url: String?,
                       val vehicle_type: String?, val vin: String?)
