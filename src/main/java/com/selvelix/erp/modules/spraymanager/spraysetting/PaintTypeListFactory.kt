/*
 * Serves as a function value that yields a separate, empty paint type list every time it is
 * invoked.
 */
package com.selvelix.erp.modules.spraymanager.spraysetting

import com.selvelix.lib_base.dto.CommonTypeBean

/**
 * 创建空的ArrayList
 */
object PaintTypeListFactory : () -> ArrayList<CommonTypeBean> {
    override fun invoke(): ArrayList<CommonTypeBean> {
        return ArrayList()
    }
}
