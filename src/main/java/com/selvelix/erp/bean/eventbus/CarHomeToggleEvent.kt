/*
 * Event carrying one Int index, compared by value as a data class.
 */
package com.selvelix.erp.bean.eventbus

data class CarHomeToggleEvent(val index:Int)
