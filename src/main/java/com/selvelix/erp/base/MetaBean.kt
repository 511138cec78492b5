/*
 * Wraps nullable paging details, and BaseReponse's meta holds one of these.
 */
package com.selvelix.erp.base

data class MetaBean(val paging: PageBean?)
