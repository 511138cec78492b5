/*
 * Event carrying one eventType string, which is accepted here without any check.
 */
package com.selvelix.erp.bean.eventbus

data class OneKeyEvent(val eventType:String)
