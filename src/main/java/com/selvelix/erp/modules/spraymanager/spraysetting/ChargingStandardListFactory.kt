/*
 * Supplies a new empty charging standard list on each call, so callers never share one.
 */
package com.selvelix.erp.modules.spraymanager.spraysetting

import com.selvelix.lib_base.dto.CommonTypeBean

object ChargingStandardListFactory : () -> ArrayList<CommonTypeBean>{
    override fun invoke(): ArrayList<CommonTypeBean> {
        return ArrayList()
    }
}
