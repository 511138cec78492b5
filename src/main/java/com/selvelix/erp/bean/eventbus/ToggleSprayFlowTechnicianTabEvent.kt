/*
 * Event carrying a nullable tab string, so null is a permitted value.
 */
package com.selvelix.erp.bean.eventbus

data class ToggleSprayFlowTechnicianTabEvent(val tab:String?)
