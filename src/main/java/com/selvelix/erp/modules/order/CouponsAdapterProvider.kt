/*
 * Factory that returns a new MallCouponInstanceAdapter each time it is invoked.
 */
package com.selvelix.erp.modules.order

import com.selvelix.erp.adapter.MallCouponInstanceAdapter

internal object CouponsAdapterProvider : () -> MallCouponInstanceAdapter {

    override fun invoke(): MallCouponInstanceAdapter {
        return MallCouponInstanceAdapter()
    }
}
