/*
 * Event pairing an isCurrentPage flag with an Int num, compared by value.
 */
package com.selvelix.erp.bean.eventbus

data class ServiceMarkChangeEvent(val isCurrentPage:Boolean,val num:Int)
