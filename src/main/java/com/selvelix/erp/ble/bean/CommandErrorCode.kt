/*
 * Lists command result statuses; each IType message is simply its own name.
 */
package com.selvelix.erp.ble.bean

import com.selvelix.erp.bean.IType

enum class CommandErrorCode(override val message:String):IType {
     FAIL("FAIL"),
     INVAL("INVAL"),
     OK("OK"),
     TIMEOUT("TIMEOUT")


}
