/*
 * Two-string callback whose invoke does nothing with either value.
 */
package com.selvelix.erp.modules.sprayflow.detail

/**
 * 工位列表回调，不做处理
 */
internal object ListStationsNoOpCallback : (String?, String?) -> Unit {
    override fun invoke(p1: String?, p2: String?) {}
}
