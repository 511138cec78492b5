/*
 * Factory that returns a new, empty CommonTypeBean list on each call.
 */
package com.selvelix.erp.modules.order

import com.selvelix.lib_base.dto.CommonTypeBean

internal object LookupListProvider : () -> ArrayList<CommonTypeBean> {

    override fun invoke(): ArrayList<CommonTypeBean> {
        return ArrayList()
    }
}
