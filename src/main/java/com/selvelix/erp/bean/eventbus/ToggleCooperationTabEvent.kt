/*
 * Event carrying one Int index, with no range check applied here.
 */
package com.selvelix.erp.bean.eventbus

data class ToggleCooperationTabEvent(val index: Int)
