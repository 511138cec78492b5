/*
 * Immutable event carrying one isNeedAgainBindCamera flag, compared by value as a data class.
 */
package com.selvelix.erp.bean.eventbus

data class BindCameraAgainEvent(val isNeedAgainBindCamera: Boolean)
