/*
 * Factory that builds a new ServiceSituationAdapter each time it is invoked.
 */
package com.selvelix.erp.modules.order

import com.selvelix.erp.adapter.ServiceSituationAdapter

internal object ServiceSituationAdapterProvider : () -> ServiceSituationAdapter {

    override fun invoke(): ServiceSituationAdapter {
        return ServiceSituationAdapter()
    }
}
