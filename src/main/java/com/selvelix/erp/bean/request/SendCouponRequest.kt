/*
 * Request body listing customer and vehicle ids and the coupons to send; any list may be null.
 */
package com.selvelix.erp.bean.request

class SendCouponRequest {

    var customerIds: ArrayList<Long>? = null
    var vehicleIds : ArrayList<Long>? = null
    var coupons: ArrayList<CouponRequest>? = null
}
