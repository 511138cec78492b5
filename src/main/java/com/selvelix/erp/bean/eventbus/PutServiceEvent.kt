/*
 * Event carrying a nullable Long id, so a null id is allowed.
 */
package com.selvelix.erp.bean.eventbus

data class PutServiceEvent(val id: Long?)
